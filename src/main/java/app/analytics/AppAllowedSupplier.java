package app.analytics;

import analytics.proto.AppAllowlistFlags;

/**
 * Supplies the value of the AppAllowlistFlags config entry's appAllowed. The holder is unused.
 */
public final class AppAllowedSupplier implements ValueSupplier {
  /**
   * A singleton that holds no state of its own.
   */
  public static final AppAllowedSupplier INSTANCE = new AppAllowedSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder holder = ConfigRegistry.configHolder;
    return AppAllowlistFlags.INSTANCE.get().appAllowed();
  }
}
