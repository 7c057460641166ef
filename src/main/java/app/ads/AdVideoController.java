package app.ads;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzdk;

import remote.ObjectWrapper;

/**
 * Binder interface exposing an ad video's playback state and callback.
 */
public interface AdVideoController extends IInterface {
    float getAspectRatio();

    float getCurrentTime();

    float getDuration();

    ObjectWrapper getCallback();

    zzdk getVideoController();

    boolean isMuted();

    void setCallback(ObjectWrapper callback);
}
