package app.analytics;

import analytics.proto.p7_2;

/**
 * Supplies the p7_2 AuN value, narrowed to int. The holder h is unused.
 */
public final class ActiveTimeSupplier implements ValueSupplier {
  public static final ActiveTimeSupplier INSTANCE = new ActiveTimeSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder h = ConfigRegistry.configHolder;
    return (int) p7_2.prn.zza().AuN();
  }
}
