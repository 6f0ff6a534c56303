/*
 * Builds the outgoing challenge request message. The base MessageRequest fixes the message type
 * and holds the version and the three transaction identifiers. An optional ChallengeField carries
 * extra challenge data, and its JSON is merged into the base JSON when the request is serialised.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.threeds2.internal.api.challenge.requests.ChallengeField;
import com.adyen.threeds2.internal.api.messages.MessageUtils;
import com.adyen.threeds2.internal.api.challenge.model.flags.MessageType;

import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeRequest extends MessageRequest {
    @Nullable private final ChallengeField challengeData;

    /**
     * Convenience form with no challenge data, so toJson emits only the base message fields.
     */
    public ChallengeRequest(@NonNull String messageVersion,
                            @NonNull String directoryServerTransactionId,
                            @NonNull String acsTransactionId,
                            @NonNull String sdkTransactionId) {
        this(messageVersion, directoryServerTransactionId, acsTransactionId, sdkTransactionId, null);
    }

    public ChallengeRequest(@NonNull String messageVersion,
                            @NonNull String directoryServerTransactionId,
                            @NonNull String acsTransactionId,
                            @NonNull String sdkTransactionId,
                            @Nullable ChallengeField challengeData) {
        super(MessageType.CHALLENGE_REQUEST, messageVersion, directoryServerTransactionId, acsTransactionId, sdkTransactionId);
        this.challengeData = challengeData;
    }

    @NonNull
    @Override
    public JSONObject toJson() throws JSONException {
        // When challengeData is set, its JSON is combined with the base message JSON by
        // MessageUtils.merge; otherwise the base JSON is returned unchanged.
        return challengeData == null ? super.toJson() : MessageUtils.merge(super.toJson(), challengeData.toJson());
    }

    @Override
    public boolean isResponseExpected() {
        return true;
    }

    @Nullable
    public ChallengeField getChallengeData() {
        return challengeData;
    }
}
