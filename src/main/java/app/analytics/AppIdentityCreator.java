/*
 * Rebuilds an AppIdentity from a Parcel written by AppIdentity.writeToParcel. It reads the object
 * header to learn where the object ends, then loops over tagged fields up to that position,
 * storing each known id into its local and skipping the rest. It then checks the end and passes
 * every local to the constructor. Any field the parcel lacks keeps its local's starting value.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.ParcelUtils;

public final class AppIdentityCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // This is the end position of the object, not the current position; the loop below runs
        // until the parcel reaches it.
        int dataPosition = ParcelUtils.readHeader(parcel);
        String appId = null;
        String appInstanceId = null;
        String appVersion = null;
        String appStore = null;
        String healthMonitor = null;
        String firebaseInstanceId = null;
        String admobAppId = null;
        String dsId = null;
        // Unlike the other strings, the two consent fields default to empty strings when absent.
        String consentSignals = "";
        String storageConsent = "";
        String sessionStitchingToken = null;
        Boolean deferredCollection = null;
        ArrayList<String> safelistedEvents = null;
        long gmpVersion = 0;
        long devCertHash = 0;
        long dynamiteVersion = 0;
        long configVersion = 0;
        long uploadingGmpVersion = 0;
        boolean limitedAdTracking = false;
        // For missing flags, measurement and ad personalization default to true, while first open
        // and limited tracking default to false.
        boolean measurementEnabled = true;
        boolean adPersonalizationEnabled = true;
        boolean firstOpen = false;
        // A missing field 11 leaves the version code at -2147483648, which is Integer.MIN_VALUE
        // widened to long.
        long appVersionCode = Integer.MIN_VALUE;
        int appVersionMajor = 0;
        // Each read helper must advance the parcel past its field, or this loop could not reach
        // the end.
        while (parcel.dataPosition() < dataPosition) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, e.g. a header of 0x00040002
            // selects case 2; the full header still goes to the read helpers.
            switch ((char) header) {
                case 2:
                    appId = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    appInstanceId = ParcelUtils.readString(parcel, header);
                    break;
                case 4:
                    appVersion = ParcelUtils.readString(parcel, header);
                    break;
                case 5:
                    appStore = ParcelUtils.readString(parcel, header);
                    break;
                case 6:
                    gmpVersion = ParcelUtils.readLong(parcel, header);
                    break;
                case 7:
                    devCertHash = ParcelUtils.readLong(parcel, header);
                    break;
                case 8:
                    healthMonitor = ParcelUtils.readString(parcel, header);
                    break;
                case 9:
                    measurementEnabled = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 10:
                    firstOpen = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 11:
                    appVersionCode = ParcelUtils.readLong(parcel, header);
                    break;
                case 12:
                    firebaseInstanceId = ParcelUtils.readString(parcel, header);
                    break;
                case 13:
                    dynamiteVersion = ParcelUtils.readLong(parcel, header);
                    break;
                case 14:
                    configVersion = ParcelUtils.readLong(parcel, header);
                    break;
                case 15:
                    appVersionMajor = ParcelUtils.readInt(parcel, header);
                    break;
                case 16:
                    adPersonalizationEnabled = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 18:
                    limitedAdTracking = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 19:
                    admobAppId = ParcelUtils.readString(parcel, header);
                    break;
                case 21:
                    // A size of 0 means the field holds no value and yields null; otherwise the
                    // size is checked against 4 bytes and a non-zero int gives TRUE, e.g. 1 is
                    // TRUE and 0 is FALSE.
                    int size = ParcelUtils.readSizeHeader(parcel, header);
                    if (size != 0) {
                        ParcelUtils.checkSize(parcel, size, 4);
                        deferredCollection = Boolean.valueOf(parcel.readInt() != 0);
                        break;
                    } else {
                        deferredCollection = null;
                        break;
                    }
                case 22:
                    uploadingGmpVersion = ParcelUtils.readLong(parcel, header);
                    break;
                case 23:
                    safelistedEvents = ParcelUtils.readStringList(parcel, header);
                    break;
                case 24:
                    dsId = ParcelUtils.readString(parcel, header);
                    break;
                case 25:
                    consentSignals = ParcelUtils.readString(parcel, header);
                    break;
                case 26:
                    storageConsent = ParcelUtils.readString(parcel, header);
                    break;
                case 27:
                    sessionStitchingToken = ParcelUtils.readString(parcel, header);
                    break;
                default:
                    // Ids not listed here, such as 17 and 20, go to skipField so the loop can move
                    // on to the next header.
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        // Called once all fields are read, with the end position taken from the header.
        ParcelUtils.checkEnd(parcel, dataPosition);
        return new AppIdentity(appId, appInstanceId, appVersion, appStore, gmpVersion, devCertHash, healthMonitor, measurementEnabled, firstOpen, appVersionCode, firebaseInstanceId, dynamiteVersion, configVersion, appVersionMajor, adPersonalizationEnabled, limitedAdTracking, admobAppId, deferredCollection, uploadingGmpVersion, safelistedEvents, dsId, consentSignals, storageConsent, sessionStitchingToken);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AppIdentity[size];
    }
}
