/*
 * Listener told of playback events, each given as an int code.
 */
package app.ads;

public interface PlaybackListener {
    void onEvent(int event);
}
