/*
 * The constructor builds the uploader, remote config store and serializer at once, while start()
 * hands the building of the other components to the worker through taskExecutor(). Events arrive
 * through processEvent and wait in pendingEvents until Uploader.upload drains them under the same
 * lock. Conditional properties and per-app user attributes are held only in memory. processEvent,
 * the user-attribute setters and scheduleUpload each call prepare() first, which defers to the app
 * controller.
 */
package app.analytics;

import app.util.TimeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The upload-side hub: builds the upload components on the worker, keeps the events handed to it
 * until an upload pass takes them, and schedules the uploads.
 */
public final class UploadManager {
    /** Delay of the first upload after start-up, in milliseconds. */
    public static final long FIRST_UPLOAD_DELAY_MS = 1000L;

    public final AppContext appContext;
    public PlayStoreVersionChecker playStoreChecker;
    public AnalyticsDatabase database;
    public AnalyticsPrefs prefs;
    public NetworkStateChecker networkState;
    public ConsentManager consentManager;
    public HeartbeatManager heartbeatManager;
    public BatchTracker batchTracker;
    public ConfigSource configStore;
    public int createdCount;
    public int readyCount;
    /**
     * Volatile so that requireInitialized, which may run on another thread, sees the value the
     * worker last wrote.
     */
    public volatile boolean initialized;
    public final Uploader uploader;
    public final UploadSerializer serializer;
    public UploadTask uploadTask;
    /**
     * Guarded by its own monitor; Uploader.upload copies and clears it under the same lock, so an
     * event added between the copy and the clear cannot be lost.
     */
    public final List<Event> pendingEvents = new ArrayList<>();
    public final List<ConditionalProperty> conditionalProperties = new ArrayList<>();
    /**
     * Keyed by app id, then by attribute name; the inner maps are made on demand by
     * userAttributes(identity).
     */
    public final Map<String, Map<String, UserAttribute>> userAttributes = new HashMap<>();
    public AppIdentity identity;

    public UploadManager(AppContext appContext) {
        this.appContext = appContext;
        this.uploader = new Uploader(new ComponentHolder(appContext), this);
        RemoteConfigStore store = new RemoteConfigStore(this);
        store.initialize();
        this.configStore = store;
        this.serializer = new UploadSerializer(this);
        serializer.initialize();
    }

    /** Builds and opens the upload components on the worker. */
    public final void start(StartupParams params) {
        // Returns at once; the component setup runs later on the executor, so callers cannot
        // assume the components exist when this returns.
        taskExecutor().enqueue(new ComponentInitTask(this, params));
    }

    /**
     * Throws unless the component exists and is initialized, and the manager has finished its
     * start-up.
     */
    public static void requireInitialized(BaseMeasurementService component) {
        // The checks run in order, so the message names the first unmet condition; for example, an
        // initialized component whose manager is still starting gets "UploadManager is not
        // initialized".
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
        if (!component.uploadManager.initialized) {
            throw new IllegalStateException("UploadManager is not initialized");
        }
    }

    public final AppController taskExecutor() {
        return appContext.taskExecutor();
    }

    public final MessageLogger logger() {
        return appContext.logger();
    }

    public final TimeProvider identityProvider() {
        return appContext.identityProvider();
    }

    public final Config getConfig() {
        return appContext.config;
    }

    public final void prepare() {
        taskExecutor().prepare();
    }

    public final EventFactory getEventFactory() {
        return appContext.getEventDispatcher();
    }

    /** Queues an event of an app for the next upload pass. */
    public final void processEvent(Event event, String appId) {
        prepare();
        // Shares the lock with Uploader.upload, so an add cannot interleave with that pass's
        // copy-and-clear.
        synchronized (pendingEvents) {
            pendingEvents.add(event);
        }
    }

    public final Map<String, UserAttribute> userAttributes(AppIdentity identity) {
        Map<String, UserAttribute> attributes = userAttributes.get(identity.appId);
        // The first call for an app creates its map. A LinkedHashMap keeps first-insertion order,
        // and re-putting an existing name keeps that name's original place.
        if (attributes == null) {
            attributes = new LinkedHashMap<>();
            userAttributes.put(identity.appId, attributes);
        }
        return attributes;
    }

    public final void setUserAttribute(UserAttribute attribute, AppIdentity identity) {
        prepare();
        // Keyed by name, so this replaces any earlier attribute with the same name.
        userAttributes(identity).put(attribute.name, attribute);
    }

    public final void deleteUserAttribute(UserAttribute attribute, AppIdentity identity) {
        prepare();
        // Removing a name that is not stored leaves the map unchanged.
        userAttributes(identity).remove(attribute.name);
    }

    public final void scheduleUpload() {
        prepare();
        // The task is created on the first call and reused afterwards; each call schedules it
        // again with FIRST_UPLOAD_DELAY_MS, which is 1000 ms.
        if (uploadTask == null) {
            uploadTask = new UploadTask(uploader, appContext);
        }
        uploadTask.schedule(FIRST_UPLOAD_DELAY_MS);
    }
}
