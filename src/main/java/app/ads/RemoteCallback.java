package app.ads;

/**
 * The callback a RemoteResultListener answers through.
 */
public interface RemoteCallback {
}
