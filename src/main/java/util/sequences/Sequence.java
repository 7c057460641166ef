package util.sequences;

import java.util.Iterator;

/**
 * Minimal iterable abstraction that returns an iterator on request.
 */
public interface Sequence<T> {
    Iterator<T> iterator();
}
