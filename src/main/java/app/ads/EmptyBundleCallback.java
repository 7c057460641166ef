/*
 * Shared stateless DataCallback that casts each value to a Bundle and otherwise ignores it.
 */
package app.ads;

import android.os.Bundle;

public final class EmptyBundleCallback implements DataCallback {
    public static final EmptyBundleCallback INSTANCE = new EmptyBundleCallback();

    @Override
    public final void accept(Object value) {
        Bundle bundle = (Bundle) value;
    }
}
