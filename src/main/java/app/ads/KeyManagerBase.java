/*
 * Abstract base for a manager of one key type. Subclasses validate and parse serialized keys and
 * report the version, type name and key format.
 */
package app.ads;

import java.security.GeneralSecurityException;

/**
 * Manages one key type: validates and parses its keys.
 */
public abstract class KeyManagerBase {
    /**
     * Neither constructor argument is stored here.
     */
    public KeyManagerBase(Class<?> keyClass, Object primitiveFactory) {
    }

    public abstract void validateKey(ProtoMessage key) throws GeneralSecurityException;

    public abstract int getVersion();

    public abstract ProtoMessage parseKey(SerializedBytes serialisedKey);

    public abstract String getKeyType();

    public abstract KeyFactoryBase getKeyFormat();
}
