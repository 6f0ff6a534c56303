package com.adyen.threeds2.internal.jws;

import com.adyen.threeds2.internal.crypto.EncodedBytes;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the parsed JSON payload of a {@link SignedPayload}.
 */
public final class JsonPayload extends EncodedBytes {

    /**
     * Creates a payload by parsing a specified {@code String}.
     *
     * @param encoded the {@code String} with an encoded payload.
     */
    JsonPayload(final String encoded) {
        // Only decodes at construction. Invalid JSON shows up on the first getJson call, not here.
        super(encoded);
    }

    /**
     * @return a JSON object with the decoded payload.
     * @throws RuntimeException if the decoded payload is not valid JSON.
     */
    public JSONObject getJson() {
        try {
            // Each call parses again and returns a new object, so edits to it are not kept.
            return new JSONObject(new String(getBytes()));
        } catch (final JSONException e) {
            throw new RuntimeException("Invalid JSON.");
        }
    }

}
