/*
 * Marker interface that adds nothing to ItemCallback.
 */
package app.ads;

public interface ListenerConsumer extends ItemCallback {
}
