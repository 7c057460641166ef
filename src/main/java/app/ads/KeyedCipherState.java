/*
 * A CipherState that passes its key and starting counter straight to the parent constructor.
 */
package app.ads;

import java.security.InvalidKeyException;

public final class KeyedCipherState extends CipherState {
    public KeyedCipherState(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }
}
