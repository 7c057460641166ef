package app.ads;

import java.security.GeneralSecurityException;

/**
 * Manages one key type: validates and parses its keys; the primitive factory makes the primitive
 * for a key.
 */
public abstract class KeyManagerBase {
    public final Class<?> keyClass;
    public final Object primitiveFactory;

    public KeyManagerBase(Class<?> keyClass, Object primitiveFactory) {
        this.keyClass = keyClass;
        this.primitiveFactory = primitiveFactory;
    }

    public abstract void validateKey(ProtoMessage key) throws GeneralSecurityException;

    public abstract int getVersion();

    public abstract ProtoMessage parseKey(SerializedBytes serialisedKey);

    public abstract String getKeyType();

    public abstract KeyFactoryBase getKeyFormat();
}
