/*
 * Holds an event's name, origin, params and timestamp and converts to and from Event. toRawEvent
 * wraps a new Bundle built from params, so the returned Event does not share the Bundle object
 * held here.
 */
package app.analytics;

import android.os.Bundle;

public final class EventInfo {
  public final String name;
  public final String origin;
  public final Bundle params;
  public final long timestamp;

  public EventInfo(String name, String origin, Bundle params, long timestamp) {
    this.name = name;
    this.origin = origin;
    this.params = params;
    this.timestamp = timestamp;
  }

  public static EventInfo fromRawEvent(Event event) {
    return new EventInfo(event.name, event.origin, event.params.toBundle(), event.timestamp);
  }

  public final Event toRawEvent() {
    Bundle copy = new Bundle(params);
    EventParams props = new EventParams(copy);
    return new Event(name, props, origin, timestamp);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("origin=");
    sb.append(origin);
    sb.append(",name=");
    sb.append(name);
    sb.append(",params=");
    // params must be non-null, or toString throws NullPointerException.
    sb.append(params.toString());
    return sb.toString();
  }
}
