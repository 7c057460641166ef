/*
 * Holds one ConfigurationExtra, whose data AdLoadTask returns as its loaded result.
 */
package app.ads;

public final class AdConfiguration {
    public final ConfigurationExtra extra;

    public AdConfiguration(ConfigurationExtra extra) {
        this.extra = extra;
    }
}
