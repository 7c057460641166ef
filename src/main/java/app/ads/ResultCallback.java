/*
 * Binder-style callback interface that receives a CallbackResult through onResult.
 */
package app.ads;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
    void onResult(CallbackResult result);
}
