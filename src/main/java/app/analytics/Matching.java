package app.analytics;

/** The event param names: as a config names them (CONTAINS) and as events carry them (EXACT). */
public final class Matching {
    private Matching() {
    }

    public static final class Mode {
        public static final String[] CONTAINS = {"origin"};
        public static final String[] EXACT = {"_o"};

        private Mode() {
        }
    }
}
