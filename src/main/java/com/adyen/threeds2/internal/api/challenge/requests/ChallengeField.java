/*
 * A single key and value that serializes as a one-entry JSON object when the subclass's isValid
 * accepts the value, and as an empty object otherwise.
 */
package com.adyen.threeds2.internal.api.challenge.requests;

import com.adyen.threeds2.internal.api.messages.JsonBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChallengeField<T> implements JsonBody {
    private final String key;
    private final T value;

    public ChallengeField(final String key, final T value) {
        this.key = key;
        this.value = value;
    }

    private String getKey() {
        return key;
    }

    private T getValue() {
        return value;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        // For example, an empty data entry yields {} rather than {"challengeDataEntry":""}.
        if (isValid(getValue())) {
            json.put(getKey(), getValue());
        }
        return json;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    abstract boolean isValid(final T value);
}
