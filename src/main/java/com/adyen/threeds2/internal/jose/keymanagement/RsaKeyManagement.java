package com.adyen.threeds2.internal.jose.keymanagement;

import com.adyen.threeds2.internal.jose.encryption.CompositeKey;
import com.adyen.threeds2.internal.jose.encryption.ContentEncryptionAlgorithm;

import java.security.interfaces.RSAPublicKey;

/**
 * Shared RSA Key Management Algorithm used to encrypt the Content Encryption Key (CEK).
 *
 */
public abstract class RsaKeyManagement extends KeyManagementAlgorithm {

    RsaKeyManagement() {
    }

    /**
     * RSA Encrypt Composite Key.
     *
     */
    public abstract byte[] wrapKey(RSAPublicKey key, CompositeKey compositeKey);

    /**
     * The key returned here is what wrapKey encrypts with the recipient's RSA public key.
     */
    public abstract CompositeKey generateCompositeKey(ContentEncryptionAlgorithm encAlgorithm);
}
