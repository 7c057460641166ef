package app.ads;

/**
 * One record of the stats: a value, the device id, the destination (counted from 1) and extra data.
 */
public final class StatsRecord {
    public final int intValue;
    public final String deviceId;
    public final int destination;
    public final String extra;

    /**
     * No argument is checked. Null strings and any int, including 0 for destination, are stored as
     * given.
     */
    public StatsRecord(int intValue, String deviceId, int destination, String extra) {
        this.intValue = intValue;
        this.deviceId = deviceId;
        this.destination = destination;
        this.extra = extra;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDestination() {
        return destination;
    }

    public String getExtra() {
        return extra;
    }
}
