/*
 * An empty final class with no fields or methods.
 */
package app.ads;

public final class Sample {
}
