/*
 * Declares no members, so any class can implement it as a plain marker type.
 */
package l6;

public interface ElementSource {
}
