package analytics.proto;

/**
 * A protobuf-lite builder as the parsing helpers see it.
 */
public interface MessageLite {
}
