/*
 * Binder-style interface exposing an ad video's aspect ratio, current time, duration, mute state,
 * a wrapped callback and a video controller.
 */
package app.ads;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzdk;

import remote.IObjectWrapper;

public interface AdVideoController extends IInterface {
    float getAspectRatio();

    float getCurrentTime();

    float getDuration();

    IObjectWrapper getCallback();

    zzdk getVideoController();

    boolean isMuted();

    void setCallback(IObjectWrapper callback);
}
