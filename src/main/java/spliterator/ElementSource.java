/*
 * Declares no members, so it serves only as a shared type.
 */
package spliterator;

public interface ElementSource {
}
