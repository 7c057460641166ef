/*
 * Covers key-handling types. AesEaxKeyManager parses serialized keys and validates key length and
 * IV size, and createKey builds a key format entry. ChaCha20Poly1305 sets up two cipher states
 * from a 32-byte key, and KeyTemplateLookup finds templates registered in KeyRegistry by name.
 * ProtoConfig answers the method codes passed to its dispatch, and NoOpResolver supports no class.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import org.junit.Test;

public class TinkKeysTest {

    /** A serialized key: version, params with the IV size, key value of keyLength zero bytes. */
    private static SerializedBytes key(int version, int ivSize, int keyLength) {
        // The array is the eight header bytes plus keyLength more, so the key length in the header
        // matches the bytes that follow.
        byte[] bytes = new byte[8 + keyLength];
        byte[] head = {0x08, (byte) version, 0x12, 0x02, 0x08, (byte) ivSize, 0x1a, (byte) keyLength};
        System.arraycopy(head, 0, bytes, 0, head.length);
        return new SerializedBytes(bytes);
    }

    @Test
    public void parsedKeyIsValidatedBySizeAndIv() throws Exception {
        AesEaxKeyManager manager = new AesEaxKeyManager();
        AesEaxKey parsed = (AesEaxKey) manager.parseKey(key(0, 16, 32));
        assertEquals(32, parsed.getKeyValue().size());
        assertEquals(16, parsed.getParams().getIvSize());
        // A 32-byte key with a 16-byte IV passes validation without throwing.
        manager.validateKey(parsed);

        // A 24-byte key is rejected, and so is a 16-byte key paired with an 8-byte IV. Both parse
        // and then fail in validateKey.
        assertThrows(GeneralSecurityException.class, () -> manager.validateKey(manager.parseKey(key(0, 16, 24))));
        assertThrows(GeneralSecurityException.class, () -> manager.validateKey(manager.parseKey(key(0, 8, 16))));
        // This input declares a five-byte key value that is not present, so parsing itself fails
        // with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> manager.parseKey(new SerializedBytes(new byte[]{0x1a, 0x05})));
    }

    @Test
    public void createKeyBuildsFormatWithDefaultIv() {
        // The arguments are the key size 32 and output prefix type 1. No IV size is passed, and
        // the format gets 16.
        KeyFormatEntry entry = AesEaxKeyManager.createKey(32, 1);
        assertEquals(32, entry.keyFormat.getKeySize());
        assertEquals(16, entry.keyFormat.getParams().getIvSize());
        assertEquals(1, entry.outputPrefixType);
    }

    @Test
    public void cipherStatesNeedA32ByteKey() throws Exception {
        ChaCha20Poly1305 aead = new ChaCha20Poly1305(new byte[32]);
        // The data cipher state starts its counter at 1 and the MAC-key state starts at 0.
        assertEquals(1, aead.cipher.initialCounter);
        assertEquals(0, aead.macKeyCipher.initialCounter);
        // A 16-byte key is refused at construction with InvalidKeyException.
        assertThrows(InvalidKeyException.class, () -> new ChaCha20Poly1305(new byte[16]));
    }

    @Test
    public void templateLookupByName() throws Exception {
        KeyTemplate template = new KeyTemplate();
        synchronized (KeyRegistry.class) {
            // keyTemplates is static registry state, so the test writes to it while holding the
            // class lock.
            KeyRegistry.keyTemplates.put("AES256_EAX", template);
        }
        assertSame(template, KeyTemplateLookup.getKeyTemplate("AES256_EAX"));
        // A name that is not registered throws GeneralSecurityException instead of returning null.
        assertThrows(GeneralSecurityException.class, () -> KeyTemplateLookup.getKeyTemplate("NONE"));
    }

    @Test
    public void dispatchAnswersEachMethod() {
        ProtoConfig defaults = ProtoConfig.getDefaultInstance();
        // Method code 1 answers with the byte 1, code 3 with schema info holding the default
        // instance, and code 7 with null.
        assertEquals((byte) 1, defaults.dispatch(1, null));
        assertSame(defaults, ((MessageSchemaInfo) defaults.dispatch(3, null)).defaultInstance);
        // NEW_MUTABLE_INSTANCE returns a new object, while GET_DEFAULT_INSTANCE and getDefault by
        // class both return the shared default.
        assertNotSame(defaults, defaults.dispatch(LiteMessage.NEW_MUTABLE_INSTANCE, null));
        assertSame(defaults, defaults.dispatch(LiteMessage.GET_DEFAULT_INSTANCE, null));
        assertNull(defaults.dispatch(7, null));
        assertSame(defaults, LiteMessage.getDefault(ProtoConfig.class));

        ProtoBuilder builder = (ProtoBuilder) defaults.dispatch(LiteMessage.NEW_BUILDER, null);
        Object built = builder.build();
        // A builder obtained with NEW_BUILDER builds a new ProtoConfig that is distinct from the
        // default.
        assertTrue(built instanceof ProtoConfig);
        assertNotSame(defaults, built);
    }

    @Test
    public void noOpResolverSupportsNoClass() {
        NoOpResolver resolver = new NoOpResolver();
        assertFalse(resolver.supports(ProtoConfig.class));
        // resolve throws IllegalStateException for a class the resolver does not support.
        assertThrows(IllegalStateException.class, () -> resolver.resolve(ProtoConfig.class));
    }
}
