/*
 * Abstract base for key types with a public and private half, passing the key id and type, or the
 * parsed JSON, to JsonWebKey.
 */
package com.adyen.threeds2.internal.jose.jwk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an asymmetric cryptographic key.
 */
public abstract class AsymmetricJwk extends JsonWebKey {

    AsymmetricJwk(String kid, String kty) {
        super(kid, kty);
    }

    AsymmetricJwk(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }
}
