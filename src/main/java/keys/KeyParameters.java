package keys;

/**
 * The parameters of a key, compared by value in subclasses.
 */
public abstract class KeyParameters {
}
