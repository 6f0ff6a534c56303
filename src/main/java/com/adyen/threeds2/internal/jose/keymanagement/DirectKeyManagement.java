package com.adyen.threeds2.internal.jose.keymanagement;

import com.adyen.threeds2.internal.jose.encryption.CompositeKey;
import com.adyen.threeds2.internal.jose.encryption.ContentEncryptionAlgorithm;

import java.util.Arrays;

/**
 * Direct Key Management algorithm.
 * <p>
 * Uses the shared key directly, cut to the key length of the content encryption algorithm.
 *
 */
final class DirectKeyManagement extends SymmetricKeyManagement {

    @Override
    public CompositeKey toCompositeKey(ContentEncryptionAlgorithm encAlgorithm, byte[] sharedKey) {
        // Keeps the first 32 bytes for A128CBC-HS256; a shorter shared key is padded with zero
        // bytes by copyOfRange.
        byte[] requiredKey = Arrays.copyOfRange(sharedKey, 0, encAlgorithm.getKeyBitLength() / 8);
        return new CompositeKey(requiredKey, encAlgorithm);
    }

    @Override
    public String getAlgorithmName() {
        return "dir";
    }
}
