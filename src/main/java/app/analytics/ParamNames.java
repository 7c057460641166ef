package app.analytics;

/** The event param names: as a config names them (PUBLIC) and as events carry them (INTERNAL). */
public final class ParamNames {
    private ParamNames() {
    }

    public static final class Tables {
        /**
         * PUBLIC and INTERNAL are paired by index, so both must keep the same length and order.
         */
        public static final String[] PUBLIC = {"origin"};
        public static final String[] INTERNAL = {"_o"};

        private Tables() {
        }
    }
}
