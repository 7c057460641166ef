package analytics.proto;

/**
 * Base of the protobuf-lite messages. Mutators replace a repeated field's list instead of changing
 * it, so a shallow copy is enough for a builder's copy-on-write.
 */
public abstract class ProtoMessage implements MessageOrBuilder, Cloneable {

    /** A copy that can be changed without touching this message. */
    public ProtoMessage copy() {
        try {
            return (ProtoMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Merges the wire form of a message into this one; a message without a wire form refuses. */
    protected void mergeFrom(byte[] data, int length, ExtensionRegistry registry) throws ParseException {
        throw new ParseException(getClass().getSimpleName() + " has no wire form");
    }
}
