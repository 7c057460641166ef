/*
 * Empty interface with no members; it only names a type.
 */
package spliterator;

public interface Traversal {
}
