package util.sequences;

import checks.NullChecks;

import java.util.Iterator;

public class IteratorSequences extends NullChecks {
    public static final Sequence asSequence(Iterator it) {
        Sequence iteratorIterable = new IteratorIterable(it);
        // The iterator can be walked only once, so the sequence is wrapped in
        // ConstrainedOnceSequence.
        return !(iteratorIterable instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence(iteratorIterable) : iteratorIterable;
    }
}
