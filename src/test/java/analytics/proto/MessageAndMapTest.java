/*
 * Tests message builders, SortedArrayMap's entry set, string keys and the shared default config
 * value. Builder edits must not reach messages built earlier or the default instance. The entry
 * set must reflect its map and write through to it. A string's keys are its indices, and the
 * default config value is created once.
 */
package analytics.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class MessageAndMapTest {

    @Test
    public void builderEditsLeaveDefaultAndBuiltMessagesUntouched() {
        FilterResultsBuilder builder = FilterResults.newBuilder();
        builder.addAllResults(List.of(1L, 2L)).addAllStatus(List.of(3L));
        FilterResults first = (FilterResults) builder.build();

        // These edits come after the first build. first must still show both results and no
        // timestamps, so build cannot share mutable lists with the builder.
        builder.clearResults().addAllSequenceFilterTimestamps(List.of("a", "b")).removeSequenceFilterTimestamps(0);
        FilterResults second = (FilterResults) builder.build();

        assertEquals(0, FilterResults.getDefaultInstance().getResultsCount());
        assertEquals(List.of(1L, 2L), first.getResultsList());
        assertEquals(0, first.getSequenceFilterTimestampsCount());
        assertEquals(0, second.getResultsCount());
        assertEquals(List.of(3L), second.getStatusList());
        assertEquals(List.of("b"), second.getSequenceFilterTimestampsList());
    }

    @Test
    public void entrySetIsALiveSortedViewOfTheMap() {
        SortedArrayMap map = new SortedArrayMap();
        map.putEntry("b", 2);
        map.putEntry("a", 1);
        map.putEntry("c", 3);
        Set entries = map.entrySet();

        // Removing through the map after taking entrySet shows that the set is a view, not a copy.
        map.remove("b");
        assertEquals(2, entries.size());
        assertFalse(entries.contains(Map.entry("b", 2)));
        // A remove with a matching key but a different value leaves the entry in place.
        assertFalse(entries.remove(Map.entry("a", 9)));
        entries.remove(Map.entry("a", 1));
        entries.add(Map.entry("d", 4));
        Iterator iterator = entries.iterator();
        iterator.next();
        // The iterator removes the first remaining entry, "c", because "d" sorts after it, which
        // leaves only "d".
        iterator.remove();

        assertEquals(Map.of("d", 4), Map.copyOf(map));
    }

    @Test
    public void stringKeysAreItsIndices() {
        List<String> keys = new ArrayList<>();
        for (Iterator it = new StringValue("abc").keys(); it.hasNext(); ) {
            keys.add(((ScriptValue) it.next()).stringValue());
        }
        assertEquals(List.of("0", "1", "2"), keys);
    }

    @Test
    public void defaultConfigValuesAreMadeOnce() {
        assertSame(LazySingleton.INSTANCE.get(), ConfigSource.shared.current());
        assertSame(LazySingleton.INSTANCE.get(), LazySingleton.INSTANCE.get());
        assertEquals(Boolean.FALSE, ConfigSource.shared.current().value());
    }
}
