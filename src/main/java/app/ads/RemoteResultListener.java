/*
 * Binder interface delivering a wrapped manifest and a response callback.
 */
package app.ads;

import android.os.IInterface;
import remote.IObjectWrapper;

public interface RemoteResultListener extends IInterface {
    void onResult(IObjectWrapper manifest, RemoteCallback response);
}
