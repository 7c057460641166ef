/*
 * Integer source that reads from a per-thread Random, so threads never share one generator.
 */
package app.util.random;

import checks.NullChecks;

import java.util.Random;

public final class PerThreadRandomSource extends RandomBackedIntSource  {


    /**
     * Each thread gets a new Random on its first get.
     */
    public final RandomHolder randomHolder = new RandomHolder();

    @Override
    public Random getRandom() {
        Random random = randomHolder.get();
        NullChecks.checkResult(random,"implStorage.get()");
        return random;
    }
}
