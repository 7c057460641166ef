package platform;

import app.util.random.PerThreadRandomSource;
import app.util.random.RandomIntSource;

/** Picks the random source of this platform: one java.util.Random for each thread. */
public final class RandomSourceFactory {

    public static final RandomSourceFactory instance = new RandomSourceFactory();

    public RandomIntSource createDefaultSource() {
        // A new source on each call.
        return new PerThreadRandomSource();
    }
}
