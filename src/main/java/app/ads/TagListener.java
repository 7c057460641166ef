/*
 * Callback that receives a label together with its string value.
 */
package app.ads;

public interface TagListener {
    void onTag(String label, String value);
}
