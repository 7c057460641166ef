package analytics.proto;

import marker.ConstructorTag;

/**
 * Builder over a FilterResults message; every mutator checks mutability first and returns this so
 * calls can be chained.
 */
public final class CollectionBuilder extends MessageDescriptorBase implements MessageOrBuilder {

    public CollectionBuilder() {
        super(FilterResults.getDefaultInstance());
    }

    /**
     * The tag argument is ignored; this builds the same default-instance state as the no-argument
     * constructor.
     */
    public CollectionBuilder(ConstructorTag tag) {
        super(FilterResults.getDefaultInstance());
    }

    public final CollectionBuilder addAllItems(Iterable iterable) {
        // Every mutator calls ensureMutable before touching the shared instance, so edits never
        // land on an instance another holder still sees.
        ensureMutable();
        FilterResults.addAllItems((FilterResults) this.instance, iterable);
        return this;
    }

    public final CollectionBuilder clearItems() {
        ensureMutable();
        FilterResults.clearItems((FilterResults) this.instance);
        return this;
    }
    
    public final CollectionBuilder resetItems() {
        ensureMutable();
        FilterResults.resetItems((FilterResults) this.instance);
        return this;
    }

    public final CollectionBuilder finishItems() {
        ensureMutable();
        FilterResults.finishItems((FilterResults) this.instance);
        return this;
    }

    public final CollectionBuilder replaceItems(Iterable iterable) {
        ensureMutable();
        FilterResults.replaceItems((FilterResults) this.instance, iterable);
        return this;
    }

    /**
     * Passes the index through as given; any range check happens in FilterResults.
     */
    public final CollectionBuilder setIndex(int i) {
        ensureMutable();
        FilterResults.setIndex((FilterResults) this.instance, i);
        return this;
    }

    public final CollectionBuilder clearAll() {
        ensureMutable();
        FilterResults.clearAll((FilterResults) this.instance);
        return this;
    }

    public final CollectionBuilder addAllExtras(Iterable iterable) {
        ensureMutable();
        FilterResults.addAllExtras((FilterResults) this.instance, iterable);
        return this;
    }

    public final CollectionBuilder appendAll(Iterable iterable) {
        ensureMutable();
        FilterResults.appendAll((FilterResults) this.instance, iterable);
        return this;
    }

    /**
     * The index goes straight to FilterResults; no bounds check is done here.
     */
    public final CollectionBuilder removeAt(int i) {
        ensureMutable();
        FilterResults.removeAt((FilterResults) this.instance, i);
        return this;
    }
}
