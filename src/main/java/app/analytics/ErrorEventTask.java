/*
 * Builds an event from the given name and params stamped with the current wall-clock time, then
 * passes it to the upload manager for processing under the same name.
 */
package app.analytics;

import app.ads.UploadManagerHolder;

import android.os.Bundle;

import java.util.Objects;

public final class ErrorEventTask implements Runnable {
  public final UploadManagerHolder app;
  public final String name;
  public final Bundle params;

  public ErrorEventTask(UploadManagerHolder app, String name, Bundle params) {
    this.app = app;
    this.name = name;
    this.params = params;
  }

  @Override
  public final void run() {
    EventFactory factory = app.uploadManager.getEventFactory();
    long now = System.currentTimeMillis();
    v1.DefaultClock clock = (v1.DefaultClock) app.uploadManager.identityProvider();
    clock.getClass();
    Event event = factory.createEvent(name, "_err", params, "auto", now, false);

    // A null event from the factory throws NullPointerException here instead of reaching
    // processEvent.
    Objects.requireNonNull(event, "null reference");
    app.uploadManager.processEvent(event, name);
  }
}
