/*
 * Implemented by objects that can render themselves as a JSON object;
 * ChallengeMessageCaller.serializeRequest sends that object as the request body.
 */
package com.adyen.threeds2.internal.api.messages;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonBody {
    JSONObject toJson() throws JSONException;
}
