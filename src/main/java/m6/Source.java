package m6;

import java.util.Comparator;

/** A source of elements that says how they are ordered and what it reads from. */
public interface Source<S, T> {

    int characteristics();

    /**
     * A raw Comparator, so no element type is bound to the ordering.
     */
    Comparator getComparator();

    String describe();
}
