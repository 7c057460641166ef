/*
 * Combines the big-number contract with a number sequence interface, adding nothing further.
 */
package spliterator;

public interface ExtendedBigNumber extends BigNumber, sequence.NumberSequence {

}
