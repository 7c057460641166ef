package app.ads;

/**
 * The result a ResultCallback delivers.
 */
public class CallbackResult {
}
