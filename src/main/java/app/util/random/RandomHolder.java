package app.util.random;

import java.util.Random;

/**
 * Gives each thread its own {@link Random}.
 */
public final class RandomHolder extends ThreadLocal<Random> {
    /**
     * Runs lazily the first time each thread calls get().
     */
    @Override
    public Random initialValue() {
        return new Random();
    }
}
