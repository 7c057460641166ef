/*
 * Holds one shared StatsRecord default, created once when the class loads.
 */
package app.ads;

public final class SecondaryRecordDefaults {
    public static final StatsRecord DEFAULT = new StatsRecord(0, "", 1, "");

    private SecondaryRecordDefaults() {
    }
}
