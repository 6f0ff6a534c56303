/*
 * Base type for parsed or created JWKs, holding kid and kty. parse reads "kty" and dispatches to
 * the RSA, EC or symmetric subclass.
 */
package com.adyen.threeds2.internal.jose.jwk;

import com.adyen.threeds2.exception.InvalidInputException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a cryptographic key.
 * <p>
 * Corresponds to the JSON Web Key (JWK) format.
 */
public abstract class JsonWebKey {

    private final String kid;
    private final String kty;


    JsonWebKey(String kid, String kty) {
        this.kid = kid;
        this.kty = kty;
    }

    JsonWebKey(JSONObject jsonWebKey) throws JSONException {
        // optString returns an empty string when kid is absent, so kid is never null for parsed
        // keys.
        this.kid = jsonWebKey.optString("kid");
        // kty is required, and a missing value throws JSONException, which the caller wraps.
        this.kty = jsonWebKey.getString("kty");
    }

    public static JsonWebKey parse(JSONObject jsonWebKey) {
        try {
            JsonWebKey key;
            final String jwkType = jsonWebKey.getString("kty");
            // Matching is exact and case-sensitive: only "RSA", "EC" and "oct" are accepted.
            if("RSA".equals(jwkType)) {
                key = new RsaJwk(jsonWebKey);
            } else if("EC".equals(jwkType)) {
                key = new EcJwk(jsonWebKey);
            } else if ("oct".equals(jwkType)) {
                key = new SymmetricJwk(jsonWebKey);
            } else {
                throw new InvalidInputException("Invalid key type " + jwkType + ".", null);
            }
            return key;
        } catch (JSONException e) {
            // JSON errors from this method or the subclass constructors surface as
            // InvalidInputException.
            throw new InvalidInputException("Invalid JSON.", e);
        }
    }

    public String getKid() {
        return this.kid;
    }
}
