package app.analytics;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Works like EventDispatchTask, but queues a ConditionalTask that also carries the boolean flag.
 */
public final class FlaggedEventTask implements Runnable {
  public final AppComponent component;
  public final AtomicReference resultRef;
  public final String name;
  public final String value;
  public final boolean flag;

  public FlaggedEventTask(AppComponent component, AtomicReference resultRef, String name, String value, boolean flag) {
    this.component = component;
    this.resultRef = resultRef;
    this.name = name;
    this.value = value;
    this.flag = flag;
  }

  @Override
  public final void run() {
    AnalyticsService service = component.appComponents.getAnalyticsService();
    // The service is prepared and initialized before the identity is read, because the queued task
    // depends on that identity.
    service.pauseTasks();
    service.checkInitialized();

    AppIdentity identity = service.getIdentity(false);
    service.execute(new ConditionalTask(service, this.resultRef, this.name, this.value, identity, this.flag));
  }
}
