/*
 * Checks that the default RandomIntSource yields varying values. It also checks that its
 * PerThreadRandomSource hands out one Random per thread and reuses it for repeated calls on the
 * same thread.
 */
package app.util.random;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;

public class RandomIntSourceTest {

    @Test
    public void defaultSourceDrawsFromOneRandomPerThread() throws Exception {
        Set<Integer> drawn = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            drawn.add(RandomIntSource.defaultSource.nextInt());
        }
        // Twenty equal draws from a working generator are practically impossible, so more than one
        // distinct value is expected.
        assertTrue(drawn.size() > 1);
        PerThreadRandomSource source = (PerThreadRandomSource) RandomIntSource.source;
        Random mine = source.getRandom();
        assertSame(mine, source.getRandom());
        // supplyAsync calls getRandom on a pool thread, which must get a Random of its own.
        assertNotSame(mine, CompletableFuture.supplyAsync(source::getRandom).get());
    }
}
