/*
 * Holds an AES-EAX key and parses it from protobuf wire bytes by hand: parseFrom reads tag after
 * tag, stores known fields and skips the rest, using static varint, slice and skip helpers that
 * AesEaxParams shares. Missing fields keep their defaults: version 0, empty params and empty key
 * bytes.
 */
package app.ads;

import java.nio.ByteBuffer;

/**
 * AES-EAX key message in protobuf wire form: field 1 version (varint), field 2 params (message),
 * field 3 key value (bytes).
 */
public final class AesEaxKey extends LiteMessage {
    private static final AesEaxKey DEFAULT_INSTANCE = new AesEaxKey();
    private int version;
    private AesEaxParams params = new AesEaxParams();
    private SerializedBytes keyValue = new SerializedBytes(new byte[0]);

    public int getVersion() {
        return version;
    }

    public SerializedBytes getKeyValue() {
        return keyValue;
    }

    public AesEaxParams getParams() {
        return params;
    }

    /**
     * Throws IllegalArgumentException when the bytes are not a well-formed message.
     */
    public static AesEaxKey parseFrom(SerializedBytes data, ParseRegistry registry) {
        ByteBuffer in = ByteBuffer.wrap(data.toByteArray());
        AesEaxKey key = new AesEaxKey();
        try {
            while (in.hasRemaining()) {
                int tag = (int) readVarint(in);
                // A tag is the field number shifted left 3 with the wire type in the low bits: 8
                // is field 1 as a varint, 18 and 26 are fields 2 and 3 as length-delimited.
                if (tag == (1 << 3)) {
                    key.version = (int) readVarint(in);
                } else if (tag == (2 << 3 | 2)) {
                    // A repeated field overwrites the earlier value, so the last occurrence wins.
                    key.params = AesEaxParams.parseFrom(slice(in));
                } else if (tag == (3 << 3 | 2)) {
                    ByteBuffer value = slice(in);
                    byte[] bytes = new byte[value.remaining()];
                    value.get(bytes);
                    key.keyValue = new SerializedBytes(bytes);
                } else {
                    skipField(in, tag);
                }
            }
        } catch (RuntimeException e) {
            // Buffer underflows, bad lengths and unknown wire types from the helpers all surface
            // here as one IllegalArgumentException.
            throw new IllegalArgumentException("malformed AesEaxKey", e);
        }
        return key;
    }

    static long readVarint(ByteBuffer in) {
        long value = 0;
        // Seven bits per byte, least significant first, while the top bit is set: bytes 0xAC 0x02
        // give 44 + (2 << 7) = 300. After ten bytes without an end the loop gives up.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = in.get();
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalArgumentException("malformed varint");
    }

    static ByteBuffer slice(ByteBuffer in) {
        int length = (int) readVarint(in);
        ByteBuffer part = in.slice();
        // Bounding the slice makes nested parsing stop at the field's end; a length past the
        // remaining bytes makes limit or position throw.
        part.limit(length);
        in.position(in.position() + length);
        return part;
    }

    static void skipField(ByteBuffer in, int tag) {
        switch (tag & 7) {
            case 0:
                readVarint(in);
                break;
            case 1:
                in.position(in.position() + 8);
                break;
            case 2:
                slice(in);
                break;
            case 5:
                in.position(in.position() + 4);
                break;
            // Groups (wire types 3 and 4) and any other type cannot be skipped and fail here.
            default:
                throw new IllegalArgumentException("unknown wire type " + (tag & 7));
        }
    }

    @Override
    public Object dispatch(int method, Object arg) {
        // Only instance creation and the default instance are answered; other method codes give
        // null.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AesEaxKey();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
