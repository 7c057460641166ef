package app.analytics;

import analytics.proto.SessionStitchingFlags;

/**
 * Supplies a value from the SessionStitchingFlags config entry. The local holder is never used.
 */
public final class SessionStitchingSupplier implements ValueSupplier {
  public static final SessionStitchingSupplier INSTANCE = new SessionStitchingSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder holder = ConfigRegistry.configHolder;
    // The value is read again on every call; nothing is cached here.
    return SessionStitchingFlags.INSTANCE.get().sessionStitchingEnabled();
  }
}
