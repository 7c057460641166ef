package app.ads;

/**
 * A provider that builds what it provides.
 */
public interface ValueFactory extends ValueProvider {
}
