/*
 * RSA JWK built from JSON: it decodes modulus and exponents and builds a public key, plus a
 * private key when "d" is present.
 */
package com.adyen.threeds2.internal.jose.jwk;

import com.adyen.threeds2.internal.util.Base64Codec;
import com.adyen.threeds2.internal.crypto.BigIntegers;
import com.adyen.threeds2.internal.crypto.RsaKeys;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import org.json.JSONException;
import org.json.JSONObject;

public final class RsaJwk extends AsymmetricJwk {

    private final RSAPublicKey publicKey;
    private final RSAPrivateKey privateKey;


    RsaJwk(JSONObject jsonWebKey) throws JSONException {
        super(jsonWebKey);
        final Base64Codec codec = Base64Codec.getDefault();
        // n and e are base64-decoded as unsigned big-endian integers, so a high leading bit does
        // not make them negative.
        final BigInteger nBigInt = BigIntegers.fromUnsignedBytes(codec.decodeToBytes(jsonWebKey.getString("n")));
        final BigInteger eBigInt = BigIntegers.fromUnsignedBytes(codec.decodeToBytes(jsonWebKey.getString("e")));

        // Private key properties are optional.
        final BigInteger dBigInt = jsonWebKey.has("d") ? BigIntegers.fromUnsignedBytes(codec.decodeToBytes(jsonWebKey.getString("d"))) : null;

        // Generate the public / private keys.
        this.publicKey = RsaKeys.createRsaPublicKey(nBigInt, eBigInt);
        // The private key is built from n and d only. Without "d" it is null.
        this.privateKey = dBigInt != null ? RsaKeys.createRsaPrivateKey(nBigInt, dBigInt) : null;
    }

    public RSAPublicKey getPublicKey() {
        return this.publicKey;
    }
}
