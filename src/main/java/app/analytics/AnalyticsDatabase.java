/*
 * Manages analytics.db through an SQLiteOpenHelper at schema version 1, whose onCreate makes four
 * tables on first open: per-app remote config with its last-modified time and e_tag, event
 * filters, property filters, and stored results per app and audience. queryForLong reads single
 * numbers through getWritableDatabase.
 */
package app.analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The measurement database: the apps' stored configs and their audience filters.
 */
public final class AnalyticsDatabase extends BaseMeasurementService {
    public static final String NAME = "analytics.db";

    /**
     * Created in the constructor, but no database file is opened until getWritableDatabase is
     * first called.
     */
    public final SQLiteOpenHelper helper;

    public AnalyticsDatabase(UploadManager uploadManager) {
        super(uploadManager);
        helper = new SQLiteOpenHelper(uploadManager.appContext.context, NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE apps (app_id TEXT PRIMARY KEY, remote_config BLOB, config_last_modified_time INTEGER, e_tag TEXT)");
                // The composite primary key lets one app store many filters for the same event,
                // told apart by audience id and filter id.
                db.execSQL("CREATE TABLE event_filters (app_id TEXT NOT NULL, audience_id INTEGER NOT NULL, filter_id INTEGER NOT NULL, event_name TEXT NOT NULL, session_scoped BOOLEAN, data BLOB NOT NULL, PRIMARY KEY (app_id, event_name, audience_id, filter_id))");
                db.execSQL("CREATE TABLE property_filters (app_id TEXT NOT NULL, audience_id INTEGER NOT NULL, filter_id INTEGER NOT NULL, property_name TEXT NOT NULL, session_scoped BOOLEAN, data BLOB NOT NULL, PRIMARY KEY (app_id, property_name, audience_id, filter_id))");
                db.execSQL("CREATE TABLE audience_filter_values (app_id TEXT NOT NULL, audience_id INTEGER NOT NULL, current_results BLOB, PRIMARY KEY (app_id, audience_id))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public final void onReady() {
    }

    /** Opens the database, creating its tables on first use. */
    public final void open() {
        getWritableDatabase();
    }

    public final SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    /**
     * Returns column 0 of the first row as a long, e.g. the count from a SELECT COUNT(*) query; an
     * empty result throws SQLiteException, and the finally block closes the cursor either way.
     */
    public final long queryForLong(String sql, String[] args) {
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().rawQuery(sql, args);
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
            throw new SQLiteException("Database returned empty set");
        } finally {
            // The null check covers rawQuery or getWritableDatabase throwing before any cursor
            // exists.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
