/*
 * Stateless final class with nothing but an empty public constructor.
 */
package analytics.proto;

public final class EmptyHolder {

    public EmptyHolder() {}
}
