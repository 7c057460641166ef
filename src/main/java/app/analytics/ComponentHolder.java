/*
 * Base for components that reach shared services through a single AppContext. Every accessor
 * defers to that context. Subclasses use pauseTasks and drainTasks to pause or drain its task
 * executor.
 */
package app.analytics;

import android.content.Context;

import java.util.Objects;

import org.checkerframework.dataflow.qual.Pure;

import app.util.TimeProvider;
import com.onesignal.NotificationManagerHandle;

/**
 * Wraps an AppContext and forwards task-executor control and the AppComponents accessors to it.
 */
public class ComponentHolder implements AppComponents {
    /**
     * Shared context that every accessor and task call delegates to.
     */
    public final AppContext appComponents;

    @Override // app.analytics.AppComponents
    @Pure
    public final Context context() {
        return this.appComponents.context();
    }

    /**
     * Calls drain() on the context's task executor.
     */
    public void drainTasks() {
        this.appComponents.taskExecutor().drain();
    }

    @Override // app.analytics.AppComponents
    @Pure
    public final TimeProvider identityProvider() {
        return this.appComponents.identityProvider();
    }

    @Override // app.analytics.AppComponents
    @Pure
    public final AppController taskExecutor() {
        return this.appComponents.taskExecutor();
    }

    @Override // app.analytics.AppComponents
    @Pure
    public final MessageLogger logger() {
        return this.appComponents.logger();
    }

    @Override // app.analytics.AppComponents
    @Pure
    public final NotificationManagerHandle notificationManager() {
        return this.appComponents.notificationManager();
    }

    public ComponentHolder(AppContext appContext) {
        // A null context fails here with "null reference" rather than at the first forwarded call.
        Objects.requireNonNull(appContext, "null reference");
        this.appComponents = appContext;
    }

    /**
     * Calls pause() on the context's task executor; UploadTask and ResetTask call it before their
     * work.
     */
    public void pauseTasks() {
        this.appComponents.taskExecutor().pause();
    }
}
