/*
 * Checks that a Sequence made from an iterator can be traversed only once. Mapping it through
 * TransformingSequence and walking it with SequenceIterable yields 1, 2, 3, and a second traversal
 * through toList throws IllegalStateException. toList returns lists that reject add, and an empty
 * source gives an empty list.
 */
package util.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SequencesTest {

    @Test
    public void mapsAnIteratorOnceIntoAList() {
        Sequence words = IteratorSequences.asSequence(List.of("a", "bb", "ccc").iterator());
        Sequence<Integer> lengths = new TransformingSequence<String, Integer>(words, String::length);
        List<Object> seen = new ArrayList<>();
        new SequenceIterable(lengths).forEach(seen::add);
        assertEquals(List.of(1, 2, 3), seen);
        assertThrows(IllegalStateException.class, () -> SequenceCollectionsKt.toList(lengths));
    }

    @Test
    public void toListGivesReadOnlyLists() {
        List single = SequenceCollectionsKt.toList(IteratorSequences.asSequence(List.of("x").iterator()));
        assertEquals(List.of("x"), single);
        assertThrows(UnsupportedOperationException.class, () -> single.add("y"));
        assertEquals(List.of(), SequenceCollectionsKt.toList(IteratorSequences.asSequence(List.of().iterator())));
    }
}
