/*
 * Builder for FilterResults. Each method calls ensureMutable, then applies the matching static
 * FilterResults mutator to the held instance and returns this, so calls chain.
 */
package analytics.proto;

import marker.ConstructorTag;

public final class FilterResultsBuilder extends MessageDescriptorBase implements MessageOrBuilder {

    /**
     * Both constructors seed the builder with the shared default FilterResults.
     */
    public FilterResultsBuilder() {
        super(FilterResults.getDefaultInstance());
    }

    /**
     * The tag is ignored; FilterResults.newBuilder calls this with null.
     */
    public FilterResultsBuilder(ConstructorTag tag) {
        super(FilterResults.getDefaultInstance());
    }

    public final FilterResultsBuilder addAllResults(Iterable iterable) {
        // ensureMutable runs first in every method here, before the instance is handed to a static
        // FilterResults mutator.
        ensureMutable();
        FilterResults.addAllResults((FilterResults) this.instance, iterable);
        return this;
    }

    public final FilterResultsBuilder clearResults() {
        ensureMutable();
        FilterResults.clearResults((FilterResults) this.instance);
        return this;
    }
    
    public final FilterResultsBuilder clearStatus() {
        ensureMutable();
        FilterResults.clearStatus((FilterResults) this.instance);
        return this;
    }

    public final FilterResultsBuilder clearSequenceFilterTimestamps() {
        ensureMutable();
        FilterResults.clearSequenceFilterTimestamps((FilterResults) this.instance);
        return this;
    }

    public final FilterResultsBuilder addAllStatus(Iterable iterable) {
        ensureMutable();
        FilterResults.addAllStatus((FilterResults) this.instance, iterable);
        return this;
    }

    /**
     * Removes the timestamp at position i; an i outside the list throws IndexOutOfBoundsException
     * from the copy's remove.
     */
    public final FilterResultsBuilder removeDynamicFilterTimestamps(int i) {
        ensureMutable();
        FilterResults.removeDynamicFilterTimestamps((FilterResults) this.instance, i);
        return this;
    }

    public final FilterResultsBuilder clearDynamicFilterTimestamps() {
        ensureMutable();
        FilterResults.clearDynamicFilterTimestamps((FilterResults) this.instance);
        return this;
    }

    /**
     * Appends to the existing dynamic filter timestamps; call clearDynamicFilterTimestamps first
     * to replace them.
     */
    public final FilterResultsBuilder addAllDynamicFilterTimestamps(Iterable iterable) {
        ensureMutable();
        FilterResults.addAllDynamicFilterTimestamps((FilterResults) this.instance, iterable);
        return this;
    }

    public final FilterResultsBuilder addAllSequenceFilterTimestamps(Iterable iterable) {
        ensureMutable();
        FilterResults.addAllSequenceFilterTimestamps((FilterResults) this.instance, iterable);
        return this;
    }

    public final FilterResultsBuilder removeSequenceFilterTimestamps(int i) {
        ensureMutable();
        FilterResults.removeSequenceFilterTimestamps((FilterResults) this.instance, i);
        return this;
    }
}
