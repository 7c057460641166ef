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
    AtomicReference ref = this.resultRef;
    String event = this.name;
    String param = this.value;
    boolean flag = this.flag;

    // The service is prepared and initialized before the identity is read, because the queued task
    // depends on that identity.
    service.pauseTasks();
    service.checkInitialized();

    AppIdentity identity = service.getIdentity(false);
    ConditionalTask task = new ConditionalTask(service, ref, event, param, identity, flag);
    service.execute(task);
  }
}
