/*
 * Keeps each repeated field as a list that is never changed once stored. Every add or remove
 * copies the list, changes the copy and stores the copy; clear stores the shared empty list.
 * Getters wrap the current list in an unmodifiable view, so a view taken earlier keeps showing the
 * old contents after a later add, clear or remove. The static mutators change the message they are
 * given directly; FilterResultsBuilder calls them after ensureMutable.
 */
package analytics.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import marker.ConstructorTag;

/**
 * Message of an audience's filter results: four repeated fields, results and status (filter ids as
 * longs), dynamic filter timestamps and sequence filter timestamps. Its builder is
 * {@link FilterResultsBuilder}; setBooleanFilters, setBooleanOverrides, setTimestamps and
 * setSequenceFilters add to results, status, dynamic filter timestamps and sequence filter
 * timestamps.
 */
public final class FilterResults extends ProtoMessage {
    /**
     * Shared default instance, returned by getDefaultInstance and used to seed
     * FilterResultsBuilder.
     */
    private static final FilterResults DEFAULT_INSTANCE = new FilterResults();

    /**
     * Starts as the immutable empty list; the static mutators replace it and never change it in
     * place, as with the three lists below.
     */
    private List results = Collections.emptyList();
    private List status = Collections.emptyList();
    private List dynamicFilterTimestamps = Collections.emptyList();
    private List sequenceFilterTimestamps = Collections.emptyList();

    public static FilterResults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FilterResultsBuilder newBuilder() {
        // Passes a null tag; the tag constructor ignores its argument.
        return new FilterResultsBuilder((ConstructorTag) null);
    }

    /**
     * Copies the list and appends each value, e.g. [1, 2] plus [3] gives a new [1, 2, 3] and
     * leaves [1, 2] as it was.
     */
    private static List plus(List list, Iterable values) {
        ArrayList copy = new ArrayList(list);
        for (Object value : values) {
            copy.add(value);
        }
        return copy;
    }

    /**
     * The int argument selects ArrayList.remove by position, e.g. [a, b, c] without 1 gives [a,
     * c]; an index outside the list throws IndexOutOfBoundsException.
     */
    private static List without(List list, int index) {
        ArrayList copy = new ArrayList(list);
        copy.remove(index);
        return copy;
    }

    public int getResultsCount() {
        return results.size();
    }

    public List getResultsList() {
        // Read-only view of the current list; it does not follow later replacements of the field.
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

    public static void addAllResults(FilterResults message, Iterable values) {
        message.results = plus(message.results, values);
    }

    public static void clearResults(FilterResults message) {
        // Stores the shared empty list instead of clearing in place, so earlier views are
        // untouched.
        message.results = Collections.emptyList();
    }

    public static void addAllStatus(FilterResults message, Iterable values) {
        message.status = plus(message.status, values);
    }

    public static void clearStatus(FilterResults message) {
        message.status = Collections.emptyList();
    }

    public static void addAllDynamicFilterTimestamps(FilterResults message, Iterable values) {
        message.dynamicFilterTimestamps = plus(message.dynamicFilterTimestamps, values);
    }

    public static void clearDynamicFilterTimestamps(FilterResults message) {
        message.dynamicFilterTimestamps = Collections.emptyList();
    }

    public static void removeDynamicFilterTimestamps(FilterResults message, int index) {
        message.dynamicFilterTimestamps = without(message.dynamicFilterTimestamps, index);
    }

    public static void addAllSequenceFilterTimestamps(FilterResults message, Iterable values) {
        message.sequenceFilterTimestamps = plus(message.sequenceFilterTimestamps, values);
    }

    public static void clearSequenceFilterTimestamps(FilterResults message) {
        message.sequenceFilterTimestamps = Collections.emptyList();
    }

    public static void removeSequenceFilterTimestamps(FilterResults message, int index) {
        message.sequenceFilterTimestamps = without(message.sequenceFilterTimestamps, index);
    }

    /**
     * Appends to results rather than replacing them, so existing entries stay; the three set
     * methods below append in the same way.
     */
    public static void setBooleanFilters(FilterResults message, List values) {
        addAllResults(message, values);
    }

    public static void setBooleanOverrides(FilterResults message, List values) {
        addAllStatus(message, values);
    }

    public static void setTimestamps(FilterResults message, List values) {
        addAllDynamicFilterTimestamps(message, values);
    }

    public static void setSequenceFilters(FilterResults message, List values) {
        addAllSequenceFilterTimestamps(message, values);
    }
}
