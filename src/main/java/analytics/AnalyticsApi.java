/*
 * Declares the measurement calls a client makes: logging events, setting the user id and default
 * parameters, setting and reading conditional and plain user properties, ending a session, and
 * reading the app instance id, app id, current screen and clock.
 */
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The measurement API: events, user properties, conditional user properties and session facts.
 */
public interface AnalyticsApi {
    void setDefaultParameters(Bundle defaultParameters);

    List getConditionalUserProperties(String origin, String propertyFilter);

    void endSession(String name);

    Map getUserProperties(String origin, String propertyFilter, boolean includeBuiltIn);

    void setConditionalUserProperty(String id, String name, Bundle property);

    void logEvent(String name, String id, Bundle data);

    void setUserId(String name);

    int getMaxUserProperties(String origin);

    long getCurrentTimeMillis();

    String getAppInstanceId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getAppId();
}
