package analytics.proto;

import libcore.io.Memory;

/**
 * Holds a reference to libcore Memory so callers can get the class without naming it.
 */
public final class MemoryClassHolder {
    
    public static final int DEFAULT_FLAGS;

    static {
        // The flags value is always zero.
        DEFAULT_FLAGS = 0;
        // Referencing the class here resolves it when this holder is initialized.
        Class<Memory> memoryClass = Memory.class;
    }

    public static Class getMemoryClass() {
        return Memory.class;
    }
}
