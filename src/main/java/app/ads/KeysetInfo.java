/*
 * Immutable record of a key's status, id and parameters, with equality, hashing and text built
 * from all three.
 */
package app.ads;

import java.util.Arrays;

public final class KeysetInfo {
    public final KeyStatus status;
    public final int keyId;
    public final keys.KeyParameters parameters;

    public KeysetInfo(KeyStatus status, int keyId, keys.KeyParameters parameters) {
        this.status = status;
        this.keyId = keyId;
        this.parameters = parameters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeysetInfo)) {
            return false;
        }
        KeysetInfo other = (KeysetInfo) obj;
        // Status is compared by identity. parameters must be non-null, or equals and hashCode
        // throw NullPointerException.
        return this.status == other.status && this.keyId == other.keyId && this.parameters.equals(other.parameters);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three values that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new Object[]{this.status, Integer.valueOf(this.keyId), Integer.valueOf(this.parameters.hashCode())});
    }

    @Override
    public final String toString() {
        return String.format("(status=%s, keyId=%s, parameters='%s')", this.status, Integer.valueOf(this.keyId), this.parameters);
    }
}
