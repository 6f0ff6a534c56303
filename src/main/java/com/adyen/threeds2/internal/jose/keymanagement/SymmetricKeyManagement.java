package com.adyen.threeds2.internal.jose.keymanagement;

import com.adyen.threeds2.internal.jose.encryption.CompositeKey;
import com.adyen.threeds2.internal.jose.encryption.ContentEncryptionAlgorithm;

/**
 * Shared Symmetric Key Management Algorithm used to derive the Content Encryption Key (CEK).
 * <p>
 * <kbd>dir</kbd> uses symmetric keys.
 *
 */
public abstract class SymmetricKeyManagement extends KeyManagementAlgorithm {

    /**
     * Package-private constructor keeps implementations, such as the direct algorithm, inside this
     * package.
     */
    SymmetricKeyManagement() {
    }

    /**
     * Generate Composite Key from shared key.
     *
     */
    public abstract CompositeKey toCompositeKey(ContentEncryptionAlgorithm encAlgorithm, byte[] sharedKey);
}
