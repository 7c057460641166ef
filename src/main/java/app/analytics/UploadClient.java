package app.analytics;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The analytics service's binding to the upload side: what it sends lands at the upload manager,
 * and queries are answered from there, on the worker.
 */
public final class UploadClient {
    public final UploadManager manager;

    public UploadClient(UploadManager manager) {
        this.manager = manager;
    }

    /** Registers the app, with its row in the database; an event given with it is handed on for upload. */
    public final void logEvent(Event event, AppIdentity identity) {
        // The identity is set first so the insert and the event below belong to this app.
        manager.identity = identity;
        ContentValues app = new ContentValues();
        app.put("app_id", identity.appId);
        // When the insert conflicts with an existing row it is skipped instead of failing, so
        // registering the same app again is harmless.
        manager.database.getWritableDatabase().insertWithOnConflict("apps", null, app, SQLiteDatabase.CONFLICT_IGNORE);
        // A null event only registers the app.
        if (event != null) {
            manager.processEvent(event, identity.appId);
        }
    }

    public final void setConditionalProperty(ConditionalProperty property, AppIdentity identity) {
        manager.identity = identity;
        if (property != null) {
            manager.conditionalProperties.add(property);
        }
    }

    /** The conditional properties of an origin (any origin when null) with a name (any when null). */
    public final List<ConditionalProperty> getConditionalProperties(String origin, String name, AppIdentity identity) {
        manager.prepare();
        // The result is a new list, so callers may change it without touching the manager's list.
        List<ConditionalProperty> found = new ArrayList<>();
        for (ConditionalProperty property : manager.conditionalProperties) {
            // A null origin or name matches everything; otherwise matching is exact and
            // case-sensitive.
            if ((origin == null || origin.equals(property.origin)) && (name == null || name.equals(property.name))) {
                found.add(property);
            }
        }
        return found;
    }

    /**
     * The app's user attributes of an origin (any when null) whose names start with the prefix;
     * internal ones (names starting with "_") only when asked for.
     */
    public final List<UserAttribute> getUserAttributes(String origin, String prefix, boolean includeInternal, AppIdentity identity) {
        manager.prepare();
        List<UserAttribute> found = new ArrayList<>();
        // An app not seen before gets an empty map here, so the loop finds nothing.
        for (UserAttribute attribute : manager.userAttributes(identity).values()) {
            // A null prefix matches every name, and so does an empty one, since every string
            // starts with it.
            if ((origin == null || origin.equals(attribute.origin)) && (prefix == null || attribute.name.startsWith(prefix))
                    && (includeInternal || !attribute.name.startsWith("_"))) {
                found.add(attribute);
            }
        }
        return found;
    }
}
