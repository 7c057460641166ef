package app.analytics;

import analytics.proto.AudienceConsentFlags;
import analytics.proto.AudienceConsentValues;

/**
 * Supplies the value of the AudienceConsentFlags config entry through the AudienceConsentValues view. The holder is unused.
 */
public final class ConsentChecksSupplier implements ValueSupplier {
  public static final ConsentChecksSupplier INSTANCE = new ConsentChecksSupplier();

  @Override
  public final Object getValue() {
    // Read for its effect only: loading the registry defines every flag before the default is
    // returned.
    ConfigHolder holder = ConfigRegistry.configHolder;
    // The cast fails at run time if the defaults hold another type.
    return ((AudienceConsentValues) AudienceConsentFlags.INSTANCE.defaults.get()).consentChecksEnabled();
  }
}
