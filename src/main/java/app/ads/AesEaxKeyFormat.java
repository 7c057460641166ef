/*
 * Key format message of AES-EAX params and key size, built through MessageBuilder from the default
 * instance and written by static setters that assign the fields directly.
 */
package app.ads;

/**
 * AES-EAX key format message: the params and the key size in bytes.
 */
public final class AesEaxKeyFormat extends LiteMessage {
    private static final AesEaxKeyFormat DEFAULT_INSTANCE = new AesEaxKeyFormat();
    /**
     * Null until setParams runs, unlike AesEaxKey, which starts with an empty params message.
     */
    private AesEaxParams params;
    private int keySize;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setKeySize(AesEaxKeyFormat format, int keySize) {
        format.keySize = keySize;
    }

    public static void setParams(AesEaxKeyFormat format, AesEaxParams params) {
        format.params = params;
    }

    public int getKeySize() {
        return keySize;
    }

    public AesEaxParams getParams() {
        return params;
    }

    @Override
    public Object dispatch(int method, Object arg) {
        // Answers new instances, builders and the default instance; any other method code gives
        // null.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AesEaxKeyFormat();
            case NEW_BUILDER:
                return newBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
