/*
 * Builds the upload manager's sub-components in a fixed order, marks the manager initialized,
 * opens the database, records a session start time if none is stored, and schedules an upload.
 * Each component is constructed with the manager, initialized, and only then stored in its field,
 * so each later step finds the earlier components already set.
 */
package app.analytics;

import java.util.Objects;

public final class ComponentInitTask implements Runnable {
  public final UploadManager component;

  public ComponentInitTask(UploadManager component, StartupParams params) {
    this.component = component;
  }

  @Override
  public final void run() {
    UploadManager um = component;
    um.taskExecutor().prepare();
    um.playStoreChecker = new PlayStoreVersionChecker(um);
    AnalyticsDatabase database = new AnalyticsDatabase(um);
    database.initialize();
    um.database = database;

    Config config = um.getConfig();
    ConfigSource store = um.configStore;
    // The config store must already be set on the manager; a null store throws
    // NullPointerException before prefs or any later component is created.
    Objects.requireNonNull(store, "null reference");
    config.store = store;
    AnalyticsPrefs prefs = new AnalyticsPrefs(um);
    prefs.initialize();
    um.prefs = prefs;
    NetworkStateChecker connectionState = new NetworkStateChecker(um);
    connectionState.initialize();
    um.networkState = connectionState;
    ConsentManager consentManager = new ConsentManager(um);
    consentManager.initialize();
    um.consentManager = consentManager;
    HeartbeatManager heartbeatManager = new HeartbeatManager(um);
    heartbeatManager.initialize();
    um.heartbeatManager = heartbeatManager;
    um.batchTracker = new BatchTracker(um);

    // A mismatch between the created and ready counters is only logged; the manager is still
    // marked initialized and startup continues.
    if (um.createdCount != um.readyCount) {
      um.logger().errorLogger.log("Not all upload components initialized", um.createdCount, um.readyCount);
    }

    um.initialized = true;

    um.taskExecutor().prepare();
    UploadManager.requireInitialized(um.database);
    um.database.open();

    // A start time of 0 means none was stored, so the current wall-clock time is recorded only in
    // that case.
    if (um.prefs.sessionTracker.getStartTime() == 0) {
      SessionTracker tracker = um.prefs.sessionTracker;
      ((v1.DefaultClock) um.identityProvider()).getClass();
      tracker.setStartTime(System.currentTimeMillis());
    }

    um.scheduleUpload();
  }
}
