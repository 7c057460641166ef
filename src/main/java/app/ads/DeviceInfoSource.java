/*
 * An immutable holder of a label, a detail text and an enabled flag, set once in the constructor
 * and read through plain getters.
 */
package app.ads;

/**
 * What the stats report about the device.
 */
public final class DeviceInfoSource {
    public final String label;
    public final String detail;
    public final boolean enabled;

    public DeviceInfoSource(String label, String detail, boolean enabled) {
        this.label = label;
        this.detail = detail;
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
