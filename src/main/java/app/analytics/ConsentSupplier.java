package app.analytics;

import analytics.proto.p9;
import analytics.proto.q9;

/**
 * Supplies the value of the p9 config entry through the q9 view. The holder h is unused.
 */
public final class ConsentSupplier implements ValueSupplier {
  public static final ConsentSupplier INSTANCE = new ConsentSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder h = ConfigRegistry.configHolder;
    return ((q9) p9.prn.NUP.zza()).zza();
  }
}
