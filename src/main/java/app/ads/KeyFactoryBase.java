package app.ads;

/**
 * Makes new keys of one key type.
 */
public abstract class KeyFactoryBase {
}
