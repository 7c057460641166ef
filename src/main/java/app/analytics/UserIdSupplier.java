package app.analytics;

import analytics.proto.m7_2;
import analytics.proto.n7_2;

/**
 * Supplies the value of the m7_2 config entry through the n7_2 view. The holder h is unused.
 */
public final class UserIdSupplier implements ValueSupplier {
  public static final UserIdSupplier INSTANCE = new UserIdSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder h = ConfigRegistry.configHolder;
    return ((n7_2) m7_2.prn.NUP.zza()).zza();
  }
}
