package app.analytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Builds events; and the hashing helpers of the measurement code. */
public final class EventFactory {
    /** An MD5 digest, or null where the platform has none. */
    public static MessageDigest createMd5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The first eight bytes of a hash as a big-endian long. */
    public static long toLong(byte[] hash) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (hash[i] & 0xFF);
        }
        return value;
    }
}
