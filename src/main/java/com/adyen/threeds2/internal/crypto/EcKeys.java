package com.adyen.threeds2.internal.crypto;

import com.adyen.threeds2.internal.error.SdkErrorCode;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.KeySpec;

import javax.crypto.KeyAgreement;

/**
 * Helper methods for working with Elliptic-Curve keys.
 */
public final class EcKeys {

    /**
     * @see KeyPairGenerator
     */
    public static KeyPair generateKeyPair(final EcCurve curve) {
        // Unchecked SDK errors replace the checked security exceptions, so callers need no throws
        // clause.
        try {
            // Create key pair generator.
            final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC");
            // Passing the full parameter spec, not a curve name, ties generated keys to exactly
            // this enum's parameters.
            keyPairGenerator.initialize(curve.getParameterSpec(), new SecureRandom());

            // Generate Elliptic Curve key pair.
            return keyPairGenerator.generateKeyPair();
        } catch (final GeneralSecurityException e) {
            throw SdkErrorCode.PRIVATE_KEY_CREATION_FAILURE.toException(e);
        }
    }

    /**
     * Returns an {@code ECPrivateKey} based on a private key value.
     *
     * @param curve                the curve.
     * @param privateKeyMagnitude  the private key value.
     * @return the private key.
     */
    public static ECPrivateKey createPrivateKey(final EcCurve curve, final BigInteger privateKeyMagnitude) {
        try {
            // Create EC private key.
            final KeyFactory keyFactory = KeyFactory.getInstance("EC");
            // The scalar is used exactly as given; no reduction or range check happens in this
            // method.
            final KeySpec keySpec = new ECPrivateKeySpec(privateKeyMagnitude, curve.getParameterSpec());

            // Cast the private key to an EC private key.
            return (ECPrivateKey) keyFactory.generatePrivate(keySpec);
        } catch (final GeneralSecurityException e) {
            throw SdkErrorCode.PRIVATE_KEY_CREATION_FAILURE.toException(e);
        }
    }

    /**
     * Returns an {@code ECPublicKey} based on a point on the specified curve.
     *
     * @param curve the curve.
     * @param x     the x-coordinate.
     * @param y     the y-coordinate.
     * @return the public key.
     */
    public static ECPublicKey createPublicKey(final EcCurve curve, final BigInteger x, final BigInteger y) {
        try {
            // Create EC public key.
            final KeyFactory keyFactory = KeyFactory.getInstance("EC");
            // The coordinates are passed through unchanged; any curve-membership check happens
            // only inside the KeyFactory.
            final java.security.spec.ECPoint point = new ECPoint(x, y);
            final KeySpec keySpec = new ECPublicKeySpec(point, curve.getParameterSpec());

            // Cast the public key to an EC public key.
            return (ECPublicKey) keyFactory.generatePublic(keySpec);
        } catch (final GeneralSecurityException e) {
            // Any key-spec failure maps to PUBLIC_KEY_CREATION_FAILURE, matching the private-key
            // path's own code.
            throw SdkErrorCode.PUBLIC_KEY_CREATION_FAILURE.toException(e);
        }
    }

    /**
     * @see KeyAgreement#doPhase
     * @see KeyAgreement#generateSecret()
     */
    public static byte[] computeSharedSecret(final ECPublicKey publicKey, final ECPrivateKey privateKey) {
        try {
            final KeyAgreement keyAgreement = KeyAgreement.getInstance("ECDH");

            // Compute the shared secret.
            keyAgreement.init(privateKey);
            // true marks the last phase; two-party ECDH has only one.
            keyAgreement.doPhase(publicKey, true);

            // Generate the shared secret.
            return keyAgreement.generateSecret();
        } catch (final GeneralSecurityException e) {
            // Covers a missing ECDH algorithm and key or curve mismatches alike.
            throw SdkErrorCode.SHARED_SECRET_GENERATION_FAILURE.toException(e);
        }
    }

}
