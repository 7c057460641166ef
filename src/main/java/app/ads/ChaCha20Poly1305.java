/*
 * Cipher built on StreamCipherBase from a key. StreamCipherBase obtains each per-use state from
 * createState, which returns a KeyedCipherState for the key and starting counter.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class ChaCha20Poly1305 extends StreamCipherBase {
    public ChaCha20Poly1305(byte[] key) throws GeneralSecurityException {
        super(key);
    }

    @Override
    public final CipherState createState(byte[] key, int initialCounter) throws InvalidKeyException {
        return new KeyedCipherState(key, initialCounter);
    }
}
