package app.ads;

/**
 * Marks a message or its builder.
 */
public interface MessageView {
}
