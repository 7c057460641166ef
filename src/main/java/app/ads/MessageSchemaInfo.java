package app.ads;

/**
 * Describes a message's fields: its default instance, the encoded field info and the objects
 * that info refers to.
 */
public final class MessageSchemaInfo implements MessageInfo {
    public final LiteMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        // The array is kept as passed, not copied, so later changes by the caller show here.
        this.objects = objects;
    }
}
