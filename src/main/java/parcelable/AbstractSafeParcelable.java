package parcelable;

import android.os.Parcelable;

/**
 * Base of the parcels written in tagged (SafeParcel) form.
 */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        // 0: the contents include no file descriptors.
        return 0;
    }
}
