/*
 * Wraps an AnalyticsApi and passes each call it overrides, with its arguments unchanged, to that
 * delegate, returning whatever the delegate returns. The class holds no state besides the delegate
 * and adds no logic, so results, nulls and exceptions are all those of the wrapped object. Being
 * final with final methods, it cannot be subclassed to intercept calls.
 */
package app.session;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import analytics.AnalyticsApi;

/**
 * Forwards every call to the wrapped {@link AnalyticsApi}.
 */
public final class ForwardingSession extends AbstractSession {
	/**
	 * Set once in the constructor and never null-checked; a null delegate makes every forwarding
	 * call throw NullPointerException.
	 */
	public final AnalyticsApi delegate;
	public ForwardingSession(final AnalyticsApi delegate) {
		this.delegate = delegate;
	}
	@Override
	final public void setDefaultParameters(final Bundle defaultParameters) {
		delegate.setDefaultParameters(defaultParameters);
	}
	@Override
	final public List getConditionalUserProperties(final String
			origin, final String propertyFilter) {
		return delegate.getConditionalUserProperties(origin, propertyFilter);
	}
	@Override
	final public void endSession(final String name) {
		delegate.endSession(name);
	}
	@Override
	final public Map getUserProperties(final String origin, final
	String propertyFilter, final boolean includeBuiltIn) {
		// No copy is made here; the caller gets the very map object the delegate returned.
		return delegate.getUserProperties(origin, propertyFilter, includeBuiltIn);
	}
	@Override
	final public void setConditionalUserProperty(final String id, final String name, final
	Bundle property) {
		delegate.setConditionalUserProperty(id, name, property);
	}
	@Override
	final public void logEvent(final String name, final String id, final
	Bundle data) {
		delegate.logEvent(name, id, data);
	}
	@Override
	final public void setUserId(final String name) {
		delegate.setUserId(name);
	}
	@Override
	final public int getMaxUserProperties(final String origin) {
		return delegate.getMaxUserProperties(origin);
	}
	@Override
	final public long getCurrentTimeMillis() {
		return delegate.getCurrentTimeMillis();
	}
	@Override
	final public String getAppInstanceId() {
		return delegate.getAppInstanceId();
	}
	@Override
	final public String getCurrentScreenName() {
		return delegate.getCurrentScreenName();
	}
	@Override
	final public String getCurrentScreenClass() {
		return delegate.getCurrentScreenClass();
	}
	@Override
	final public String getAppId() {
		return delegate.getAppId();
	}
}
