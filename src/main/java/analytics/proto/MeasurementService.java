/*
 * Declares the calls a measurement service takes: pause and stop notices for a wrapped activity
 * with a timestamp, setting and clearing conditional user properties, and fetching user properties
 * into a receiver.
 */
package analytics.proto;

import android.os.Bundle;

import dynamic.ObjectWrapper;

/**
 * The measurement service a {@link MeasurementHost} is bound to.
 */
public interface MeasurementService {
    void onActivityPaused(ObjectWrapper activity, long timestamp);

    void onActivityStopped(ObjectWrapper activity, long timestamp);

    void setConditionalUserProperty(Bundle property, long timestamp);

    void clearConditionalUserProperty(String name, String origin, Bundle params);

    void getUserProperties(String appId, String origin, boolean includeInternal, BlockingBundleReceiver receiver);
}
