package app.ads;

/**
 * Builds a lite message. The instance is changed in place until build; a later change copies it
 * first, so a message once built stays as it was.
 */
public class MessageBuilder implements MessageView {
    public final LiteMessage defaultInstance;
    public Object instance;
    public boolean isBuilt;

    public MessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Starts from a fresh mutable instance, so the shared default is never changed.
        this.instance = defaultInstance.dispatch(LiteMessage.NEW_MUTABLE_INSTANCE, null);
        this.isBuilt = false;
    }

    public void copyOnWrite() {
        this.instance = ((LiteMessage) this.instance).copy();
    }

    public Object build() {
        // The live instance is handed out, so later changes must copyOnWrite first.
        this.isBuilt = true;
        return this.instance;
    }
}
