package app.ads;

/**
 * The records the stats read, each falling back to its defaults when absent.
 */
public final class StatsConfig {
    public final optional.Maybe primaryRecord;
    public final optional.Maybe secondaryRecord;
    /**
     * The defaults are fixed by class and do not depend on the constructor arguments.
     */
    public final Object primaryDefaults = PrimaryRecordDefaults.DEFAULT;
    public final Object secondaryDefaults = SecondaryRecordDefaults.DEFAULT;

    public StatsConfig(optional.Maybe primaryRecord, optional.Maybe secondaryRecord) {
        this.primaryRecord = primaryRecord;
        this.secondaryRecord = secondaryRecord;
    }
}
