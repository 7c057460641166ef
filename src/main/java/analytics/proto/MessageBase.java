package analytics.proto;

/**
 * Common base of the protobuf-lite builders.
 */
public abstract class MessageBase implements MessageLite {
}
