/*
 * Sets up the shared analytics state for one Android context and hands it out through the
 * AppComponents getters. The constructor sets the static created flag, derives settings from the
 * package name, opens the preference store, initializes the logger, and then builds and
 * initializes the worker controller. The analytics service fills its own field when it is
 * constructed, and components report readiness through onComponentReady.
 */
package app.analytics;

import android.content.Context;

import app.util.TimeProvider;
import com.onesignal.NotificationManagerHandle;

/**
 * The analytics hub: owns the logger, the worker, the config, the clock and the preferences, and
 * counts the components created and the components ready.
 */
public final class AppContext implements AppComponents {
    public final Context context;
    public final Settings settings;
    public String logTagOverride;
    public final TimeProvider clock = new v1.DefaultClock();
    public final Config config = new Config();
    public final ParamNameMapper paramNameMapper = new ParamNameMapper();
    public final NotificationManagerHandle notifications = new NotificationManagerHandle();
    public final MetadataStore metadata = new MetadataStore();
    public final PreferenceStore storage;
    public final EventFactory eventFactory = new EventFactory(this);
    public AnalyticsService analyticsService;
    public final MessageLogger logger;
    public AppController scheduler;
    public int initCount;
    public int readyCount;
    /**
     * Volatile, so a shutdown flag written on one thread is seen by reads on other threads.
     */
    public volatile boolean shutdown;

    /**
     * Static and volatile: the constructor sets it to true, nothing in this class clears it, and
     * verifyState reads it from any thread.
     */
    public static volatile boolean created;

    public AppContext(Context context) {
        created = true;
        this.context = context;
        this.settings = new Settings(context.getPackageName());
        this.storage = new PreferenceStore(context);
        // Set before the controller is built, so worker code that calls logger(), such as the
        // dropped-task warning in enqueue, finds it set.
        this.logger = new MessageLogger(this);
        logger.initialize();
        AppController controller = new AppController(this);
        controller.forceInitialize();
        // scheduler is assigned only after forceInitialize returns, so taskExecutor gives null
        // until then.
        this.scheduler = controller;
    }

    public final void onComponentReady() {
        readyCount++;
    }

    @Override
    public final MessageLogger logger() {
        return logger;
    }

    @Override
    public final Context context() {
        return context;
    }

    @Override
    public final TimeProvider identityProvider() {
        return clock;
    }

    @Override
    public final NotificationManagerHandle notificationManager() {
        return notifications;
    }

    @Override
    public final AppController taskExecutor() {
        return scheduler;
    }

    public final boolean isShutdown() {
        return shutdown;
    }

    public final PreferenceStore getStorageManager() {
        return storage;
    }

    public final EventFactory getEventDispatcher() {
        return eventFactory;
    }

    public final AnalyticsService getAnalyticsService() {
        return analyticsService;
    }

    /** Throws unless an analytics hub was made. */
    public static void verifyState() {
        if (!created) {
            throw new IllegalStateException("AppContext not created");
        }
    }

    public final MetadataStore getMetadata() {
        return metadata;
    }

    /**
     * The app's settings; value is the package name, which the default log tag requires.
     */
    public static final class Settings {
        public final String value;

        public Settings(String value) {
            this.value = value;
        }
    }
}
