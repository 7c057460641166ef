package markers;

/** Marks a read-only view. */
public interface CollectionMarker {
}
