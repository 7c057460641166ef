/*
 * AES-EAX params message carrying only the IV size, parsed by AesEaxKey from a bounded buffer and
 * filled in by applyDefaults.
 */
package app.ads;

import java.nio.ByteBuffer;

/**
 * AES-EAX parameters message: field 1 is the IV size in bytes.
 */
public final class AesEaxParams extends LiteMessage {
    private static final AesEaxParams DEFAULT_INSTANCE = new AesEaxParams();
    /**
     * Stays 0 until applyDefaults or parsing sets it.
     */
    private int ivSize;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    /**
     * Sets the 16-byte IV that new keys use.
     */
    public static void applyDefaults(AesEaxParams params) {
        params.ivSize = 16;
    }

    public int getIvSize() {
        return ivSize;
    }

    /**
     * Reads until the buffer is exhausted, so the caller must pass a slice ending at this message;
     * errors propagate unwrapped, and AesEaxKey.parseFrom turns them into
     * IllegalArgumentException.
     */
    static AesEaxParams parseFrom(ByteBuffer in) {
        AesEaxParams params = new AesEaxParams();
        while (in.hasRemaining()) {
            int tag = (int) AesEaxKey.readVarint(in);
            // Tag 8 is field 1 as a varint; every other field is skipped by its wire type.
            if (tag == (1 << 3)) {
                params.ivSize = (int) AesEaxKey.readVarint(in);
            } else {
                AesEaxKey.skipField(in, tag);
            }
        }
        return params;
    }

    @Override
    public Object dispatch(int method, Object arg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AesEaxParams();
            case NEW_BUILDER:
                return newBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
