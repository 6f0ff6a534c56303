/*
 * Abstract signature verifier that pairs a JOSE algorithm name with a verify method over
 * signature, message and public key.
 */
package com.adyen.threeds2.internal.jose.signature;

import com.adyen.threeds2.internal.jose.JoseAlgorithm;

import java.security.GeneralSecurityException;
import java.security.PublicKey;

public abstract class SignatureAlgorithm extends JoseAlgorithm {

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    SignatureAlgorithm() {
    }

    public abstract boolean verify(byte[] signature, byte[] message, PublicKey key) throws GeneralSecurityException;
}
