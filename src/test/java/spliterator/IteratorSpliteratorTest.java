/*
 * Drives IteratorSpliterator over a four-letter iterator. advanceOne takes one element, and
 * drainUpTo takes elements until the running count reaches its limit, so a limit of 3 after one
 * advance adds two more. A second drain with limit 10 empties the iterator, advanceOne then
 * reports false, and consumed holds 4.
 */
package spliterator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;

import org.junit.Test;

public class IteratorSpliteratorTest {

    @Test
    public void takesOneThenDrainsUpToRunningTotal() {
        // describe is the only member the anonymous subclass supplies; toString builds on it.
        IteratorSpliterator<Traversal, String> spliterator = new IteratorSpliterator<Traversal, String>() {
            @Override
            public String describe() {
                return "letters";
            }
        };
        Iterator<String> letters = List.of("a", "b", "c", "d").iterator();
        List<String> taken = new ArrayList<>();
        assertTrue(spliterator.advanceOne(letters, taken::add));
        spliterator.drainUpTo(letters, taken::add, 3);
        assertEquals(List.of("a", "b", "c"), taken);
        spliterator.drainUpTo(letters, taken::add, 10);
        assertFalse(spliterator.advanceOne(letters, taken::add));
        assertEquals(4, spliterator.consumed);
        assertEquals("spliterator for letters", spliterator.toString());
        assertEquals(Spliterator.ORDERED, spliterator.characteristics());
    }
}
