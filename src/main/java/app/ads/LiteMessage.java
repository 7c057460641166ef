package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite messages. dispatch answers the method numbers 1 (memoized is-initialized),
 * 3 (message info), 4 (new mutable instance), 5 (new builder) and 6 (default instance).
 */
public abstract class LiteMessage implements ProtoMessage, Cloneable {
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;

    /**
     * A ConcurrentHashMap, so defaults may be registered and read on any thread; null keys or
     * values throw.
     */
    private static final Map<Class<?>, LiteMessage> defaults = new ConcurrentHashMap<>();

    public LiteMessage() {
    }

    public static void registerDefault(Class<?> messageClass, LiteMessage defaultInstance) {
        defaults.put(messageClass, defaultInstance);
    }

    public static LiteMessage getDefault(Class<?> messageClass) {
        // Answers null for a class that was never registered.
        return defaults.get(messageClass);
    }

    public abstract Object dispatch(int method, Object arg);

    /**
     * A field-by-field copy, used by a builder before it changes a message it already built.
     */
    public LiteMessage copy() {
        try {
            // clone is shallow, so nested arrays and objects stay shared with the original.
            return (LiteMessage) clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while LiteMessage implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
