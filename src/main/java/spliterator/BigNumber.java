/*
 * Declares a comparable, serializable contract for large integers with BigInteger views, bit and
 * sign queries, byte encoding and decoding against a digest array, and numeric predicates.
 */
package spliterator;

import java.io.Serializable;
import java.math.BigInteger;

public interface BigNumber extends Comparable<BigNumber>, Serializable {

    BigInteger getValue();
    BigInteger getCount();
    BigInteger getRaw();
    int bitLength();
    int signum();
    byte[] encodeBytes(byte[] digest);
    byte[] decodeBytes(byte[] digest);
    boolean isPositive();
    boolean isZero();
    boolean isOne();
    boolean isPrime();
    boolean isEven();
    int compareValue(BigNumber that);

}
