package app.ads;

/**
 * A named recipe for new keys, kept in KeyRegistry.keyTemplates.
 */
public final class KeyTemplate {
}
