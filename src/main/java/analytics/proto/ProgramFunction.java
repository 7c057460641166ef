package analytics.proto;

/** A built-in function that an EES program can call (internal.remoteConfig, ...). */
public interface ProgramFunction {
}
