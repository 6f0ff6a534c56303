/*
 * Elliptic-curve JWK that either generates a new key pair on a curve or rebuilds keys from JSON
 * coordinates. It performs the sender side of ECDH via deriveKey, and exports only its public part
 * with toJson.
 */
package com.adyen.threeds2.internal.jose.jwk;

import com.adyen.threeds2.internal.util.Base64Codec;
import com.adyen.threeds2.internal.error.SdkErrorCode;
import com.adyen.threeds2.internal.crypto.BigIntegers;
import com.adyen.threeds2.internal.crypto.ConcatKdf;
import com.adyen.threeds2.internal.crypto.EcCurve;
import com.adyen.threeds2.internal.crypto.EcKeys;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;

import org.json.JSONException;
import org.json.JSONObject;

public final class EcJwk extends AsymmetricJwk {

    private final EcCurve curve;
    private final ECPublicKey publicKey;
    private final ECPrivateKey privateKey;


    /**
     * Always generates a fresh pair, so two instances on the same curve hold different keys.
     */
    public EcJwk(String kid, EcCurve curve) {
        super(kid, "EC");
        this.curve = curve;

        // Create a new key pair on the given curve.
        final KeyPair keyPair = EcKeys.generateKeyPair(this.curve);
        this.publicKey = (ECPublicKey) keyPair.getPublic();
        this.privateKey = (ECPrivateKey) keyPair.getPrivate();
    }

    EcJwk(JSONObject jsonWebKey) throws JSONException {
        super(jsonWebKey);
        final Base64Codec codec = Base64Codec.getDefault();
        // x and y are base64-decoded and read as unsigned big-endian integers, so a leading 0x80
        // byte still gives a positive coordinate.
        final BigInteger x = BigIntegers.fromUnsignedBytes(codec.decodeToBytes(jsonWebKey.getString("x")));
        final BigInteger y = BigIntegers.fromUnsignedBytes(codec.decodeToBytes(jsonWebKey.getString("y")));

        // Private key properties are optional.
        final BigInteger dBigInt = jsonWebKey.has("d") ? BigIntegers.fromUnsignedBytes(codec.decodeToBytes(jsonWebKey.getString("d"))) : null;

        // Generate the public / private keys.
        this.curve = EcCurve.fromApiName(jsonWebKey.getString("crv"));
        // The curve is resolved from "crv" before building keys. An unknown name or missing field
        // fails here through EcCurve or getString.
        this.publicKey = EcKeys.createPublicKey(this.curve, x, y);
        this.privateKey = dBigInt != null ? EcKeys.createPrivateKey(this.curve, dBigInt) : null;

    }

    public ECPublicKey getPublicKey() {
        return publicKey;
    }

    /**
     * Needs a non-null private key. The shared secret Z feeds ConcatKdf with a bit length of
     * Z.length*8, so a 32-byte P-256 secret requests a 256-bit key.
     */
    public byte[] deriveKey(ECPublicKey publicKeyOfOtherSide, String algorithmId, String partyUInfo, String partyVInfo) {
        final byte[] sharedSecretZ = EcKeys.computeSharedSecret(publicKeyOfOtherSide, privateKey);
        return ConcatKdf.deriveKey(sharedSecretZ, sharedSecretZ.length * 8, algorithmId, partyUInfo, partyVInfo);
    }

    public ECPrivateKey getPrivateKey() {
        return privateKey;
    }


    /**
     * Writes kty, crv, x and y only. The private scalar and kid are never included, so the output
     * is safe to send as a peer's public key.
     */
    public JSONObject toJson() {
        final ECPoint w = publicKey.getW();
        final Base64Codec codec = Base64Codec.getDefault();
        final String encodedX = codec.encodeToString(BigIntegers.toUnsignedBytes(w.getAffineX()));
        final String encodedY = codec.encodeToString(BigIntegers.toUnsignedBytes(w.getAffineY()));

        final JSONObject resultJsonWebKey = new JSONObject();
        try {
            resultJsonWebKey.put("kty", "EC");
            resultJsonWebKey.put("crv", this.curve.getApiName());
            resultJsonWebKey.put("x", encodedX);
            resultJsonWebKey.put("y", encodedY);
        } catch (JSONException e) {
            throw SdkErrorCode.INVALID_JSON_WEB_KEY.toException(e);
        }

        return resultJsonWebKey;
    }
}
