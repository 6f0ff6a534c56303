/*
 * Symmetric ("oct") JWK holding raw key bytes, either supplied directly or base64-decoded from the
 * "k" field.
 */
package com.adyen.threeds2.internal.jose.jwk;

import com.adyen.threeds2.internal.util.Base64Codec;

import org.json.JSONException;
import org.json.JSONObject;

public final class SymmetricJwk extends JsonWebKey {

    private byte[] keyBytes;

    public SymmetricJwk(String kid, byte[] keyBytes) {
        super(kid, "oct");
        // Copies the input, so later changes to the caller's array do not alter this key.
        this.keyBytes = keyBytes.clone();
    }

    SymmetricJwk(JSONObject jsonWebKey) throws JSONException {
        super(jsonWebKey);
        final Base64Codec codec = Base64Codec.getDefault();
        this.keyBytes = codec.decodeToBytes(jsonWebKey.getString("k"));
    }

    public byte[] getKeyBytes() {
        // Returns a copy each call, so callers cannot change the stored key.
        return keyBytes.clone();
    }
}
