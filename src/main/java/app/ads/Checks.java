package app.ads;

/**
 * State and argument checks of the media classes.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * The exceptions thrown by these checks carry no message.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** A null reference means the object is not set up yet. */
    public static <T> T checkNotNull(T reference) {
        // Throws IllegalStateException, not NullPointerException, because null means not set up
        // yet.
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
