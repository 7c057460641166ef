package app.analytics;

import analytics.proto.AudienceFilterFlags;
import analytics.proto.AudienceFilterValues;

/**
 * Supplies the AudienceFilterFlags value through the AudienceFilterValues view, narrowed to int. The holder is unused.
 */
public final class MaxFilterValuesSupplier implements ValueSupplier {
  public static final MaxFilterValuesSupplier INSTANCE = new MaxFilterValuesSupplier();

  @Override
  public final Object getValue() {
    ConfigHolder holder = ConfigRegistry.configHolder;
    // The cast to AudienceFilterValues fails if the defaults entry holds another type; the int
    // cast wraps values beyond the int range.
    return (int) ((AudienceFilterValues) AudienceFilterFlags.INSTANCE.defaults.get()).maxFilterValues();
  }
}
