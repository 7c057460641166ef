package util.sequences;

import COMK.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Drains a sequence into a list.
 */
public final class SequenceCollectionsKt extends IteratorSequences {
    public static final List toList(Sequence sequence) {
        ArrayList elements = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            elements.add(it.next());
        }
        // The elements are collected in iteration order, which consumes a single-pass sequence,
        // and the resulting list is passed to AppUtils.singletonOrEmpty.
        return AppUtils.singletonOrEmpty(elements);
    }
}
