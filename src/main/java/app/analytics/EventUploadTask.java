/*
 * Sends one event through the service's upload client, or logs and drops it when no client is
 * connected. With skipPayload set, upload receives null instead of the event, and finishUpload
 * follows every upload.
 */
package app.analytics;

public final class EventUploadTask implements Runnable {
  public final AnalyticsService service;
  public final AppIdentity session;
  public final boolean skipPayload;
  public final Event event;

  public EventUploadTask(
      AnalyticsService service,
      AppIdentity session,
      boolean skipPayload,
      Event event) {
    this.service = service;
    this.session = session;
    this.skipPayload = skipPayload;
    this.event = event;
  }

  @Override
  public final void run() {
    UploadClient client = service.uploadClient;
    if (client == null) {
      service.appComponents.logger().errorLogger.log("Discarding data. Failed to send event to service");
    } else {
      // The session must be non-null whenever a client exists.
      Preconditions.Preconditions.checkNotNull(session);
      service.upload(client, skipPayload ? (Event) null : event, session);
      service.finishUpload();
    }
  }
}
