/*
 * Verifies PS256 (RSASSA-PSS with SHA-256) signatures using the configured security provider,
 * passing the signature bytes unchanged.
 */
package com.adyen.threeds2.internal.jose.signature;

import com.adyen.threeds2.internal.jose.crypto.SecurityProviders;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;

final class PS256Verifier extends SignatureAlgorithm {

    private Signature newSignature() throws GeneralSecurityException {
        // The provider is named explicitly rather than using the platform's default lookup for
        // this algorithm.
        return Signature.getInstance("SHA256withRSA/PSS", SecurityProviders.PROVIDER);
    }

    @Override
    public String getAlgorithmName() {
        return "PS256";
    }

    @Override
    public boolean verify(byte[] signature, byte[] message, PublicKey key) throws GeneralSecurityException {
        Signature verifier = newSignature();
        verifier.initVerify(key);
        verifier.update(message);
        return verifier.verify(signature);
    }
}
