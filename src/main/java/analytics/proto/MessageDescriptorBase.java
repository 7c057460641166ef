package analytics.proto;

/**
 * Builder base of the protobuf-lite messages: it starts from the shared default instance and
 * copies the instance before the first change after construction or build, so a built message or
 * the default instance is never changed.
 */
public abstract class MessageDescriptorBase extends MessageBase implements Cloneable {
    /**
     * Shares the default instance or a built message until ensureMutable replaces it with a copy.
     */
    public ProtoMessage instance;
    private boolean shared;

    protected MessageDescriptorBase(ProtoMessage defaultInstance) {
        this.instance = defaultInstance;
        this.shared = true;
    }

    /**
     * Every change must call this first; otherwise it writes into the shared default or into a
     * message that has already been built.
     */
    public void ensureMutable() {
        if (shared) {
            instance = instance.copy();
            shared = false;
        }
    }

    public ProtoMessage build() {
        // The next change copies again, so the returned message never changes afterwards.
        shared = true;
        return instance;
    }

    public void mergeFrom(byte[] data, int length, ExtensionRegistry registry) throws ParseException {
        ensureMutable();
        instance.mergeFrom(data, length, registry);
    }

    @Override
    public MessageDescriptorBase clone() {
        try {
            MessageDescriptorBase copy = (MessageDescriptorBase) super.clone();
            // The copy owns its own instance and can be changed at once, without touching this
            // builder's message.
            copy.instance = instance.copy();
            copy.shared = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
