/*
 * Callback interface whose one method receives a single untyped value.
 */
package app.ads;

public interface DataCallback {
    void accept(Object value);
}
