/*
 * Config message with a version, the gmp app id, repeated audiences, event configs, experiments,
 * properties and EES programs in fields 3 to 7, and an enabled flag in field 8; builders start
 * from its cached default.
 */
package analytics.proto;

import java.util.List;

public final class RemoteConfig extends ProtoMessage {
    private static final Object[] FIELDS = {null, Long.class, String.class, new Class[]{Audience.class}, new Class[]{EventConfig.class}, new Class[]{Experiment.class}, new Class[]{ConfigProperty.class}, new Class[]{EesProgram.class}, Boolean.class};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static RemoteConfig getDefaultInstance() {
        return defaultOf(RemoteConfig.class);
    }

    public static RemoteConfigBuilder newBuilder() {
        return new RemoteConfigBuilder();
    }

    public RemoteConfigBuilder toBuilder() {
        return toBuilder(new RemoteConfigBuilder());
    }

    public boolean hasVersion() {
        return has(1);
    }

    public long getVersion() {
        return lng(1);
    }

    public boolean hasGmpAppId() {
        return has(2);
    }

    public String getGmpAppId() {
        return str(2);
    }

    /** The app id the config belongs to, which is its gmp_app_id. */
    public String getAppId() {
        // Reads the same slot as getGmpAppId, so the two always return the same value.
        return str(2);
    }

    public List getAudiencesList() {
        return list(3);
    }

    public int getEventConfigsCount() {
        return list(4).size();
    }

    public EventConfig getEventConfigAt(int index) {
        return (EventConfig) list(4).get(index);
    }

    public static void setEventConfig(RemoteConfig config, int index, EventConfig eventConfig) {
        // Replaces the item in place, without a builder copy; the index must already exist, and a
        // null eventConfig throws NullPointerException.
        config.setAt(4, index, eventConfig);
    }

    public List getExperimentsList() {
        return list(5);
    }

    public List<ConfigProperty> getPropertiesList() {
        return list(6);
    }

    public int getEesProgramsCount() {
        return list(7).size();
    }

    public List getEesProgramsList() {
        return list(7);
    }

    public boolean isEnabled() {
        // False when field 8 is unset, and no has-method tells that apart from an explicit false.
        return bool(8);
    }

    /** Drops the audiences, which are kept in the filter tables, from a config that is stored. */
    public static void stripForStorage(RemoteConfig config) {
        // After this, getAudiencesList returns an empty list and toByteArray writes no field 3.
        config.clear(3);
    }
}
