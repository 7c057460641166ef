package app.analytics;

import analytics.proto.UploadFlags;

/**
 * Supplies the UploadFlags maxSessionsPerUpload value, narrowed to int. The holder is unused.
 */
public final class MaxSessionsPerUploadSupplier implements ValueSupplier {
  public static final MaxSessionsPerUploadSupplier INSTANCE = new MaxSessionsPerUploadSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder holder = ConfigRegistry.configHolder;
    // The flag is cast to int, so a value beyond the int range wraps rather than clamps.
    return (int) UploadFlags.INSTANCE.get().maxSessionsPerUpload();
  }
}
