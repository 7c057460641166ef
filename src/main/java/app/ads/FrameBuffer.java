/*
 * Holds a fixed-length Sample array, a size counter starting at zero, and a listener.
 */
package app.ads;

public final class FrameBuffer {

    public final Sample[] items;

    public int capacity;

    public int size;

    public BufferListener listener;

    public FrameBuffer(int capacity) {
        this.items = new Sample[capacity];
        this.size = 0;
    }
}
