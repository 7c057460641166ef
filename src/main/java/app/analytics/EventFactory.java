package app.analytics;

import android.os.Bundle;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Builds events; and the hashing helpers of the measurement code. */
public final class EventFactory {
    /** Longest event name accepted. */
    public static final int MAX_NAME_LENGTH = 40;

    public final AppContext appContext;

    public EventFactory(AppContext appContext) {
        this.appContext = appContext;
    }

    public final Event createEvent(String appId, String name, Bundle params, String origin, boolean publicCall) {
        return createEvent(appId, name, params, origin, appContext.clock.now(), publicCall);
    }

    /**
     * Null, with a warning, for a name that is empty, too long or holds other characters than
     * letters, digits and underscores; a name from a public call may not start with an underscore.
     */
    public final Event createEvent(String appId, String name, Bundle params, String origin, long timestamp, boolean publicCall) {
        // The length check runs before the regex. matches needs the whole name to fit, so "a-b"
        // fails and "a_b" passes.
        if (name == null || name.isEmpty() || name.length() > MAX_NAME_LENGTH || !name.matches("[A-Za-z0-9_]+")
                || (publicCall && name.startsWith("_"))) {
            appContext.logger().warnLogger.log("Invalid event name. appId, name", MessageLogger.wrapString(appId), MessageLogger.wrapString(name));
            return null;
        }
        // The params are copied into a new Bundle, so later changes to the caller's bundle do not
        // reach the event. Null gives an empty bundle.
        return new Event(name, new EventParams(params == null ? new Bundle() : new Bundle(params)), origin, timestamp);
    }

    /** An MD5 digest, or null where the platform has none. */
    public static MessageDigest createMd5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Callers must handle a null digest.
            return null;
        }
    }

    /** The first eight bytes of a hash as a big-endian long. */
    public static long toLong(byte[] hash) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            // Example: bytes 01 02 ... 08 give 0x0102030405060708. The mask stops a negative byte
            // from spreading its sign bits. The array needs at least eight bytes.
            value = (value << 8) | (hash[i] & 0xFF);
        }
        return value;
    }
}
