package app.analytics;

import analytics.proto.UploadFlags;

/**
 * Supplies the UploadFlags pathLoggingIntervalMs value, narrowed to int. The holder is unused.
 */
public final class PathLoggingIntervalSupplier implements ValueSupplier {
  public static final PathLoggingIntervalSupplier INSTANCE = new PathLoggingIntervalSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder holder = ConfigRegistry.configHolder;
    // The value is in milliseconds; the int cast wraps past 2147483647 ms, about 24.8 days.
    return (int) UploadFlags.INSTANCE.get().pathLoggingIntervalMs();
  }
}
