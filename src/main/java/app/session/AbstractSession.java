/*
 * Abstract AnalyticsApi implementation adding no members; subclasses supply the behaviour.
 */
package app.session;

import analytics.AnalyticsApi;

public abstract class AbstractSession implements AnalyticsApi {}
