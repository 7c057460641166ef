/*
 * An empty public class with no fields and no methods of its own.
 */
package app.ads;

public class DeferredValue {
}
