package analytics.proto;

/** Thrown when an EES program cannot be loaded. */
public class ProgramLoadException extends Exception {
    /**
     * A checked exception, so callers must handle a program that fails to load.
     */
    public ProgramLoadException(String message) {
        super(message);
    }
}
