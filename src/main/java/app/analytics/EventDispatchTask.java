package app.analytics;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs on the component's thread: it prepares the analytics service, then queues an EventTask
 * bound to the current identity.
 */
public final class EventDispatchTask implements Runnable {
  public final AppComponent component;
  public final AtomicReference resultRef;
  public final String name;
  public final String value;

  public EventDispatchTask(AppComponent component, AtomicReference resultRef, String name, String value) {
    this.component = component;
    this.resultRef = resultRef;
    this.name = name;
    this.value = value;
  }

  @Override
  public final void run() {
    AnalyticsService service = component.appComponents.getAnalyticsService();
    // pauseTasks and checkInitialized run before getIdentity, so the identity is read from a ready
    // service.
    service.pauseTasks();
    service.checkInitialized();

    AppIdentity identity = service.getIdentity(false);
    service.execute(new EventTask(service, this.resultRef, this.name, this.value, identity));
  }
}
