package app.analytics;

import analytics.proto.y7_2;

/**
 * Supplies a value from the y7_2 config entry. The local holder h is never used.
 */
public final class SessionIdSupplier implements ValueSupplier {
  public static final SessionIdSupplier INSTANCE = new SessionIdSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder h = ConfigRegistry.configHolder;
    return y7_2.prn.zza().zzb();
  }
}
