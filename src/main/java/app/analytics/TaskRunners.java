package app.analytics;

/** Tasks bound to a measurement component. */
public final class TaskRunners {
    private TaskRunners() {
    }

    /** A task of the given kind on its target component. */
    public static final class Task {
        public final Object target;
        public final int kind;

        /**
         * The kind is an int chosen by the caller; nothing here checks it.
         */
        public Task(Object target, int kind) {
            this.target = target;
            this.kind = kind;
        }
    }
}
