package app.analytics;

import analytics.proto.s7_2;
import analytics.proto.t7_2;

/**
 * Supplies the s7_2 value through the t7_2 view, narrowed to int. The holder h is unused.
 */
public final class MaxEventsSupplier implements ValueSupplier {
  public static final MaxEventsSupplier INSTANCE = new MaxEventsSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder h = ConfigRegistry.configHolder;
    return (int) ((t7_2) s7_2.prn.NUP.zza()).zza();
  }
}
