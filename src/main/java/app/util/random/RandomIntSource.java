/*
 * Abstract integer source with a shared default. defaultSource forwards each nextInt to source,
 * and the platform factory builds source once, during class initialization.
 */
package app.util.random;

import java.io.Serializable;

import platform.RandomSourceFactory;

public abstract class RandomIntSource {

    public static final DelegatingIntSource defaultSource = new DelegatingIntSource();

    // Forwards every call to the source picked by the platform factory.
    public static final class DelegatingIntSource extends RandomIntSource implements Serializable {

        @Override
        public int nextInt() {
            return source.nextInt();
        }
    }

    /**
     * This is set after defaultSource, but defaultSource reads it only when nextInt is called, by
     * which time it is assigned.
     */
    public static final RandomIntSource source = RandomSourceFactory.instance.createDefaultSource();


    public abstract int nextInt();
}
