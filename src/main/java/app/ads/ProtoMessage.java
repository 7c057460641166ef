package app.ads;

/**
 * A protocol message as the key managers see it.
 */
public interface ProtoMessage {
}
