/*
 * Holds a single object, set once at construction, in a public final field.
 */
package app.ads;

public final class ConfigurationExtra {
    public final Object data;

    public ConfigurationExtra(Object data) {
        this.data = data;
    }
}
