package util;

import app.util.IdentityProvider;

/**
 * The clock of the ads requests; the same clock as the analytics components' IdentityProvider.
 */
public interface Clock extends IdentityProvider {
}
