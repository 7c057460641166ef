/*
 * Null checks. One returns its argument or throws a NullPointerException with no message; the
 * other throws IllegalStateException naming the class.
 */
package inject;

/**
 * Null checks for providers and component builders.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkBuilderRequirement(Object requirement, Class<?> clazz) {
        if (requirement == null) {
            // getCanonicalName is null for anonymous and local classes, which gives the message
            // "null must be set".
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }
}
