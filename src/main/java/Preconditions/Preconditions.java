package Preconditions;

import android.text.TextUtils;

/**
 * Argument checks that throw at the caller's line when an argument is missing or wrong.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Null and the empty string both fail; the value comes back unchanged so the check can wrap an
     * assignment.
     */
    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        // Throws on null only; any other value is returned as given.
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
