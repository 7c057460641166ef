package app.ads;

import java.util.Arrays;

/**
 * Pool of 65536-byte allocations. Its monitor guards the counters, and available always has room
 * for every allocation handed out, so a release never needs to grow it.
 */
public final class BufferAllocator {
    public static final int ALLOCATION_SIZE = 65536;

    public Allocation[] available = new Allocation[16];
    public int availableCount;
    public int allocatedCount;

    public synchronized Allocation allocate() {
        allocatedCount++;
        if (availableCount > 0) {
            Allocation allocation = available[--availableCount];
            // Clears the slot so the pool keeps no reference to an allocation in use.
            available[availableCount] = null;
            return allocation;
        }
        // Grows the pool whenever more are out than it can hold, so release never overflows. For
        // example, 17 out with length 16 doubles it to 32.
        if (available.length < allocatedCount) {
            available = Arrays.copyOf(available, available.length * 2);
        }
        return new Allocation(new byte[ALLOCATION_SIZE]);
    }

    public synchronized void release(Allocation allocation) {
        available[availableCount++] = allocation;
        allocatedCount--;
        // Wakes every thread waiting on this monitor for a release.
        notifyAll();
    }

    /** Drops the pooled allocations. */
    public synchronized void reset() {
        // allocatedCount is left as is, so allocations still out can be released back later.
        Arrays.fill(available, 0, availableCount, null);
        availableCount = 0;
    }
}
