package app.analytics;

import analytics.proto.EventSamplingFlags;

/**
 * Supplies the value of the EventSamplingFlags config entry's eventSamplingEnabled. The holder is unused.
 */
public final class EventSamplingSupplier implements ValueSupplier {
  public static final EventSamplingSupplier INSTANCE = new EventSamplingSupplier();

  @Override
  public final Object getValue() {
    // Reading the holder loads ConfigRegistry, so every flag is defined before the value is
    // returned.
    ConfigHolder holder = ConfigRegistry.configHolder;
    return EventSamplingFlags.INSTANCE.get().eventSamplingEnabled();
  }
}
