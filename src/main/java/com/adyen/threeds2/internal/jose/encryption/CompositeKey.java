package com.adyen.threeds2.internal.jose.encryption;

import java.util.Arrays;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Composite Key composed by the CEK (Content Encryption Key) and the Message Authentication Code (MAC) key.
 * <p>
 * The second half of the key is the encryption key, the first half is the MAC key.
 *
 */
public final class CompositeKey extends SecretKeySpec {

    private final SecretKey encryptionKey;

    private final SecretKey macKey;

    public CompositeKey(SecretKey key, ContentEncryptionAlgorithm keyAlgorithm) {
        this(key.getEncoded(), keyAlgorithm);
    }

    public CompositeKey(byte[] key, ContentEncryptionAlgorithm keyAlgorithm) {
        // The parent holds the whole key, so getEncoded() returns all bytes, which is what an RSA
        // wrap encrypts.
        super(key, keyAlgorithm.getKeyAlgorithm());

        int length = key.length;
        // A 32-byte key gives two 16-byte halves; an odd length gives the extra byte to the
        // encryption key.
        int keyHalfPosition = length / 2;

        encryptionKey = new SecretKeySpec(
            Arrays.copyOfRange(key, keyHalfPosition, length), keyAlgorithm.getKeyAlgorithm());

        macKey = new SecretKeySpec(Arrays.copyOfRange(key, 0, keyHalfPosition), keyAlgorithm.getMacAlgorithm());
    }

    public SecretKey getEncryptionKey() {
        return encryptionKey;
    }

    public SecretKey getMacKey() {
        return macKey;
    }
}
