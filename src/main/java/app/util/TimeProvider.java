package app.util;

/**
 * The clock the analytics components read the current time from.
 */
public interface TimeProvider {
    /** Wall-clock time in milliseconds. */
    long now();
}
