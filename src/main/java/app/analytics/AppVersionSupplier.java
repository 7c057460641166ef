package app.analytics;

import analytics.proto.m9;

/**
 * Supplies the value of the m9 config entry's zzb. The holder h is unused.
 */
public final class AppVersionSupplier implements ValueSupplier {
  public static final AppVersionSupplier INSTANCE = new AppVersionSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder h = ConfigRegistry.configHolder;
    return m9.prn.zza().zzb();
  }
}
