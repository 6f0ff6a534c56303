/*
 * Derives the composite key through ECDH-ES. The EC public and private keys yield a shared secret,
 * and ConcatKdf stretches it to the content algorithm's key bit length, using the algorithm name
 * and both party infos as context. CompositeKey then splits the result into MAC and encryption
 * halves.
 */
package com.adyen.threeds2.internal.jose.keymanagement;

import com.adyen.threeds2.internal.crypto.ConcatKdf;
import com.adyen.threeds2.internal.crypto.EcKeys;
import com.adyen.threeds2.internal.jose.encryption.CompositeKey;
import com.adyen.threeds2.internal.jose.encryption.ContentEncryptionAlgorithm;

import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

/**
 * Elliptic Curve Diffie-Hellman Ephemeral Static key agreement by itself.
 *
 */
final class EcdhEsKeyManagement extends EcdhKeyManagement {

    @Override
    public CompositeKey deriveCompositeKey(
        ContentEncryptionAlgorithm encAlgorithm,
        ECPublicKey publicKey,
        ECPrivateKey privateKey,
        String partyUInfo,
        String partyVInfo)
    {
        byte[] sharedSecret = EcKeys.computeSharedSecret(publicKey, privateKey);
        // For A128CBC-HS256 this requests 256 bits (32 bytes), which CompositeKey splits into a
        // 16-byte MAC key and a 16-byte AES key.
        byte[] derivedKey = ConcatKdf.deriveKey(
            sharedSecret, encAlgorithm.getKeyBitLength(),
            encAlgorithm.getAlgorithmName(), partyUInfo, partyVInfo);

        return new CompositeKey(derivedKey, encAlgorithm);
    }

    @Override
    public String getAlgorithmName() {
        // KeyManagementAlgorithms.forName compares this name with the requested alg value.
        return "ECDH-ES";
    }
}
