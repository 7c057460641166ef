package app.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/**
 * Base of a ChaCha20-Poly1305 style AEAD: one cipher state for the payload (counter 1) and one for
 * the MAC key (counter 0), both made from the 32-byte key by the subclass.
 */
public abstract class StreamCipherBase {
    public final CipherState cipher;
    public final CipherState macKeyCipher;

    public StreamCipherBase(byte[] key) throws GeneralSecurityException {
        // createState runs from this constructor, before any subclass field is initialized, so an
        // override must not read subclass fields.
        this.cipher = createState(key, 1);
        this.macKeyCipher = createState(key, 0);
    }

    public abstract CipherState createState(byte[] key, int initialCounter) throws InvalidKeyException;
}
