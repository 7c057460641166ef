/*
 * Declares no members; it carries no state or behaviour of its own.
 */
package app.ads;

public class AdSettings {
}
