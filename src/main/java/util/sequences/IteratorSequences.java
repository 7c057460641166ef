/*
 * Turns an iterator into a Sequence, wrapping it in ConstrainedOnceSequence unless it already is
 * one.
 */
package util.sequences;

import checks.NullChecks;

import java.util.Iterator;

public class IteratorSequences extends NullChecks {
    public static final Sequence asSequence(Iterator iterator) {
        Sequence sequence = new IteratorSequence(iterator);
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence(sequence) : sequence;
    }
}
