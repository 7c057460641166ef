package app.analytics;

/**
 * One result of evaluating an audience filter: the new filter and override flags, the time the
 * filter last matched, and a time for its sequence list; null leaves a value as it is.
 */
public final class AudienceUpdate {
    private final int id;
    public final Boolean filterValue;
    public final Boolean enabledValue;
    public final Long timestampValue;
    public final Long listValue;
    private final boolean reset;
    private final boolean clearList;

    /**
     * No argument is checked. Reset and clearList are independent flags and can both be true.
     */
    public AudienceUpdate(int id, Boolean filterValue, Boolean enabledValue, Long timestampValue, Long listValue, boolean reset, boolean clearList) {
        this.id = id;
        this.filterValue = filterValue;
        this.enabledValue = enabledValue;
        this.timestampValue = timestampValue;
        this.listValue = listValue;
        this.reset = reset;
        this.clearList = clearList;
    }

    public int getId() {
        return id;
    }

    /** The sequence list starts again with this value. */
    public boolean isReset() {
        return reset;
    }

    /** The sequence list is emptied first, where the config allows it. */
    public boolean shouldClearList() {
        return clearList;
    }
}
