/*
 * Caches each app's remote configuration, loading it lazily from the apps table and replacing it
 * when a new download arrives. loadConfig and storeConfig both parse the bytes with parseConfig,
 * normalize event names and derive per-event flags and sampling rates in processEventConfig,
 * register any EES program through loadEesPrograms, and fill the parallel maps keyed by app ID.
 * storeConfig also rewrites audience filter names, replaces the app's event and property filter
 * rows in one SQLite transaction, trims old audience filter values, and writes a reduced copy of
 * the config back to the apps row. Most query methods call loadConfig first and must run off the
 * main thread.
 */
package app.analytics;

import app.ads.EventNameResolver;
import app.ads.RawConfig;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import analytics.proto.Audience;
import analytics.proto.ConfigProperty;
import analytics.proto.EesProgram;
import analytics.proto.EventConfig;
import analytics.proto.EventConfigBuilder;
import analytics.proto.EventCriterion;
import analytics.proto.EventCriterionBuilder;
import analytics.proto.EventFilter;
import analytics.proto.Experiment;
import analytics.proto.ParseException;
import analytics.proto.ProgramActivity;
import analytics.proto.ProgramLoadException;
import analytics.proto.ProgramRunner;
import analytics.proto.PropertyCriterion;
import analytics.proto.RemoteConfig;
import analytics.proto.RemoteConfigBuilder;

