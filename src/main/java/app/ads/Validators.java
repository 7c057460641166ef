/*
 * Static checks on key parameters: each throws a security exception on bad input and returns
 * silently otherwise.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class Validators {
    private Validators() {
    }

    public static void validateVersion(int version) throws GeneralSecurityException {
        // Zero is accepted and only negatives fail, so a version of -1 throws.
        if (version < 0) {
            throw new GeneralSecurityException("key has negative version " + version);
        }
    }

    /**
     * Only 128- and 256-bit AES keys are accepted.
     */
    public static void validateAesKeySize(int sizeInBytes) throws InvalidAlgorithmParameterException {
        // The size is in bytes: 16 and 32 pass, while 24 or 0 throws.
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            throw new InvalidAlgorithmParameterException(
                    "invalid key size " + sizeInBytes + "; only 128-bit and 256-bit AES keys are supported");
        }
    }
}
