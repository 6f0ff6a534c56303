/*
 * Builds RSA public and private key objects from a modulus and exponent through the platform "RSA"
 * KeyFactory, turning any GeneralSecurityException into an SDK error carrying the matching public-
 * or private-key creation code.
 */
package com.adyen.threeds2.internal.crypto;

import com.adyen.threeds2.internal.error.SdkErrorCode;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.KeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

/**
 * Helper methods for working with RSA keys.
 */
public final class RsaKeys {

    /**
     * @see RSAPublicKey
     */
    public static RSAPublicKey createRsaPublicKey(final BigInteger publicKeyModulus, final BigInteger publicExponentValue) {
        try {
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            final KeySpec keySpec = new RSAPublicKeySpec(publicKeyModulus, publicExponentValue);
            // The cast holds because an "RSA" factory yields RSAPublicKey objects for an
            // RSAPublicKeySpec.
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (final GeneralSecurityException e) {
            // Rethrown unchecked, so callers need no throws clause.
            throw SdkErrorCode.PUBLIC_KEY_CREATION_FAILURE.toException(e);
        }
    }

    /**
     * @see RSAPrivateKey
     */
    public static RSAPrivateKey createRsaPrivateKey(final BigInteger privateKeyModulus, final BigInteger privateExponentValue) {
        try {
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            final KeySpec keySpec = new RSAPrivateKeySpec(privateKeyModulus, privateExponentValue);
            // The spec carries only modulus and private exponent, so the resulting key has no CRT
            // factors.
            return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
        } catch (final GeneralSecurityException e) {
            throw SdkErrorCode.PRIVATE_KEY_CREATION_FAILURE.toException(e);
        }
    }

}
