/*
 * Manages AES-EAX keys: it checks parsed keys, parses serialised keys, and reports a fixed key
 * type URL and version number. Primitives come from the AesEaxPrimitiveFactory given to the
 * superclass constructor, and key generation goes through the AesEaxKeyFactory returned by
 * getKeyFormat. The static createKey builds a key format of a requested size with default EAX
 * parameters and pairs it with an output prefix type.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class AesEaxKeyManager extends KeyManagerBase {

    /**
     * Builds the format in two steps: params are built first from their own builder with defaults
     * applied, then set on the format builder, which is built last.
     */
    public static KeyFormatEntry createKey(int keySize, int outputPrefixType) {
        MessageBuilder formatBuilder = AesEaxKeyFormat.newBuilder();
        // A builder that was already built calls copyOnWrite and has isBuilt cleared before its
        // instance is changed.
        if (formatBuilder.isBuilt) {
            formatBuilder.copyOnWrite();
            formatBuilder.isBuilt = false;
        }
        AesEaxKeyFormat.setKeySize((AesEaxKeyFormat) formatBuilder.instance, keySize);
        MessageBuilder paramsBuilder = AesEaxParams.newBuilder();
        if (paramsBuilder.isBuilt) {
            paramsBuilder.copyOnWrite();
            paramsBuilder.isBuilt = false;
        }
        AesEaxParams.applyDefaults((AesEaxParams) paramsBuilder.instance);
        AesEaxParams params = (AesEaxParams) paramsBuilder.build();
        if (formatBuilder.isBuilt) {
            formatBuilder.copyOnWrite();
            formatBuilder.isBuilt = false;
        }
        AesEaxKeyFormat.setParams((AesEaxKeyFormat) formatBuilder.instance, params);
        return new KeyFormatEntry((AesEaxKeyFormat) formatBuilder.build(), outputPrefixType);
    }

    public AesEaxKeyManager() {
        super(AesEaxKey.class, new AesEaxPrimitiveFactory());
    }

    @Override
    public final void validateKey(ProtoMessage key) throws GeneralSecurityException {
        // The cast assumes the caller passes an AesEaxKey; any other message type fails with
        // ClassCastException.
        AesEaxKey eaxKey = (AesEaxKey) key;
        Validators.validateVersion(eaxKey.getVersion());
        Validators.validateAesKeySize(eaxKey.getKeyValue().size());
        // Only IV sizes of 12 or 16 bytes pass; any other value, including 0, throws.
        if (eaxKey.getParams().getIvSize() != 12 && eaxKey.getParams().getIvSize() != 16) {
            throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
        }
    }

    @Override
    public final int getVersion() {
        return 3;
    }

    @Override
    public final ProtoMessage parseKey(SerializedBytes serialisedKey) {
        // Parsing uses an empty registry.
        return AesEaxKey.parseFrom(serialisedKey, ParseRegistry.empty());
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesEaxKey";
    }

    @Override
    public final KeyFactoryBase getKeyFormat() {
        return new AesEaxKeyFactory();
    }
}
