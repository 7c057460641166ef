package app.analytics;

import analytics.proto.g9;

/**
 * Supplies the value of the g9 config entry's zzd. The holder h is unused.
 */
public final class SampleRateSupplier implements ValueSupplier {
  public static final SampleRateSupplier INSTANCE = new SampleRateSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder h = ConfigRegistry.configHolder;
    return g9.prn.zza().zzd();
  }
}
