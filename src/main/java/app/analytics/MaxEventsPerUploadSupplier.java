package app.analytics;

import analytics.proto.UploadFlags;

/**
 * Supplies the UploadFlags maxEventsPerUpload value, narrowed to int. The holder is unused.
 */
public final class MaxEventsPerUploadSupplier implements ValueSupplier {
  public static final MaxEventsPerUploadSupplier INSTANCE = new MaxEventsPerUploadSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder holder = ConfigRegistry.configHolder;
    // The flag is cast to int, so a value beyond the int range wraps rather than clamps.
    return (int) UploadFlags.INSTANCE.get().maxEventsPerUpload();
  }
}
