package app.analytics;

import analytics.proto.p7_2;

/**
 * Supplies the p7_2 PRn value, narrowed to int. The holder h is unused.
 */
public final class SessionCountSupplier implements ValueSupplier {
  public static final SessionCountSupplier INSTANCE = new SessionCountSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder h = ConfigRegistry.configHolder;
    return (int) p7_2.prn.zza().PRn();
  }
}
