package app.analytics;

import analytics.proto.p7_2;

/**
 * Supplies the p7_2 zzz value, narrowed to int. The holder h is unused.
 */
public final class RetryCountSupplier implements ValueSupplier {
  public static final RetryCountSupplier INSTANCE = new RetryCountSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder h = ConfigRegistry.configHolder;
    return (int) p7_2.prn.zza().zzz();
  }
}
