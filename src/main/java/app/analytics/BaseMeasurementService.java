package app.analytics;

import android.os.Looper;

/**
 * Base of the upload-side components. Creating one counts it with the upload manager, and
 * initialize counts it as ready, once.
 */
public abstract class BaseMeasurementService {
    public final UploadManager uploadManager;
    public final AppContext appComponents;
    public boolean initialized;

    public BaseMeasurementService(UploadManager uploadManager) {
        this.uploadManager = uploadManager;
        this.appComponents = uploadManager.appContext;
        // Counted at construction, so createdCount and readyCount differ while a component waits
        // for initialize.
        uploadManager.createdCount++;
    }

    /** Runs once, when the component is initialized. */
    public abstract void onReady();

    /**
     * onReady runs before the count and flag change. If it throws, the component stays
     * uninitialized and initialize may be called again.
     */
    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onReady();
        uploadManager.readyCount++;
        initialized = true;
    }

    public final void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Throws when called on the main thread, whatever state the component is in.
     */
    public final void checkNotMainThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Call not expected from main thread");
        }
    }
}
