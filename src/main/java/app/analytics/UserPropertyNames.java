package app.analytics;

/** The user property names: as a config names them (PUBLIC) and as they are stored (INTERNAL). */
public final class UserPropertyNames {
    private UserPropertyNames() {
    }

    public static final class Tables {
        /**
         * PUBLIC and INTERNAL are paired by index, so both must keep the same length and order.
         */
        public static final String[] PUBLIC = {"user_id"};
        public static final String[] INTERNAL = {"_id"};

        private Tables() {
        }
    }
}
