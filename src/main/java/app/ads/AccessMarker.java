package app.ads;

/**
 * Tag type that selects a builder's package-access constructor.
 */
public final class AccessMarker {
}
