/*
 * Binder callback contract with three notifications: a text message, a result object, and a
 * release signal.
 */
package app.ads;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdCallbackInterface extends IInterface {
    void onMessage(String message);

    void onResult(zze result);

    void onRelease();
}
