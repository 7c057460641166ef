package app.analytics;

import analytics.proto.ConfigEtagFlags;

/**
 * Supplies the value of the ConfigEtagFlags config entry's etagEnabled. The holder is unused.
 */
public final class ConfigEtagSupplier implements ValueSupplier {
  public static final ConfigEtagSupplier INSTANCE = new ConfigEtagSupplier();

  @Override
  public final Object getValue() {
    // Reading the holder loads ConfigRegistry, so every flag exists before the value is returned.
    ConfigHolder holder = ConfigRegistry.configHolder;
    return ConfigEtagFlags.INSTANCE.get().etagEnabled();
  }
}
