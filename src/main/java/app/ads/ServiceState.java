package app.ads;

/**
 * The ads service state handed to the start-up task and session monitor.
 */
public final class ServiceState {
}
