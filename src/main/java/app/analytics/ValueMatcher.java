package app.analytics;

/** Maps names between two name tables of the same length. */
public final class ValueMatcher {
    private ValueMatcher() {
    }

    public static final class Matcher {
        private Matcher() {
        }

        /** The entry of {@code to} at the index where {@code name} stands in {@code from}, or null. */
        public static String match(String name, String[] from, String[] to) {
            // Only from's length is checked, so to must be at least as long; the first match wins,
            // and a null name returns null.
            for (int i = 0; i < from.length; i++) {
                if (from[i].equals(name)) {
                    return to[i];
                }
            }
            return null;
        }
    }
}
