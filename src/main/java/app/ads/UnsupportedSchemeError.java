/*
 * Checked exception with no message, cause or fields of its own.
 */
package app.ads;

public final class UnsupportedSchemeError extends Exception {
}
