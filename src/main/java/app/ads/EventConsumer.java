/*
 * An interface that extends ItemCallback and adds no methods of its own.
 */
package app.ads;

public interface EventConsumer extends ItemCallback {
}
