package collect;

import java.util.LinkedHashSet;

/**
 * A small insertion-ordered set.
 */
public final class CompactSet<E> extends LinkedHashSet<E> {
}
