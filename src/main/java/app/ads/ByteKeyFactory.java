package app.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class ByteKeyFactory extends StreamCipherBase {
    public ByteKeyFactory(byte[] key) throws GeneralSecurityException {
        super(key);
    }

    @Override
    public final CipherState createState(byte[] key, int initialCounter) throws InvalidKeyException {
        return new KeyedCipherState(key, initialCounter);
    }
}
