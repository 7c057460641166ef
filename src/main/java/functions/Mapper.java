/*
 * Declares one function that turns a value of T into a value of R.
 */
package functions;

public interface Mapper<T, R> {

    R map(T value);
}
