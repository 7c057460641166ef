package app.analytics;

import analytics.proto.UploadFlags;

/**
 * Supplies the UploadFlags uploadRetries value, narrowed to int. The holder is unused.
 */
public final class RetryCountSupplier implements ValueSupplier {
  public static final RetryCountSupplier INSTANCE = new RetryCountSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder holder = ConfigRegistry.configHolder;
    return (int) UploadFlags.INSTANCE.get().uploadRetries();
  }
}
