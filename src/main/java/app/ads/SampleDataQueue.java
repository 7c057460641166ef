package app.ads;

import java.nio.ByteBuffer;

/**
 * Sample bytes in a chain of allocations; positions count every byte written since the last
 * reset. Bytes are written at writeNode and read from readNode.
 */
public final class SampleDataQueue {
    public final BufferAllocator allocator;
    public DataNode firstNode;
    public DataNode readNode;
    public DataNode writeNode;
    public long totalBytesWritten;

    public SampleDataQueue(BufferAllocator allocator) {
        this.allocator = allocator;
        // firstNode covers positions 0 to ALLOCATION_SIZE and gets its allocation only on the
        // first append.
        firstNode = new DataNode(0, BufferAllocator.ALLOCATION_SIZE);
        readNode = firstNode;
        writeNode = firstNode;
    }

    /** Gives writeNode an allocation if it has none and answers how many of length bytes fit in it. */
    public int prepareAppend(int length) {
        if (writeNode.allocation == null) {
            writeNode.allocation = allocator.allocate();
            // The next node is made together with the allocation, so writeNode.next exists
            // whenever writeNode holds an allocation.
            writeNode.next = new DataNode(writeNode.endPosition, BufferAllocator.ALLOCATION_SIZE);
        }
        // Answers at most the room left in this allocation: with end 65536 and 65000 bytes
        // written, a length of 1000 gives 536.
        return (int) Math.min(length, writeNode.endPosition - totalBytesWritten);
    }

    /** Copies length bytes from the given position into target, across allocations. */
    public void readData(long position, ByteBuffer target, int length) {
        // Moves forward only, so position must not lie before readNode's start.
        while (position >= readNode.endPosition) {
            readNode = readNode.next;
        }
        while (length > 0) {
            int toCopy = (int) Math.min(length, readNode.endPosition - position);
            target.put(readNode.allocation.data, readNode.offsetOf(position), toCopy);
            position += toCopy;
            length -= toCopy;
            // Advancing on an exact end keeps readNode on the node that holds the next byte.
            if (position == readNode.endPosition) {
                readNode = readNode.next;
            }
        }
    }

    /** Returns every allocation that ends at or before absolutePosition; -1 returns none. */
    public void discardTo(long absolutePosition) {
        if (absolutePosition == -1) {
            return;
        }
        // Frees whole nodes only; a node that still holds bytes past absolutePosition stays.
        while (absolutePosition >= firstNode.endPosition) {
            allocator.release(firstNode.allocation);
            DataNode next = firstNode.next;
            // Clearing the old node's links lets it be collected, and its allocation has already
            // gone back to the allocator.
            firstNode.allocation = null;
            firstNode.next = null;
            firstNode = next;
        }
        // readNode may still point at a freed node, so it moves to the first node that is kept.
        if (readNode.startPosition < firstNode.startPosition) {
            readNode = firstNode;
        }
    }
}
