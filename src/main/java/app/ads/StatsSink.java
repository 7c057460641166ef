package app.ads;

/**
 * Where the stats go.
 */
public class StatsSink {
}
