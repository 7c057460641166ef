package app.analytics;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs on the component's thread: it prepares the analytics service, then queues an ConditionalPropertiesQueryTask
 * bound to the current identity.
 */
public final class ConditionalPropertiesRequestTask implements Runnable {
  public final ConsentComponent component;
  public final AtomicReference resultRef;
  public final String origin;
  public final String name;

  public ConditionalPropertiesRequestTask(ConsentComponent component, AtomicReference resultRef, String origin, String name) {
    this.component = component;
    this.resultRef = resultRef;
    this.origin = origin;
    this.name = name;
  }

  @Override
  public final void run() {
    AnalyticsService service = component.appComponents.getAnalyticsService();
    // pauseTasks and checkInitialized run before getIdentity, so the identity is read from a ready
    // service.
    service.pauseTasks();
    service.checkInitialized();

    // The identity is taken now, on this thread, and carried into the query task.
    AppIdentity identity = service.getIdentity(false);
    // The query runs later on the service and fills resultRef; nothing here waits for it.
    service.execute(new ConditionalPropertiesQueryTask(service, this.resultRef, this.origin, this.name, identity));
  }
}
