/*
 * Sends one conditional user property through the service's upload client, or logs and drops it
 * when no client is connected. With skipPayload set, upload receives null instead of the property,
 * and finishUpload follows every upload.
 */
package app.analytics;

public final class ConditionalPropertyUploadTask implements Runnable {
  public final AnalyticsService service;
  public final AppIdentity session;
  public final boolean skipPayload;
  public final ConditionalProperty property;

  public ConditionalPropertyUploadTask(
      AnalyticsService service,
      AppIdentity session,
      boolean skipPayload,
      ConditionalProperty property) {
    this.service = service;
    this.session = session;
    this.skipPayload = skipPayload;
    this.property = property;
  }

  @Override
  public final void run() {
    UploadClient client = service.uploadClient;
    if (client == null) {
      service.appComponents.logger().errorLogger.log("Discarding data. Failed to send conditional user property to service");
    } else {
      // The session must be non-null whenever a client exists.
      Preconditions.Preconditions.checkNotNull(session);
      service.upload(client, skipPayload ? (ConditionalProperty) null : property, session);
      service.finishUpload();
    }
  }
}
