package app.analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * The connection to the upload side. Work given to it before the connection is made waits, and
 * runs in order once the upload client is bound.
 */
public final class AnalyticsService extends InitializableComponent {
    public final UploadManager manager;
    public UploadClient uploadClient;
    public final List<Runnable> pendingTasks = new ArrayList<>();
    public ScreenInfo reportedScreen;
    public long lastActivity;

    public AnalyticsService(AppContext appContext, UploadManager manager) {
        super(appContext);
        this.manager = manager;
        // Registers itself on the hub before this constructor finishes.
        appContext.analyticsService = this;
    }

    @Override
    public final boolean isInitNeeded() {
        return false;
    }

    /** Binds the upload client, then runs the waiting work. */
    public final void connect() {
        pauseTasks();
        uploadClient = new UploadClient(manager);
        // Copies and clears the queue before running it. A task that calls execute then runs at
        // once, since uploadClient is already set, and never changes the list being walked.
        List<Runnable> waiting = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : waiting) {
            task.run();
        }
    }

    public final void execute(Runnable task) {
        pauseTasks();
        if (uploadClient != null) {
            task.run();
        } else {
            // Waiting tasks keep the order of their execute calls.
            pendingTasks.add(task);
        }
    }

    /** The identity of this app with its stored consent; no caller asks for the instance id. */
    public final AppIdentity getIdentity(boolean withInstanceId) {
        String appId = appComponents.context.getPackageName();
        ConsentSettings consent = ConsentComponent.storedConsent(appComponents);
        // Only the package name and stored consent vary; every other field is a fixed value. With
        // no stored consent, consentSignals is null.
        return new AppIdentity(appId, null, null, null, 0L, 0L, null, true, false, 0L, null, 0L, 0L, 0,
                true, false, null, null, 0L, null, null, consent == null ? null : consent.encode(), null, null);
    }

    public final void upload(UploadClient client, Event event, AppIdentity identity) {
        client.logEvent(event, identity);
    }

    public final void upload(UploadClient client, ConditionalProperty property, AppIdentity identity) {
        client.setConditionalProperty(property, identity);
    }

    /** Marks the time of the last call made through the connection. */
    public final void finishUpload() {
        lastActivity = appComponents.clock.now();
    }
}
