package util;

import app.util.TimeProvider;

/**
 * The clock of the ads requests; the same clock as the analytics components' TimeProvider.
 */
public interface Clock extends TimeProvider {
}
