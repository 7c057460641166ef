package app.analytics;

import analytics.proto.k8;

/**
 * Supplies the value of the k8 config entry's zzb. The holder h is unused.
 */
public final class InstallIdSupplier implements ValueSupplier {
  public static final InstallIdSupplier INSTANCE = new InstallIdSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder h = ConfigRegistry.configHolder;
    return k8.prn.zza().zzb();
  }
}