import analytics.proto.MessageDescriptorBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class RemoteConfigStore extends BaseMeasurementService implements ConfigSource {
    /**
     * Per-app caches, all keyed by app ID and filled together by loadConfig or storeConfig;
     * appParams maps each config property key to its value, as built by buildPropertyMap.
     */
    public final MapTypes.ArrayMap appParams = new MapTypes.ArrayMap<>();
    /**
     * Holds, per app, the set of experiment IDs collected by processEventConfig.
     */
    public final MapTypes.ArrayMap eventNameSets = new MapTypes.ArrayMap<>();
    /**
     * Per-app map from event name to TRUE for event configs whose conversion flag is set;
     * isBlacklisted reads it.
     */
    public final MapTypes.ArrayMap booleanFlags = new MapTypes.ArrayMap<>();
    /**
     * Per-app map from event name to TRUE for event configs whose purchase flag is set;
     * isConversionEvent reads it.
     */
    public final MapTypes.ArrayMap purchaseFlags = new MapTypes.ArrayMap<>();
    /**
     * Parsed config per app; a non-null entry is what loadConfig treats as already loaded.
     */
    public final MapTypes.ArrayMap rawConfigs = new MapTypes.ArrayMap<>();
    public final MapTypes.ArrayMap gmpAppIds = new MapTypes.ArrayMap<>();
    public final MapTypes.ArrayMap lastModifiedTimes = new MapTypes.ArrayMap<>();
    public final MapTypes.ArrayMap eTags = new MapTypes.ArrayMap<>();
    /**
     * Per-app map from event name to sampling rate, holding only rates in the range 2 to 65535.
     */
    public final MapTypes.ArrayMap samplingRates = new MapTypes.ArrayMap<>();
    /**
     * Holds the EES program runners per app; loadEesPrograms adds to it and evicts from it under a
     * lock on this object.
     */
    public final ProgramLoader programLoader = new ProgramLoader(this);
    public final TaskRunners.Task taskRunner = new TaskRunners.Task(this, 11);

    public RemoteConfigStore(UploadManager uploadManager) {
        super(uploadManager);
    }

    @Override
    public final void onReady() {
    }

    /**
     * Returns 1, meaning no sampling, when the app has no rate map or the event has no entry;
     * otherwise returns the stored rate, which processEventConfig has already limited to 2..65535.
     */
    public final int getSamplingRate(String appId, String eventName) {
        this.checkNotMainThread();
        this.loadConfig(appId);
        Map rates = (Map) this.samplingRates.getOrDefault(appId, null);
        if(rates != null) {
            Integer rate = (Integer) rates.get(eventName);
            if(rate == null) {
                return 1;
            }

            return (int) rate;
        }

        return 1;
    }

    /**
     * Loads the config if needed and returns the cached message, or null when the app has no
     * stored config.
     */
    public final RemoteConfig getRemoteConfig(String appId) {
        this.ensureInitialized();
        this.checkNotMainThread();
        Preconditions.Preconditions.checkNotEmpty(appId);
        this.loadConfig(appId);
        return (RemoteConfig) this.rawConfigs.getOrDefault(appId, null);
    }

    /**
     * Only the first EES program in the config is used. Its runner gets three built-in functions
     * bound to this store and app ID before loading, so the program can read remote config, app
     * metadata and log through this service. If loading throws, the error is logged and the
     * program loader is left unchanged, so a program loaded earlier for the app stays registered.
     */
    public final void loadEesPrograms(String appId, RemoteConfig config) {
        if(config.getEesProgramsCount() != 0) {
            this.appComponents.logger().verboseLogger.log("EES programs found", Integer.valueOf(config.getEesProgramsCount()));
            EesProgram program = (EesProgram) config.getEesProgramsList().get(0);
            try {
                ProgramRunner runner = new ProgramRunner();
                runner.addFunction("internal.remoteConfig", new RemoteConfigFunction(this, appId));
                runner.addFunction("internal.appMetadata", new AppMetadataFunction(this, appId));
                runner.addFunction("internal.logger", new LoggerFunction(this));
                runner.load(program);
                this.programLoader.loadProgram(appId, runner);
                this.appComponents.logger().verboseLogger.log("EES program loaded for appId, activities", appId, program.getProgram().getActivityCount());
                for(ProgramActivity activity: program.getProgram().getActivityList()) {
                    this.appComponents.logger().verboseLogger.log("EES program activity", activity.getActivityName());
                }
            }
            catch(ProgramLoadException e) {
                this.appComponents.logger().errorLogger.log("Failed to load EES program. appId", appId);
            }

            // Returning here skips the eviction below, which runs only when the config has no
            // programs.
            return;
        }

        // No program in this config: evict any previously loaded one.
        Objects.requireNonNull(appId, "key == null");
        // Removal and the size decrement happen under the loader's lock so the count stays equal
        // to the number of entries in its map.
        synchronized(this.programLoader) {
            if(this.programLoader.map.remove(appId) != null) {
                this.programLoader.size--;
            }
        }
    }

    /**
     * Never returns null: null input, a parse error or any runtime exception during merging all
     * yield the default, empty RemoteConfig instance, so callers can build on the result without
     * checks.
     */
    public final RemoteConfig parseConfig(String appId, byte[] data) {
        if(data == null) {
            return RemoteConfig.getDefaultInstance();
        }

        try {
            RemoteConfig config = (RemoteConfig)((RemoteConfigBuilder) UploadSerializer.mergeFrom(RemoteConfig.newBuilder(), data)).build();
            // Version and GMP app ID are logged as null when the message lacks those fields,
            // rather than their default values.
            this.appComponents.logger().verboseLogger.log("Parsed config. version, gmp_app_id", config.hasVersion() ? Long.valueOf(config.getVersion()) : null, config.hasGmpAppId() ? config.getGmpAppId() : null);
            return config;
        }
        catch(ParseException | RuntimeException e) {
            this.appComponents.logger().warnLogger.log("Unable to merge remote config. appId", MessageLogger.wrapString(appId), e);
            return RemoteConfig.getDefaultInstance();
        }
    }

    /**
     * Returns null both when the app has no config and when the key is absent from its properties.
     */
    @Override
    public final String getConfigString(String appId, String key) {
        this.checkNotMainThread();
        this.loadConfig(appId);
        Map params = (Map) this.appParams.getOrDefault(appId, null);
        if(params != null) {
            return (String) params.get(key);
        }

        return null;
    }

    /**
     * Replaces the app's config with newly downloaded bytes. The caches are updated first, then
     * the audience filters are rewritten and stored, and only then is the reduced config written
     * to the apps row. If data is null, parseConfig yields the empty config, so every cache and
     * the filter tables are reset to empty for the app.
     */
    public final void storeConfig(String appId, byte[] data, String lastModifiedTime, String eTag) {
        this.ensureInitialized();
        this.checkNotMainThread();
        Preconditions.Preconditions.checkNotEmpty(appId);
        // processEventConfig may rewrite event names in this builder, so the EES program, the
        // caches and the stored bytes below all see the resolved names.
        RemoteConfigBuilder configBuilder = this.parseConfig(appId, data).toBuilder();
        this.processEventConfig(appId, configBuilder);
        this.loadEesPrograms(appId, (RemoteConfig) configBuilder.build());
        this.rawConfigs.put(appId, (RemoteConfig) configBuilder.build());
        this.gmpAppIds.put(appId, ((RemoteConfig) configBuilder.instance).getAppId());
        this.lastModifiedTimes.put(appId, lastModifiedTime);
        this.eTags.put(appId, eTag);
        this.appParams.put(appId, RemoteConfigStore.buildPropertyMap((RemoteConfig) configBuilder.build()));
        AnalyticsDatabase database = this.uploadManager.database;
        UploadManager.requireInitialized(database);
        // A mutable copy of the audience list, so audiences whose filter names get rewritten can
        // be replaced in place while the config itself stays untouched.
        ArrayList audiences = new ArrayList<>(Collections.unmodifiableList(((RemoteConfig) configBuilder.instance).getAudiencesList()));
        int audienceIndex;
        for(audienceIndex = 0; audienceIndex < audiences.size(); ++audienceIndex) {
            MessageDescriptorBase audienceBuilder = ((Audience) audiences.get(audienceIndex)).toBuilder();
            // The event filter pass rewrites both the event name and each parameter name of every
            // criterion that has a mapping.
            if(((Audience) audienceBuilder.instance).getEventFilterCount() != 0) {
                int filterIndex;
                for(filterIndex = 0; filterIndex < ((Audience) audienceBuilder.instance).getEventFilterCount(); ++filterIndex) {
                    MessageDescriptorBase criterionBuilder = ((Audience) audienceBuilder.instance).getEventFilter(filterIndex).toBuilder();
                    // The clone collects the changes while criterionBuilder stays unchanged, so
                    // parameter indexes read from it keep matching those written to the clone.
                    MessageDescriptorBase updatedCriterion = (EventCriterionBuilder) criterionBuilder.clone();
                    boolean changed = false;
                    // A non-null result is the name to store in place of the configured event
                    // name; null leaves the name as it is.
                    String resolvedEventName = EventNameResolver.resolve(((EventCriterion) criterionBuilder.instance).getEventName());
                    if(resolvedEventName != null) {
                        updatedCriterion.ensureMutable();
                        EventCriterion.setEventName((EventCriterion) updatedCriterion.instance, resolvedEventName);
                        changed = true;
                    }

                    int paramIndex;
                    for(paramIndex = 0; paramIndex < ((EventCriterion) criterionBuilder.instance).getParamCount(); ++paramIndex) {
                        EventFilter param = ((EventCriterion) criterionBuilder.instance).getParam(paramIndex);
                        // Looks the parameter name up in the public and internal parameter name
                        // tables; a non-null result is the replacement name.
                        String matchedName = ValueMatcher.Matcher.match(param.getParamName(), ParamNames.Tables.PUBLIC, ParamNames.Tables.INTERNAL);
                        if(matchedName != null) {
                            MessageDescriptorBase paramBuilder = param.toBuilder();
                            paramBuilder.ensureMutable();
                            EventFilter.setParamName((EventFilter) paramBuilder.instance, matchedName);
                            EventFilter updatedParam = (EventFilter) paramBuilder.build();
                            updatedCriterion.ensureMutable();
                            EventCriterion.setParam((EventCriterion) updatedCriterion.instance, paramIndex, updatedParam);
                            changed = true;
                        }
                    }

                    if(changed) {
                        audienceBuilder.ensureMutable();
                        Audience.setEventFilter((Audience) audienceBuilder.instance, filterIndex, (EventCriterion) updatedCriterion.build());
                        // audienceBuilder accumulates every change, so each set stores the
                        // audience with all rewrites made so far, and the last one holds them all.
                        audiences.set(audienceIndex, (Audience) audienceBuilder.build());
                    }
                }
            }

            // Property filters go through the same renaming, using the user property name tables
            // instead.
            if(((Audience) audienceBuilder.instance).getPropertyFilterCount() != 0) {
                int filterIndex;
                for(filterIndex = 0; filterIndex < ((Audience) audienceBuilder.instance).getPropertyFilterCount(); ++filterIndex) {
                    PropertyCriterion propertyFilter = ((Audience) audienceBuilder.instance).getPropertyFilter(filterIndex);
                    String matchedName = ValueMatcher.Matcher.match(propertyFilter.getPropertyName(), UserPropertyNames.Tables.PUBLIC, UserPropertyNames.Tables.INTERNAL);
                    if(matchedName != null) {
                        MessageDescriptorBase propertyBuilder = propertyFilter.toBuilder();
                        propertyBuilder.ensureMutable();
                        PropertyCriterion.setPropertyName((PropertyCriterion) propertyBuilder.instance, matchedName);
                        audienceBuilder.ensureMutable();
                        Audience.setPropertyFilter((Audience) audienceBuilder.instance, filterIndex, (PropertyCriterion) propertyBuilder.build());
                        // Storing the rebuilt audience after each change keeps the list entry up
                        // to date even if a later filter in the same audience needs no rewrite.
                        audiences.set(audienceIndex, (Audience) audienceBuilder.build());
                    }
                }
            }
        }

        database.ensureInitialized();
        database.checkNotMainThread();
        Preconditions.Preconditions.checkNotEmpty(appId);
        SQLiteDatabase transactionDatabase = database.getWritableDatabase();
        // Everything up to setTransactionSuccessful runs in one transaction; if any step throws,
        // endTransaction in the finally block rolls back, leaving the previous filter rows in
        // place.
        transactionDatabase.beginTransaction();
        try {
            database.ensureInitialized();
            database.checkNotMainThread();
            Preconditions.Preconditions.checkNotEmpty(appId);
            SQLiteDatabase filterDatabase = database.getWritableDatabase();
            // All of the app's existing filters are dropped first, so the tables end up holding
            // only audiences from this config.
            filterDatabase.delete("property_filters", "app_id=?", new String[]{appId});
            filterDatabase.delete("event_filters", "app_id=?", new String[]{appId});
            // The label lets the ID checks below skip the whole audience from inside the nested
            // filter loops.
            audienceLoop:
            for(Audience audience: (ArrayList<Audience>) audiences) {
                database.ensureInitialized();
                database.checkNotMainThread();
                Preconditions.Preconditions.checkNotEmpty(appId);
                Preconditions.Preconditions.checkNotNull(audience);
                // Audiences without an ID are skipped entirely and store no filters.
                if(!audience.hasAudienceId()) {
                    database.appComponents.logger().warnLogger.log("Audience with no ID. appId", MessageLogger.wrapString(appId));
                    continue;
                }

                int audienceId = audience.getAudienceId();
                // Every filter needs an ID, otherwise the whole audience is skipped.
                for(EventCriterion criterion: (List<EventCriterion>) audience.getEventFilterList()) {
                    if(!criterion.hasFilterId()) {
                        database.appComponents.logger().warnLogger.log("Event filter with no ID. Audience definition ignored. appId, audienceId", MessageLogger.wrapString(appId), audienceId);
                        continue audienceLoop;
                    }
                }

                for(PropertyCriterion criterion: (List<PropertyCriterion>) audience.getPropertyFilterList()) {
                    if(!criterion.hasFilterId()) {
                        database.appComponents.logger().warnLogger.log("Property filter with no ID. Audience definition ignored. appId, audienceId", MessageLogger.wrapString(appId), audienceId);
                        continue audienceLoop;
                    }
                }

                // Becomes false when any filter of this audience cannot be stored; the audience's
                // rows are then removed below.
                boolean stored = true;
                for(EventCriterion criterion: (List<EventCriterion>) audience.getEventFilterList()) {
                    database.ensureInitialized();
                    database.checkNotMainThread();
                    Preconditions.Preconditions.checkNotEmpty(appId);
                    Preconditions.Preconditions.checkNotNull(criterion);
                    // An empty event name invalidates the whole audience, not just this filter.
                    if(criterion.getEventName().isEmpty()) {
                        database.appComponents.logger().warnLogger.log("Event filter had no event name. Audience definition ignored. appId, audienceId, filterId", MessageLogger.wrapString(appId), audienceId, String.valueOf(criterion.hasFilterId() ? Integer.valueOf(criterion.getFilterId()) : null));
                        stored = false;
                        break;
                    }

                    // The full criterion is stored serialized in the data column; the other
                    // columns copy out fields used for lookup, with null where the message lacks
                    // the field.
                    byte[] filterData = criterion.toByteArray();
                    ContentValues values = new ContentValues();
                    values.put("app_id", appId);
                    values.put("audience_id", Integer.valueOf(audienceId));
                    values.put("filter_id", criterion.hasFilterId() ? Integer.valueOf(criterion.getFilterId()) : null);
                    values.put("event_name", criterion.getEventName());
                    values.put("session_scoped", criterion.hasSessionScoped() ? Boolean.valueOf(criterion.getSessionScoped()) : null);
                    values.put("data", filterData);
                    try {
                        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row
                        // colliding with an existing key replaces it; insertWithOnConflict returns
                        // -1 when nothing was inserted.
                        if(database.getWritableDatabase().insertWithOnConflict("event_filters", null, values, 5) == -1L) {
                            database.appComponents.logger().errorLogger.log("Failed to insert event filter (got -1). appId", MessageLogger.wrapString(appId));
                        }
                    }
                    catch(SQLiteException e) {
                        database.appComponents.logger().errorLogger.log("Error storing event filter. appId", MessageLogger.wrapString(appId), e);
                        stored = false;
                        break;
                    }
                }

                // Property filters are only written when all event filters of the audience
                // succeeded.
                if(stored) {
                    for(PropertyCriterion criterion: (List<PropertyCriterion>) audience.getPropertyFilterList()) {
                        database.ensureInitialized();
                        database.checkNotMainThread();
                        Preconditions.Preconditions.checkNotEmpty(appId);
                        Preconditions.Preconditions.checkNotNull(criterion);
                        // As with event filters, an empty property name invalidates the whole
                        // audience.
                        if(criterion.getPropertyName().isEmpty()) {
                            database.appComponents.logger().warnLogger.log("Property filter had no property name. Audience definition ignored. appId, audienceId, filterId", MessageLogger.wrapString(appId), audienceId, String.valueOf(criterion.hasFilterId() ? Integer.valueOf(criterion.getFilterId()) : null));
                            stored = false;
                            break;
                        }

                        byte[] filterData = criterion.toByteArray();
                        ContentValues values = new ContentValues();
                        values.put("app_id", appId);
                        values.put("audience_id", Integer.valueOf(audienceId));
                        values.put("filter_id", criterion.hasFilterId() ? Integer.valueOf(criterion.getFilterId()) : null);
                        values.put("property_name", criterion.getPropertyName());
                        values.put("session_scoped", criterion.hasSessionScoped() ? Boolean.valueOf(criterion.getSessionScoped()) : null);
                        values.put("data", filterData);
                        try {
                            // Here a -1 result also marks the audience as failed, so its rows are
                            // removed below.
                            if(database.getWritableDatabase().insertWithOnConflict("property_filters", null, values, 5) == -1L) {
                                database.appComponents.logger().errorLogger.log("Failed to insert property filter (got -1). appId", MessageLogger.wrapString(appId));
                                stored = false;
                                break;
                            }
                        }
                        catch(SQLiteException e) {
                            database.appComponents.logger().errorLogger.log("Error storing property filter. appId", MessageLogger.wrapString(appId), e);
                            stored = false;
                            break;
                        }
                    }
                }

                // On any failure this deletes only the rows for this audience ID; other audiences
                // in the same config keep their filters.
                if(!stored) {
                    // Drop the partially stored filters of this audience.
                    database.ensureInitialized();
                    database.checkNotMainThread();
                    Preconditions.Preconditions.checkNotEmpty(appId);
                    SQLiteDatabase cleanupDatabase = database.getWritableDatabase();
                    cleanupDatabase.delete("property_filters", "app_id=? and audience_id=?", new String[]{appId, String.valueOf(audienceId)});
                    cleanupDatabase.delete("event_filters", "app_id=? and audience_id=?", new String[]{appId, String.valueOf(audienceId)});
                }
            }

            // Collects every audience's ID, with null for an audience that has none, for the
            // pruning step below.
            ArrayList audienceIds = new ArrayList<>();
            for(Audience audience: (ArrayList<Audience>) audiences) {
                audienceIds.add(audience.hasAudienceId() ? Integer.valueOf(audience.getAudienceId()) : null);
            }

            Preconditions.Preconditions.checkNotEmpty(appId);
            database.ensureInitialized();
            database.checkNotMainThread();
            SQLiteDatabase valuesDatabase = database.getWritableDatabase();
            // The label lets a query error or a missing audience ID abandon pruning while still
            // committing the filter changes above.
            pruneFilterValues: {
                long filterValueCount;
                try {
                    filterValueCount = database.queryForLong("select count(1) from audience_filter_values where app_id=?", new String[]{appId});
                }
                catch(SQLiteException e) {
                    database.appComponents.logger().errorLogger.log("Database error querying filters. appId", MessageLogger.wrapString(appId), e);
                    break pruneFilterValues;
                }

                // The configured limit is clamped to 0..2000; for example, a configured 5000
                // becomes 2000 and -3 becomes 0.
                int maxFilterValues = Math.max(0, Math.min(2000, database.appComponents.config.getInt(appId, ConfigRegistry.MAX_FILTER_VALUES)));
                if(filterValueCount > maxFilterValues) {
                    ArrayList idStrings = new ArrayList<>();
                    for(int i = 0; i < audienceIds.size(); i++) {
                        Integer id = (Integer) audienceIds.get(i);
                        // A single audience without an ID skips pruning entirely, since the
                        // exclusion list would be incomplete.
                        if(id == null) {
                            break pruneFilterValues;
                        }

                        idStrings.add(Integer.toString(id.intValue()));
                    }

                    String joinedIds = TextUtils.join(",", idStrings);
                    // The subquery orders the app's rows for audiences not in this config by
                    // rowid, newest first; limit -1 means no limit in SQLite, and the offset skips
                    // the newest maxFilterValues rows. For example, with a limit of 2000 and 2500
                    // such rows, the 500 oldest are chosen, and every row sharing their audience
                    // IDs is deleted.
                    StringBuilder whereClause = new StringBuilder()
                            .append("audience_id in (select audience_id from audience_filter_values where app_id=? and audience_id not in ")
                            .append("(" + joinedIds + ")").append(" order by rowid desc limit -1 offset ?)");
                    String[] whereArgs = {appId, Integer.toString(maxFilterValues)};
                    valuesDatabase.delete("audience_filter_values", whereClause.toString(), whereArgs);
                }
            }

            // Marks the work for commit; without this call, endTransaction rolls everything back.
            transactionDatabase.setTransactionSuccessful();
        }
        finally {
            transactionDatabase.endTransaction();
        }

        byte[] configData;
        try {
            // stripForStorage reduces the message in place before serializing, so the final cache
            // entry below also holds the reduced config.
            configBuilder.ensureMutable();
            RemoteConfig.stripForStorage((RemoteConfig) configBuilder.instance);
            configData = ((RemoteConfig) configBuilder.build()).toByteArray();
        }
        catch(RuntimeException e) {
            this.appComponents.logger().warnLogger.log("Unable to serialize reduced-size config. Storing full config instead. appId", MessageLogger.wrapString(appId), e);
            // Falls back to the bytes exactly as downloaded when the reduced config cannot be
            // serialized.
            configData = data;
        }

        AnalyticsDatabase configDatabase = this.uploadManager.database;
        UploadManager.requireInitialized(configDatabase);
        Preconditions.Preconditions.checkNotEmpty(appId);
        configDatabase.checkNotMainThread();
        configDatabase.ensureInitialized();
        ContentValues configValues = new ContentValues();
        configValues.put("remote_config", configData);
        configValues.put("config_last_modified_time", lastModifiedTime);
        // The ETag column is only written when the ETag setting is on, matching loadConfig, which
        // only reads it under the same setting.
        if(configDatabase.appComponents.config.isEnabled(null, ConfigRegistry.ETAG_ENABLED)) {
            configValues.put("e_tag", eTag);
        }

        try {
            // update returns the number of rows changed; 0 means no apps row exists for this app,
            // which is logged, and nothing is inserted.
            if(configDatabase.getWritableDatabase().update("apps", configValues, "app_id = ?", new String[]{appId}) == 0L) {
                configDatabase.appComponents.logger().errorLogger.log("Failed to update remote config (got 0). appId", MessageLogger.wrapString(appId));
            }
        }
        catch(SQLiteException e) {
            configDatabase.appComponents.logger().errorLogger.log("Error storing remote config. appId", MessageLogger.wrapString(appId), e);
        }

        // Replaces the earlier cache entry with the reduced config, which is also what loadConfig
        // would parse from the stored bytes.
        this.rawConfigs.put(appId, (RemoteConfig) configBuilder.build());
    }

    /**
     * True only when the config property is exactly the string "1"; a missing property or any
     * other value counts as false.
     */
    public final boolean isInternalBlacklisted(String appId) {
        return "1".equals(this.getConfigString(appId, "measurement.upload.blacklist_internal"));
    }

    public final boolean isPublicBlacklisted(String appId) {
        return "1".equals(this.getConfigString(appId, "measurement.upload.blacklist_public"));
    }

    /**
     * Internal and public event names are blocked wholesale when the matching property is "1";
     * otherwise the answer comes from the per-event flags set by processEventConfig, defaulting to
     * false.
     */
    public final boolean isBlacklisted(String appId, String event) {
        this.checkNotMainThread();
        this.loadConfig(appId);
        if(this.isInternalBlacklisted(appId) && EventUtils.isInternalName(event)) {
            return true;
        }

        if(this.isPublicBlacklisted(appId) && EventUtils.isPublicName(event)) {
            return true;
        }

        Map flags = (Map) this.booleanFlags.getOrDefault(appId, null);
        if(flags != null) {
            Boolean flag = (Boolean) flags.get(event);
            if(flag == null) {
                return false;
            }

            return flag.booleanValue();
        }

        return false;
    }

    /**
     * Only a non-null cached config counts as loaded. When the database holds no config, every
     * cache is set to null, so the next call queries the database again instead of treating the
     * app as loaded.
     */
    public final void loadConfig(String appId) {
        this.ensureInitialized();
        this.checkNotMainThread();
        Preconditions.Preconditions.checkNotEmpty(appId);
        if(this.rawConfigs.getOrDefault(appId, null) != null) {
            return;
        }

        AnalyticsDatabase database = this.uploadManager.database;
        UploadManager.requireInitialized(database);
        Preconditions.Preconditions.checkNotEmpty(appId);
        database.checkNotMainThread();
        database.ensureInitialized();
        RawConfig rawConfig = null;
        Cursor cursor = null;
        try {
            cursor = database.getWritableDatabase().query("apps", new String[]{"remote_config", "config_last_modified_time", "e_tag"}, "app_id=?", new String[]{appId}, null, null, null);
            // Only the first row is used; extra rows for the same app are logged and ignored.
            if(cursor.moveToFirst()) {
                byte[] blob = cursor.getBlob(0);
                String lastModified = cursor.getString(1);
                // The ETag column is read only when the ETag setting is on; otherwise null is
                // kept.
                String storedETag = database.appComponents.config.isEnabled(null, ConfigRegistry.ETAG_ENABLED) ? cursor.getString(2) : null;
                if(cursor.moveToNext()) {
                    database.appComponents.logger().errorLogger.log("Got multiple records for app config, expected one. appId", MessageLogger.wrapString(appId));
                }

                // A row whose config blob is null is treated the same as no row at all.
                if(blob != null) {
                    rawConfig = new RawConfig(blob, lastModified, storedETag, 2);
                }
            }
        }
        catch(SQLiteException e) {
            database.appComponents.logger().errorLogger.log("Error querying remote config. appId", MessageLogger.wrapString(appId), e);
            // A query error is treated like a missing config, so the caches are cleared below.
            rawConfig = null;
        }
        finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        // Each cache gets an explicit null entry, leaving no data from an older config for this
        // app.
        if(rawConfig == null) {
            this.appParams.put(appId, null);
            this.booleanFlags.put(appId, null);
            this.eventNameSets.put(appId, null);
            this.purchaseFlags.put(appId, null);
            this.rawConfigs.put(appId, null);
            this.gmpAppIds.put(appId, null);
            this.lastModifiedTimes.put(appId, null);
            this.eTags.put(appId, null);
            this.samplingRates.put(appId, null);
            return;
        }

        // Mirrors the parsing half of storeConfig but stores nothing to the database, since these
        // bytes came from it.
        RemoteConfigBuilder configBuilder = this.parseConfig(appId, (byte[]) rawConfig.bytes).toBuilder();
        this.processEventConfig(appId, configBuilder);
        this.appParams.put(appId, RemoteConfigStore.buildPropertyMap((RemoteConfig) configBuilder.build()));
        this.rawConfigs.put(appId, (RemoteConfig) configBuilder.build());
        this.loadEesPrograms(appId, (RemoteConfig) configBuilder.build());
        this.gmpAppIds.put(appId, ((RemoteConfig) configBuilder.instance).getAppId());
        this.lastModifiedTimes.put(appId, (String) rawConfig.lastModified);
        this.eTags.put(appId, (String) rawConfig.eTag);
    }

    /**
     * Rebuilds the per-event maps from scratch on each call, so events dropped from the config
     * lose their flags. Event configs whose names resolve to another name are rewritten in the
     * config builder itself, which changes what callers later cache and store.
     */
    public final void processEventConfig(String appId, RemoteConfigBuilder config) {
        HashSet experimentIds = new HashSet<>();
        MapTypes.SimpleArrayMap flaggedEvents = new MapTypes.ArrayMap<>();
        MapTypes.SimpleArrayMap purchaseEvents = new MapTypes.ArrayMap<>();
        MapTypes.SimpleArrayMap eventSamplingRates = new MapTypes.ArrayMap<>();
        Iterator iterator = Collections.unmodifiableList(((RemoteConfig) config.instance).getExperimentsList()).iterator();
        while(iterator.hasNext()) {
            Experiment experiment = (Experiment) iterator.next();
            // Each experiment ID is added once; duplicate IDs collapse in the set.
            experimentIds.add(experiment.getId());
        }

        int index;
        for(index = 0; index < ((RemoteConfig) config.instance).getEventConfigsCount(); ++index) {
            EventConfigBuilder eventConfig = ((RemoteConfig) config.instance).getEventConfigAt(index).toBuilder();
            // Configs with an empty event name are logged and skipped: they are not renamed and
            // add nothing to the maps.
            if(eventConfig.getEventName().isEmpty()) {
                this.appComponents.logger().warnLogger.log("EventConfig contained null event name");
            }
            else {
                // The name is kept from before resolution; the conversion flag below is keyed by
                // this name.
                String eventName = eventConfig.getEventName();
                String resolvedName = EventNameResolver.resolve(eventConfig.getEventName());
                // An empty or null resolution leaves the configured name in place.
                if(!TextUtils.isEmpty(resolvedName)) {
                    eventConfig.ensureMutable();
                    EventConfig.setEventName((EventConfig) eventConfig.instance, resolvedName);
                    config.ensureMutable();
                    // The rebuilt event config replaces the entry at the same index, so the config
                    // keeps its order and count of event configs.
                    RemoteConfig.setEventConfig((RemoteConfig) config.instance, index, (EventConfig) eventConfig.build());
                }

                // A flag counts only when present and true; an absent flag and an explicit false
                // are treated alike.
                if(((EventConfig) eventConfig.instance).hasConversionFlag() && ((EventConfig) eventConfig.instance).getConversionFlag()) {
                    flaggedEvents.put(eventName, Boolean.TRUE);
                }

                if(((EventConfig) eventConfig.instance).hasPurchaseFlag() && ((EventConfig) eventConfig.instance).getPurchaseFlag()) {
                    purchaseEvents.put(eventConfig.getEventName(), Boolean.TRUE);
                }

                if(((EventConfig) eventConfig.instance).hasSamplingRate()) {
                    // Rates below 2 or above 65535 are logged and dropped; for example, 1 is
                    // rejected while 10 is stored, and dropped events fall back to 1 in
                    // getSamplingRate.
                    if(eventConfig.getSamplingRate() < 2 || eventConfig.getSamplingRate() > 65535) {
                        this.appComponents.logger().warnLogger.log("Invalid sampling rate. Event name, sample rate", eventConfig.getEventName(), Integer.valueOf(eventConfig.getSamplingRate()));
                    }
                    else {
                        eventSamplingRates.put(eventConfig.getEventName(), Integer.valueOf(eventConfig.getSamplingRate()));
                    }
                }
            }
        }

        // All four maps are replaced together at the end, so readers see the results of one full
        // pass.
        this.eventNameSets.put(appId, experimentIds);
        this.booleanFlags.put(appId, flaggedEvents);
        this.purchaseFlags.put(appId, purchaseEvents);
        this.samplingRates.put(appId, eventSamplingRates);
    }

    /**
     * Reads only the cache without calling loadConfig, so it returns false for an app whose config
     * has not been loaded yet, as well as for an empty app ID.
     */
    public final boolean hasEesProgram(String appId) {
        if(TextUtils.isEmpty(appId)) {
            return false;
        }

        RemoteConfig config = (RemoteConfig) this.rawConfigs.getOrDefault(appId, null);
        if(config == null) {
            return false;
        }

        return config.getEesProgramsCount() != 0;
    }

    /**
     * Returns null when the app has no stored config.
     */
    public final String getGmpAppId(String appId) {
        this.checkNotMainThread();
        this.loadConfig(appId);
        return (String) this.gmpAppIds.getOrDefault(appId, null);
    }

    /**
     * A missing config counts as disabled.
     */
    public final boolean isConfigEnabled(String appId) {
        this.checkNotMainThread();
        RemoteConfig config = this.getRemoteConfig(appId);
        if(config == null) {
            return false;
        }

        return config.isEnabled();
    }

    /**
     * ecommerce_purchase, purchase and refund are always treated as conversions; any other event
     * is one only when its purchase flag was set in the config, and false when the app has no
     * config.
     */
    public final boolean isConversionEvent(String appId, String event) {
        this.checkNotMainThread();
        this.loadConfig(appId);
        if("ecommerce_purchase".equals(event)) {
            return true;
        }

        if(!("purchase".equals(event)) && !("refund".equals(event))) {
            Map flags = (Map) this.purchaseFlags.getOrDefault(appId, null);
            if(flags != null) {
                Boolean flag = (Boolean) flags.get(event);
                if(flag == null) {
                    return false;
                }

                return flag.booleanValue();
            }

            return false;
        }

        return true;
    }

    /**
     * Turns the config's property list into a key-to-value map; when a key appears more than once,
     * the later property's value replaces the earlier one.
     */
    public static final Map buildPropertyMap(RemoteConfig config) {
        MapTypes.ArrayMap properties = new MapTypes.ArrayMap<>();
        for(ConfigProperty property: config.getPropertiesList()) {
            properties.put(property.getKey(), property.getValue());
        }

        return properties;
    }
}
