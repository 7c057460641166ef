/*
 * The first step of a user-attribute query. It reaches the analytics service through the consent
 * component, checks that the service is initialized, and queues a UserAttributesQueryTask on the
 * service with the service's current identity.
 */
package app.analytics;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Works like ConditionalPropertiesRequestTask, but queues a UserAttributesQueryTask that also carries the includeInternal flag.
 */
public final class UserAttributesRequestTask implements Runnable {
  public final ConsentComponent component;
  public final AtomicReference resultRef;
  public final String origin;
  public final String prefix;
  public final boolean includeInternal;

  public UserAttributesRequestTask(ConsentComponent component, AtomicReference resultRef, String origin, String prefix, boolean includeInternal) {
    this.component = component;
    this.resultRef = resultRef;
    this.origin = origin;
    this.prefix = prefix;
    this.includeInternal = includeInternal;
  }

  @Override
  public final void run() {
    AnalyticsService service = component.appComponents.getAnalyticsService();
    service.pauseTasks();
    service.checkInitialized();

    AppIdentity identity = service.getIdentity(false);
    // This task never touches resultRef. The queued task writes it and notifies, so a caller
    // waiting on resultRef is woken only once that task has run.
    service.execute(new UserAttributesQueryTask(service, this.resultRef, this.origin, this.prefix, identity, this.includeInternal));
  }
}
