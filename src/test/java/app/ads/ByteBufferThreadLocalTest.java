/*
 * Checks that ByteBufferThreadLocal gives each thread its own 32-byte ByteBuffer and returns that
 * same buffer to later calls from the same thread.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class ByteBufferThreadLocalTest {
    @Test
    public void eachThreadKeepsItsOwn32ByteBuffer() throws Exception {
        ByteBufferThreadLocal local = new ByteBufferThreadLocal();
        ByteBuffer mine = (ByteBuffer) local.get();
        AtomicReference<Object> other = new AtomicReference<>();
        // The worker thread stores its buffer in an AtomicReference, and join() makes the stored
        // value visible before the assertions compare it with this thread's buffer.
        Thread thread = new Thread(() -> other.set(local.get()));
        thread.start();
        thread.join();
        assertEquals(32, mine.capacity());
        assertSame(mine, local.get());
        assertNotSame(mine, other.get());
    }
}
