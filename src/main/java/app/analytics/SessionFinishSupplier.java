package app.analytics;

import analytics.proto.SessionFinishFlags;
import analytics.proto.SessionFinishValues;

/**
 * Supplies the value of the SessionFinishFlags config entry through the SessionFinishValues view. The holder is unused.
 */
public final class SessionFinishSupplier implements ValueSupplier {
  public static final SessionFinishSupplier INSTANCE = new SessionFinishSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder holder = ConfigRegistry.configHolder;
    // Reads the defaults entry; the cast fails if it holds anything other than
    // SessionFinishValues.
    return ((SessionFinishValues) SessionFinishFlags.INSTANCE.defaults.get()).sessionFinishEnabled();
  }
}
