package app.analytics;

/** The user property names: as a config names them (CONTAINS) and as they are stored (EXACT). */
public final class TextFormat {
    private TextFormat() {
    }

    public static final class Mode {
        public static final String[] CONTAINS = {"user_id"};
        public static final String[] EXACT = {"_id"};

        private Mode() {
        }
    }
}
