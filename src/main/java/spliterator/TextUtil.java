/*
 * Starts a StringBuilder seeded with the prefix; a null prefix throws.
 */
package spliterator;

public final class TextUtil {

    public static final class Builders {

        public static StringBuilder create(String prefix) {
            return new StringBuilder(prefix);
        }
    }
}
