/*
 * Holds only an empty nested Loader class, with no state or methods.
 */
package loading;

public final class LoaderRegistry {

    public static final class Loader {
    }
}
