/*
 * Declares no members; implementing it adds a type, not behavior.
 */
package spliterator;

public interface SubSource {
}
