package sessions;

import app.ads.SessionManager;

/**
 * The session manager of a player without DRM support.
 */
public final class UnsupportedSessionManager implements SessionManager {
}
