/*
 * Declares a single check reporting whether something is enabled.
 */
package analytics.proto;

public interface ValueCheck {
    boolean isEnabled();
}
