/*
 * Wraps a Bundle of event parameters so it can be written as a safe parcel, iterated, and read by
 * key. The parcel writer and toBundle work on copies, while the getters read the wrapped bundle
 * directly.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import parcelable.AbstractSafeParcelable;

public final class EventParams extends AbstractSafeParcelable implements Iterable<String>
{
    public final Bundle bundle;

    public static final Parcelable.Creator<EventParams> CREATOR = new EventParamsCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes a copy of the bundle as field 2. The header opened here must be closed by the
        // matching finishHeader call.
        int versionNumber = safeparcel.SafeParcelWriter.beginHeader(parcel, 20293);
        safeparcel.SafeParcelWriter.writeBundle(parcel, 2, toBundle());
        safeparcel.SafeParcelWriter.finishHeader(parcel, versionNumber);
    }

    @Override
    public final Iterator<String> iterator() {
        return new EventParamsIterator(this);
    }

    public EventParams(Bundle bundle)
    {
        this.bundle = bundle;
    }
  
    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    public final Bundle toBundle() {
        return new Bundle(this.bundle);
    }

    public final Long getLongValue() {
        // A missing "value" key yields 0, not null, because Bundle.getLong defaults to zero.
        return Long.valueOf(this.bundle.getLong("value"));
    }

    public final Double getDoubleValue() {
        // Likewise yields 0.0 when "value" is absent.
        return Double.valueOf(this.bundle.getDouble("value"));
    }

    public final String getStringValue(String name) {
        return this.bundle.getString(name);
    }

    public final Object getObject(String name) {
        return this.bundle.get(name);
    }
}
