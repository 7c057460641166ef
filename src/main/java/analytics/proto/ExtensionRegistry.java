package analytics.proto;

/**
 * Registry of protobuf extensions. The messages here declare none, so every registry is empty.
 */
public class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();
    /**
     * volatile so a registry set on one thread is seen on others; it starts null.
     */
    public static volatile ExtensionRegistry sGeneratedRegistry;
}
