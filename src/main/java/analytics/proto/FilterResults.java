package analytics.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import marker.ConstructorTag;

/**
 * Message of an audience's filter results: four repeated fields, results and status (filter ids as
 * longs), dynamic filter timestamps and sequence filter timestamps. Its builder is
 * {@link CollectionBuilder}; the builder's method names map to the fields as follows:
 * results: addAllItems (= setBooleanFilters), clearItems; status: replaceItems
 * (= setBooleanOverrides), resetItems; dynamic filter timestamps: addAllExtras (= setTimestamps),
 * clearAll, setIndex (remove at); sequence filter timestamps: appendAll (= setSequenceFilters),
 * finishItems, removeAt.
 */
public final class FilterResults extends ProtoMessage {
    private static final FilterResults DEFAULT_INSTANCE = new FilterResults();

    private List results = Collections.emptyList();
    private List status = Collections.emptyList();
    private List dynamicFilterTimestamps = Collections.emptyList();
    private List sequenceFilterTimestamps = Collections.emptyList();

    public static FilterResults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CollectionBuilder newBuilder() {
        return new CollectionBuilder((ConstructorTag) null);
    }

    private static List plus(List list, Iterable values) {
        ArrayList copy = new ArrayList(list);
        for (Object value : values) {
            copy.add(value);
        }
        return copy;
    }

    private static List without(List list, int index) {
        ArrayList copy = new ArrayList(list);
        copy.remove(index);
        return copy;
    }

    public int getResultsCount() {
        return results.size();
    }

    public List getResultsList() {
        return Collections.unmodifiableList(results);
    }

    public int getStatusCount() {
        return status.size();
    }

    public List getStatusList() {
        return Collections.unmodifiableList(status);
    }

    public int getDynamicFilterTimestampsCount() {
        return dynamicFilterTimestamps.size();
    }

    public List getDynamicFilterTimestampsList() {
        return Collections.unmodifiableList(dynamicFilterTimestamps);
    }

    public int getSequenceFilterTimestampsCount() {
        return sequenceFilterTimestamps.size();
    }

    public List getSequenceFilterTimestampsList() {
        return Collections.unmodifiableList(sequenceFilterTimestamps);
    }

    public static void addAllItems(FilterResults message, Iterable values) {
        message.results = plus(message.results, values);
    }

    public static void clearItems(FilterResults message) {
        message.results = Collections.emptyList();
    }

    public static void replaceItems(FilterResults message, Iterable values) {
        message.status = plus(message.status, values);
    }

    public static void resetItems(FilterResults message) {
        message.status = Collections.emptyList();
    }

    public static void addAllExtras(FilterResults message, Iterable values) {
        message.dynamicFilterTimestamps = plus(message.dynamicFilterTimestamps, values);
    }

    public static void clearAll(FilterResults message) {
        message.dynamicFilterTimestamps = Collections.emptyList();
    }

    public static void setIndex(FilterResults message, int index) {
        message.dynamicFilterTimestamps = without(message.dynamicFilterTimestamps, index);
    }

    public static void appendAll(FilterResults message, Iterable values) {
        message.sequenceFilterTimestamps = plus(message.sequenceFilterTimestamps, values);
    }

    public static void finishItems(FilterResults message) {
        message.sequenceFilterTimestamps = Collections.emptyList();
    }

    public static void removeAt(FilterResults message, int index) {
        message.sequenceFilterTimestamps = without(message.sequenceFilterTimestamps, index);
    }

    public static void setBooleanFilters(FilterResults message, List values) {
        addAllItems(message, values);
    }

    public static void setBooleanOverrides(FilterResults message, List values) {
        replaceItems(message, values);
    }

    public static void setTimestamps(FilterResults message, List values) {
        addAllExtras(message, values);
    }

    public static void setSequenceFilters(FilterResults message, List values) {
        appendAll(message, values);
    }
}
