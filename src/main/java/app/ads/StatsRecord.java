package app.ads;

/**
 * One record of the stats: a value, the device id, the destination (counted from 1) and extra data.
 */
public final class StatsRecord {
    public final int intValue;
    public final String did;
    public final int dst;
    public final String extra;

    public StatsRecord(int intValue, String did, int dst, String extra) {
        this.intValue = intValue;
        this.did = did;
        this.dst = dst;
        this.extra = extra;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getDid() {
        return did;
    }

    public int getDst() {
        return dst;
    }

    public String getExtra() {
        return extra;
    }
}
