/*
 * Read-only view over field numbers 1 to 36: each getter reads its slot through the ProtoMessage
 * helpers, so unset scalars come back as 0, false or an empty string, and unset lists come back as
 * empty lists. Only some fields have a has-method; for the rest, a zero or empty value cannot be
 * told from an unset one. Builders start from the cached default instance.
 */
package analytics.proto;

import java.util.List;

/** One bundle of an upload batch: the app and device metadata, user properties, audience memberships and events. */
public final class Payload extends ProtoMessage {
    /**
     * Index 0 is null since field numbers start at 1; slots 34 to 36 are one-element Class arrays,
     * which marks them repeated, and all the other slots are singular scalars.
     */
    private static final Object[] FIELDS = {null, Integer.class, String.class, Long.class, Long.class, Long.class, Long.class, String.class, String.class, String.class, String.class, Integer.class, String.class, Long.class, String.class, Long.class, Long.class, Long.class, Long.class, Long.class, String.class, String.class, String.class, Boolean.class, String.class, String.class, String.class, Integer.class, Integer.class, Boolean.class, String.class, Integer.class, String.class, String.class, new Class[]{UserProperty.class}, new Class[]{AudienceMembership.class}, new Class[]{proto.Event.class}};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static Payload getDefaultInstance() {
        // Returns the cached shared instance, whose fields are all unset; PayloadBuilder starts
        // from this same object.
        return defaultOf(Payload.class);
    }

    public boolean hasProtocolVersion() {
        return has(1);
    }

    public int getProtocolVersion() {
        return integer(1);
    }

    /**
     * Has no has-method; an unset platform reads as the empty string.
     */
    public String getPlatform() {
        return str(2);
    }

    public boolean hasGmpVersion() {
        return has(3);
    }

    public long getGmpVersion() {
        return lng(3);
    }

    public boolean hasUploadingGmpVersion() {
        return has(4);
    }

    public long getUploadingGmpVersion() {
        return lng(4);
    }

    public boolean hasDynamiteVersion() {
        return has(5);
    }

    public long getDynamiteVersion() {
        return lng(5);
    }

    public boolean hasConfigVersion() {
        return has(6);
    }

    public long getConfigVersion() {
        return lng(6);
    }

    public String getGmpAppId() {
        return str(7);
    }

    public String getAdmobAppId() {
        return str(8);
    }

    public String getAppId() {
        return str(9);
    }

    public String getAppVersion() {
        return str(10);
    }

    public boolean hasAppVersionMajor() {
        return has(11);
    }

    public int getAppVersionMajor() {
        return integer(11);
    }

    public String getFirebaseInstanceId() {
        return str(12);
    }

    public boolean hasDevCertHash() {
        return has(13);
    }

    /**
     * A 64-bit value read through lng; it reads 0 when unset, so hasDevCertHash tells a real 0
     * apart.
     */
    public long getDevCertHash() {
        return lng(13);
    }

    public String getAppStore() {
        return str(14);
    }

    public boolean hasUploadTimestampMillis() {
        return has(15);
    }

    public long getUploadTimestampMillis() {
        return lng(15);
    }

    public boolean hasStartTimestampMillis() {
        return has(16);
    }

    public long getStartTimestampMillis() {
        return lng(16);
    }

    public boolean hasEndTimestampMillis() {
        return has(17);
    }

    public long getEndTimestampMillis() {
        return lng(17);
    }

    public boolean hasPreviousBundleStartTimestampMillis() {
        return has(18);
    }

    public long getPreviousBundleStartTimestampMillis() {
        return lng(18);
    }

    public boolean hasPreviousBundleEndTimestampMillis() {
        return has(19);
    }

    public long getPreviousBundleEndTimestampMillis() {
        return lng(19);
    }

    public String getAppInstanceId() {
        return str(20);
    }

    public String getResettableDeviceId() {
        return str(21);
    }

    public String getDsId() {
        return str(22);
    }

    public boolean hasLimitedAdTracking() {
        return has(23);
    }

    /**
     * False both when unset and when sent as 0; hasLimitedAdTracking separates the two cases.
     */
    public boolean getLimitedAdTracking() {
        return bool(23);
    }

    public String getOsVersion() {
        return str(24);
    }

    public String getDeviceModel() {
        return str(25);
    }

    public String getUserDefaultLanguage() {
        return str(26);
    }

    public boolean hasTimeZoneOffsetMinutes() {
        return has(27);
    }

    /**
     * An Integer slot: a negative offset such as -60 is written as a ten-byte varint, and merge
     * casts it back to -60.
     */
    public int getTimeZoneOffsetMinutes() {
        return integer(27);
    }

    public boolean hasBundleSequentialIndex() {
        return has(28);
    }

    public int getBundleSequentialIndex() {
        return integer(28);
    }

    public boolean hasServiceUpload() {
        return has(29);
    }

    public boolean getServiceUpload() {
        return bool(29);
    }

    public String getHealthMonitor() {
        return str(30);
    }

    public boolean hasRetryCounter() {
        return has(31);
    }

    public int getRetryCounter() {
        return integer(31);
    }

    public boolean hasConsentSignals() {
        return has(32);
    }

    /**
     * Unlike most string fields, this one has a has-method, so an empty string can be told from an
     * unset one.
     */
    public String getConsentSignals() {
        return str(32);
    }

    public boolean hasSessionStitchingToken() {
        return has(33);
    }

    public String getSessionStitchingToken() {
        return str(33);
    }

    public int getUserPropertiesCount() {
        // Zero when no user property was ever added, since an unset list reads as an empty list.
        return list(34).size();
    }

    public UserProperty getUserProperties(int index) {
        // Casts the item to UserProperty; an index outside 0 to count minus 1 throws
        // IndexOutOfBoundsException.
        return (UserProperty) list(34).get(index);
    }

    public List getUserPropertiesList() {
        // Returns a read-only view; adding through it throws UnsupportedOperationException, so
        // changes go through the message's protected list setters.
        return list(34);
    }

    public List getAudienceMembershipsList() {
        return list(35);
    }

    public List getEventsList() {
        // Items are of type proto.Event, from another package than this package's messages.
        return list(36);
    }
}
