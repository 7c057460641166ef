/*
 * Returns a new ExtensionRegistry on every call instead of the shared EMPTY.
 */
package analytics.proto;

public final class ExtensionRegistryFactory {
    private ExtensionRegistryFactory() {
    }

    public static ExtensionRegistry create() {
        return new ExtensionRegistry();
    }
}
