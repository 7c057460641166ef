/*
 * An empty interface: implementers gain a shared type but no methods.
 */
package sequence;

public interface NumberSequence {
}
