/*
 * Receives messages identified by an int code, each with an optional object payload.
 */
package app.ads;

public interface Renderer {
    void handleMessage(int what, Object object);
}
