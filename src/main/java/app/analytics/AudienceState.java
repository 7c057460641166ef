/*
 * Keeps one app's per-audience filter state and turns it into an upload proto. merge folds an
 * AudienceUpdate into the state by its id: two bitsets of flags, the latest timestamp per index,
 * and a list of second values per sequence index. toProto reads the same containers to build an
 * AudienceMembership with nested FilterResults. The first constructor starts a fresh, enabled
 * state with empty containers. The second rebuilds a state from stored data, marks it not enabled
 * and keeps the stored summary.
 */
package app.analytics;

import app.measurement.ExperimentFlags;
import analytics.proto.MessageDescriptorBase;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AudienceState {
    public final AudienceHost components;
    /**
     * Bit per id, written from the update's filterValue; an update without one leaves the bit as
     * it is.
     */
    public BitSet booleanFilters;
    /**
     * Bit per id, written from the update's enabledValue.
     */
    public BitSet booleanOverrides;
    /**
     * Integer id to Long seconds; merge only ever raises a stored value.
     */
    public Map timestamps;
    /**
     * Integer id to a List of Long seconds, created the first time an id gets a list value.
     */
    public MapTypes.ArrayMap listMap;
    public String appId;
    public boolean enabled;
    /**
     * Stored results passed to the restoring constructor; toProto copies it into the proto only
     * when it is non-null.
     */
    public analytics.proto.FilterResults summary;

    public final void merge(AudienceUpdate audienceUpdate) {
        int id = audienceUpdate.getId();
        Boolean enabledValue = audienceUpdate.enabledValue;
        if (enabledValue != null) {
            this.booleanOverrides.set(id, enabledValue.booleanValue());
        }
        Boolean filterValue = audienceUpdate.filterValue;
        if (filterValue != null) {
            this.booleanFilters.set(id, filterValue.booleanValue());
        }
        if (audienceUpdate.timestampValue != null) {
            Long previous = (Long) this.timestamps.get(Integer.valueOf(id));
            // Timestamps are kept in seconds.
            long seconds = audienceUpdate.timestampValue.longValue() / 1000;
            // Keeps the larger value: a stored 1700 with an update of 1699999 ms (1699 s) stays
            // 1700. Integer division drops the remainder, so 1999 ms becomes 1 s.
            if (previous == null || seconds > previous.longValue()) {
                this.timestamps.put(Integer.valueOf(id), Long.valueOf(seconds));
            }
        }
        if (audienceUpdate.listValue != null) {
            List list = (List) this.listMap.getOrDefault(Integer.valueOf(id), null);
            if (list == null) {
                list = new ArrayList();
                this.listMap.put(Integer.valueOf(id), list);
            }
            // A reset clears the list before the new value is added, so afterwards the list holds
            // only that value.
            if (audienceUpdate.isReset()) {
                list.clear();
            }
            ExperimentFlags.load();
            // With the consentChecks flag on, shouldClearList also empties the list before the
            // add.
            if (this.components.appComponents.config.isEnabled(this.appId, ConfigRegistry.consentChecks) && audienceUpdate.shouldClearList()) {
                list.clear();
            }
            ExperimentFlags.load();
            // With the same flag on, a value already present is not added again. With it off,
            // duplicates pile up: for example, 5500 ms added twice gives [5, 5].
            boolean deduplicate = this.components.appComponents.config.isEnabled(this.appId, ConfigRegistry.consentChecks);
            Long seconds = Long.valueOf(audienceUpdate.listValue.longValue() / 1000);
            if (deduplicate) {
                if (!list.contains(seconds)) {
                    list.add(seconds);
                }
            } else {
                list.add(seconds);
            }
        }
    }

    public final analytics.proto.AudienceMembership toProto(int audienceId) {
        ArrayList timestampList;
        List sequenceList;
        // Every setter is preceded by ensureMutable on the builder whose instance it writes.
        MessageDescriptorBase builder = analytics.proto.AudienceMembership.newBuilder();
        builder.ensureMutable();
        analytics.proto.AudienceMembership.setAudienceId((analytics.proto.AudienceMembership) builder.instance, audienceId);
        builder.ensureMutable();
        analytics.proto.AudienceMembership.setEnabled((analytics.proto.AudienceMembership) builder.instance, this.enabled);
        if (this.summary != null) {
            builder.ensureMutable();
            analytics.proto.AudienceMembership.setSummary((analytics.proto.AudienceMembership) builder.instance, this.summary);
        }
        MessageDescriptorBase resultsBuilder = analytics.proto.FilterResults.newBuilder();
        // Each bitset is converted by UploadSerializer.toLongList before it is stored in the
        // results.
        List filterBits = UploadSerializer.toLongList(this.booleanFilters);
        resultsBuilder.ensureMutable();
        analytics.proto.FilterResults.setBooleanFilters((analytics.proto.FilterResults) resultsBuilder.instance, filterBits);
        List overrideBits = UploadSerializer.toLongList(this.booleanOverrides);
        resultsBuilder.ensureMutable();
        analytics.proto.FilterResults.setBooleanOverrides((analytics.proto.FilterResults) resultsBuilder.instance, overrideBits);
        // A null timestamps map leaves the timestamps field unset, and entries with null values
        // are skipped.
        if (this.timestamps == null) {
            timestampList = null;
        } else {
            ArrayList timestampItems = new ArrayList(this.timestamps.size());
            for (Integer key : (Set<Integer>) this.timestamps.keySet()) {
                int index = key.intValue();
                Long value = (Long) this.timestamps.get(Integer.valueOf(index));
                if (value != null) {
                    MessageDescriptorBase timestampBuilder = analytics.proto.DynamicFilterTimestamp.newBuilder();
                    timestampBuilder.ensureMutable();
                    analytics.proto.DynamicFilterTimestamp.setIndex((analytics.proto.DynamicFilterTimestamp) timestampBuilder.instance, index);
                    timestampBuilder.ensureMutable();
                    analytics.proto.DynamicFilterTimestamp.setTimestamp((analytics.proto.DynamicFilterTimestamp) timestampBuilder.instance, value.longValue());
                    timestampItems.add((analytics.proto.DynamicFilterTimestamp) timestampBuilder.build());
                }
            }
            timestampList = timestampItems;
        }
        if (timestampList != null) {
            resultsBuilder.ensureMutable();
            analytics.proto.FilterResults.setTimestamps((analytics.proto.FilterResults) resultsBuilder.instance, timestampList);
        }
        // A null listMap still sets sequence filters, as an empty list.
        if (this.listMap == null) {
            sequenceList = Collections.emptyList();
        } else {
            ArrayList sequenceItems = new ArrayList(this.listMap.size);
            for (Integer key : (Iterable<Integer>) this.listMap.keySet()) {
                MessageDescriptorBase sequenceBuilder = analytics.proto.SequenceFilterTimestamp.newBuilder();
                int index = key.intValue();
                sequenceBuilder.ensureMutable();
                analytics.proto.SequenceFilterTimestamp.setSequenceIndex((analytics.proto.SequenceFilterTimestamp) sequenceBuilder.instance, index);
                List values = (List) this.listMap.getOrDefault(key, null);
                if (values != null) {
                    // Sorts the stored list in place, so the state's own list is left sorted too.
                    Collections.sort(values);
                    sequenceBuilder.ensureMutable();
                    analytics.proto.SequenceFilterTimestamp.setValues((analytics.proto.SequenceFilterTimestamp) sequenceBuilder.instance, values);
                }
                // An index whose list is null is still emitted, with no values.
                sequenceItems.add((analytics.proto.SequenceFilterTimestamp) sequenceBuilder.build());
            }
            sequenceList = sequenceItems;
        }
        resultsBuilder.ensureMutable();
        analytics.proto.FilterResults.setSequenceFilters((analytics.proto.FilterResults) resultsBuilder.instance, sequenceList);
        builder.ensureMutable();
        analytics.proto.AudienceMembership.setFilterResults((analytics.proto.AudienceMembership) builder.instance, (analytics.proto.FilterResults) resultsBuilder.build());
        return (analytics.proto.AudienceMembership) builder.build();
    }

    /**
     * Fresh state: enabled, no summary, empty bitsets and maps.
     */
    public AudienceState(AudienceHost audienceHost, String appId) {
        this.components = audienceHost;
        this.appId = appId;
        this.enabled = true;
        this.booleanFilters = new BitSet();
        this.booleanOverrides = new BitSet();
        this.timestamps = new MapTypes.ArrayMap();
        this.listMap = new MapTypes.ArrayMap();
    }

    /**
     * Restores from stored data. The bitsets and timestamp map are kept as the given references.
     * Each single Long in listValues becomes a new one-element list. enabled is false, and the
     * summary is kept for toProto.
     */
    public AudienceState(AudienceHost audienceHost, String appId, analytics.proto.FilterResults filterResults, BitSet booleanFilters, BitSet booleanOverrides, Map timestamps, Map listValues) {
        this.components = audienceHost;
        this.appId = appId;
        this.booleanFilters = booleanFilters;
        this.booleanOverrides = booleanOverrides;
        this.timestamps = timestamps;
        this.listMap = new MapTypes.ArrayMap();
        for (Integer key : (Set<Integer>) listValues.keySet()) {
            ArrayList values = new ArrayList();
            values.add((Long) listValues.get(key));
            this.listMap.put(key, values);
        }
        this.enabled = false;
        this.summary = filterResults;
    }
}
