/*
 * Parses a key-material JSON object into the ACS and SDK ephemeral public keys and the ACS URL.
 */
package com.adyen.threeds2.internal.keyexchange.model;

import com.adyen.threeds2.internal.jose.jwk.JsonWebKey;

import org.json.JSONException;
import org.json.JSONObject;

public final class AcsKeyInfo {

    private final JsonWebKey acsPublicKey;

    private final JsonWebKey sdkPublicKey;

    private final String acsUrl;

    /**
     * If any of the three fields is missing or has the wrong type, the constructor throws
     * JSONException, so no partly filled instance exists.
     */
    public AcsKeyInfo(final JSONObject keyMaterialPayload) throws JSONException {
        acsPublicKey = JsonWebKey.parse(keyMaterialPayload.getJSONObject("acsEphemPubKey"));
        sdkPublicKey = JsonWebKey.parse(keyMaterialPayload.getJSONObject("sdkEphemPubKey"));
        acsUrl = keyMaterialPayload.getString("acsURL");
    }

    public JsonWebKey getAcsPublicKey() {
        return acsPublicKey;
    }

    public String getAcsUrl() {
        return acsUrl;
    }
}
