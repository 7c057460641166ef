/*
 * The three states a key can be in.
 */
package app.ads;

public enum KeyStatus {
    ENABLED,
    DISABLED,
    DESTROYED
}
