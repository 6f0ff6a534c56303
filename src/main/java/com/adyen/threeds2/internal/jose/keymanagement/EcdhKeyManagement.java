package com.adyen.threeds2.internal.jose.keymanagement;

import com.adyen.threeds2.internal.jose.encryption.CompositeKey;
import com.adyen.threeds2.internal.jose.encryption.ContentEncryptionAlgorithm;

import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

/**
 * Shared ECDH Key Management Algorithm used to derive the Content Encryption Key (CEK).
 *
 */
public abstract class EcdhKeyManagement extends KeyManagementAlgorithm {

    /**
     * Package-private constructor keeps implementations here; for the agreement both keys must lie
     * on the same curve.
     */
    EcdhKeyManagement() {
    }

    /**
     * Generate Composite Key from EC Key Agreement.
     *
     */
    public abstract CompositeKey deriveCompositeKey(
            ContentEncryptionAlgorithm encAlgorithm,
            ECPublicKey publicKey,
            ECPrivateKey privateKey,
            String partyUInfo,
            String partyVInfo);
}
