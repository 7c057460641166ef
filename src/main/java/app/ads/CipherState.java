package app.ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidKeyException;

/**
 * A stream cipher's state: the 32-byte key as eight little-endian words and the block counter
 * the stream starts at.
 */
public abstract class CipherState {
    public static final int KEY_SIZE_IN_BYTES = 32;
    public final int[] key;
    public final int initialCounter;

    public CipherState(byte[] key, int initialCounter) throws InvalidKeyException {
        // The length is checked before anything is read, so a wrong-sized key never yields a
        // state.
        if (key.length != KEY_SIZE_IN_BYTES) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        this.key = new int[8];
        // Eight little-endian words: bytes 01 00 00 00 at the front give key[0] = 1.
        ByteBuffer.wrap(key).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(this.key);
        this.initialCounter = initialCounter;
    }
}
