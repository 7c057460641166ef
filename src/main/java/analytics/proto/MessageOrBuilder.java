package analytics.proto;

/**
 * Marks a message or its builder.
 */
public interface MessageOrBuilder {
}
