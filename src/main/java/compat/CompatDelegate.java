package compat;

import java.lang.ref.WeakReference;

import collect.CompactSet;

/**
 * Keeps the activities' compat delegates that are alive.
 */
public abstract class CompatDelegate {
    /**
     * Weak references let delegates be collected. The set itself has no synchronization.
     */
    public static final CompactSet<WeakReference<CompatDelegate>> activeDelegates = new CompactSet<>();
}
