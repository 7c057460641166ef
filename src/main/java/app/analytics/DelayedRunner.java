/*
 * Base for one-shot delayed work: schedule cancels any pending run, stores the current time in
 * scheduledAt and posts the task after the delay; subclasses supply runTask. One handler on the
 * main looper is created lazily and shared by every instance through a static field, guarded by
 * double-checked locking on the class.
 */
package app.analytics;

import android.os.Handler;

import app.ads.DelayedRunTask;
import analytics.proto.AnalyticsHandler;

import java.util.Objects;

public abstract class DelayedRunner {
  public final AppComponents component;
  public final DelayedRunTask task;
  public volatile long scheduledAt;
  public static volatile AnalyticsHandler mainHandler;

  public DelayedRunner(AppComponents component) {
    Objects.requireNonNull(component, "null reference");
    this.component = component;
    this.task = new DelayedRunTask(this, component, 4);
  }

  public abstract void runTask();

  public final void schedule(long delayMs) {
    cancel();
    // A negative delay only cancels: nothing is posted and scheduledAt stays 0.
    if (delayMs >= 0) {
      scheduledAt = component.identityProvider().now();
      if (!getHandler().postDelayed(task, delayMs)) {
        component.logger().errorLogger.log("Failed to schedule delayed post. time", delayMs);
      }
    }
  }

  public final void cancel() {
    scheduledAt = 0;
    getHandler().removeCallbacks(task);
  }

  public final Handler getHandler() {
    if (mainHandler != null) {
      return mainHandler;
    }
    synchronized (DelayedRunner.class) {
      if (mainHandler == null) {
        mainHandler = new AnalyticsHandler(component.context().getMainLooper());
      }
      return mainHandler;
    }
  }
}
