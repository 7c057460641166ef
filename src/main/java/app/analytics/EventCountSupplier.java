package app.analytics;

import analytics.proto.p7_2;

/**
 * Supplies the p7_2 zzv value, narrowed to int. The holder h is unused.
 */
public final class EventCountSupplier implements ValueSupplier {
  public static final EventCountSupplier INSTANCE = new EventCountSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder h = ConfigRegistry.configHolder;
    return (int) p7_2.prn.zza().zzv();
  }
}
