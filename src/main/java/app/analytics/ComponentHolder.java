package app.analytics;

import android.content.Context;

import java.util.Objects;

import org.checkerframework.dataflow.qual.Pure;

import app.util.IdentityProvider;
import com.onesignal.b_2;

/**
 * Wraps an AppContext and forwards task-executor control to it; the AppComponents accessors here
 * throw rather than return.
 */
public class ComponentHolder implements AppComponents {
    public final AppContext appComponents;

    @Override // app.analytics.AppComponents
    @Pure
    public final Context context() {
        // Calling this throws a NullPointerException.
        throw null;
    }

    public void drainTasks() {
        this.appComponents.taskExecutor().drain();
    }

    @Override // app.analytics.AppComponents
    @Pure
    public final IdentityProvider identityProvider() {
        throw null;
    }

    @Override // app.analytics.AppComponents
    @Pure
    public final AppController taskExecutor() {
        throw null;
    }

    @Override // app.analytics.AppComponents
    @Pure
    public final MessageLogger logger() {
        throw null;
    }

    @Override // app.analytics.AppComponents
    @Pure
    public final b_2 notificationManager() {
        throw null;
    }

    public ComponentHolder(AppContext appContext) {
        // The context is required, because every forwarding method dereferences it.
        Objects.requireNonNull(appContext, "null reference");
        this.appComponents = appContext;
    }

    public void pauseTasks() {
        this.appComponents.taskExecutor().pause();
    }
}
