/*
 * Bundles the app metadata for a measurement call and writes it into a Parcel as one tagged
 * object, with each field under a fixed id that AppIdentityCreator reads back. Ids 17 and 20 are
 * not written. AnalyticsService.getIdentity builds one with the package name as appId and the
 * stored consent encoded into consentSignals, leaving most other fields at null, zero or fixed
 * flags.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import parcelable.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/** The metadata of the app that a measurement call is made for, passed in tagged parcel form (fields 2 to 27). */
public final class AppIdentity extends AbstractSafeParcelable {
    /**
     * Android's Parcelable mechanism looks up this static CREATOR to rebuild instances; it
     * delegates to AppIdentityCreator.
     */
    public static final Parcelable.Creator<AppIdentity> CREATOR = new AppIdentityCreator();

    public final String appId;
    public final String appInstanceId;
    public final String appVersion;
    public final String appStore;
    public final long gmpVersion;
    public final long devCertHash;
    public final String healthMonitor;
    public final boolean measurementEnabled;
    public final boolean firstOpen;
    /**
     * When a parcel lacks field 11, the creator sets this to Integer.MIN_VALUE rather than 0.
     */
    public final long appVersionCode;
    public final String firebaseInstanceId;
    public final long dynamiteVersion;
    public final long configVersion;
    public final int appVersionMajor;
    public final boolean adPersonalizationEnabled;
    public final boolean limitedAdTracking;
    public final String admobAppId;
    /**
     * A Boolean object so it can be null; the creator reads a zero-size field 21 back as null.
     */
    public final Boolean deferredCollection;
    public final long uploadingGmpVersion;
    public final List<String> safelistedEvents;
    public final String dsId;
    /**
     * consentSignals and storageConsent come back as empty strings, not null, when their fields
     * are missing from a parcel.
     */
    public final String consentSignals;
    public final String storageConsent;
    public final String sessionStitchingToken;

    /**
     * Stores every argument as given; the safelistedEvents list is kept by reference, not copied.
     */
    public AppIdentity(String appId, String appInstanceId, String appVersion, String appStore, long gmpVersion, long devCertHash, String healthMonitor, boolean measurementEnabled, boolean firstOpen, long appVersionCode, String firebaseInstanceId, long dynamiteVersion, long configVersion, int appVersionMajor, boolean adPersonalizationEnabled, boolean limitedAdTracking, String admobAppId, Boolean deferredCollection, long uploadingGmpVersion, List<String> safelistedEvents, String dsId, String consentSignals, String storageConsent, String sessionStitchingToken) {
        this.appId = appId;
        this.appInstanceId = appInstanceId;
        this.appVersion = appVersion;
        this.appStore = appStore;
        this.gmpVersion = gmpVersion;
        this.devCertHash = devCertHash;
        this.healthMonitor = healthMonitor;
        this.measurementEnabled = measurementEnabled;
        this.firstOpen = firstOpen;
        this.appVersionCode = appVersionCode;
        this.firebaseInstanceId = firebaseInstanceId;
        this.dynamiteVersion = dynamiteVersion;
        this.configVersion = configVersion;
        this.appVersionMajor = appVersionMajor;
        this.adPersonalizationEnabled = adPersonalizationEnabled;
        this.limitedAdTracking = limitedAdTracking;
        this.admobAppId = admobAppId;
        this.deferredCollection = deferredCollection;
        this.uploadingGmpVersion = uploadingGmpVersion;
        this.safelistedEvents = safelistedEvents;
        this.dsId = dsId;
        this.consentSignals = consentSignals;
        this.storageConsent = storageConsent;
        this.sessionStitchingToken = sessionStitchingToken;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here must reach finishObjectHeader after the last field; the
        // creator reads this header to learn where the object ends.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 2, appId);
        SafeParcelWriter.writeString(parcel, 3, appInstanceId);
        SafeParcelWriter.writeString(parcel, 4, appVersion);
        SafeParcelWriter.writeString(parcel, 5, appStore);
        SafeParcelWriter.writeLong(parcel, 6, gmpVersion);
        SafeParcelWriter.writeLong(parcel, 7, devCertHash);
        SafeParcelWriter.writeString(parcel, 8, healthMonitor);
        SafeParcelWriter.writeBoolean(parcel, 9, measurementEnabled);
        SafeParcelWriter.writeBoolean(parcel, 10, firstOpen);
        SafeParcelWriter.writeLong(parcel, 11, appVersionCode);
        SafeParcelWriter.writeString(parcel, 12, firebaseInstanceId);
        SafeParcelWriter.writeLong(parcel, 13, dynamiteVersion);
        SafeParcelWriter.writeLong(parcel, 14, configVersion);
        SafeParcelWriter.writeInt(parcel, 15, appVersionMajor);
        SafeParcelWriter.writeBoolean(parcel, 16, adPersonalizationEnabled);
        // Ids jump from 16 to 18 and from 19 to 21; the creator's default branch skips any id it
        // does not list.
        SafeParcelWriter.writeBoolean(parcel, 18, limitedAdTracking);
        SafeParcelWriter.writeString(parcel, 19, admobAppId);
        SafeParcelWriter.writeBooleanObject(parcel, 21, deferredCollection);
        SafeParcelWriter.writeLong(parcel, 22, uploadingGmpVersion);
        // Written as a string list under id 23; the creator rebuilds it as an ArrayList.
        SafeParcelWriter.writeStringList(parcel, 23, safelistedEvents);
        SafeParcelWriter.writeString(parcel, 24, dsId);
        SafeParcelWriter.writeString(parcel, 25, consentSignals);
        SafeParcelWriter.writeString(parcel, 26, storageConsent);
        SafeParcelWriter.writeString(parcel, 27, sessionStitchingToken);
        // Must come after every field write, since it closes the object opened by
        // beginObjectHeader.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
