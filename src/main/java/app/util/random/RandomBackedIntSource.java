/*
 * Supplies nextInt from the Random a subclass returns, fetched again on every call.
 */
package app.util.random;

import java.util.Random;

public abstract class RandomBackedIntSource extends RandomIntSource {
    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    public abstract Random getRandom();
}
