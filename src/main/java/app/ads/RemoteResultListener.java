package app.ads;

import android.os.IInterface;
import remote.ObjectWrapper;

/**
 * Binder-backed callback receiving a wrapped manifest and a response callback.
 */
public interface RemoteResultListener extends IInterface {
    void onResult(ObjectWrapper manifest, RemoteCallback response);
}
