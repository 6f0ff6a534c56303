/*
 * Parses a challenge response. MessageResponse first reads the common header; this class then
 * reads the UI type, the ACS-to-SDK counter and the completion flag, and the flag decides the
 * rest. A completed exchange must carry transStatus, while an unfinished one carries the next
 * Challenge, built by Challenge.parse from the same JSON object.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.threeds2.internal.api.challenge.model.flags.AcsUiType;
import com.adyen.threeds2.internal.api.challenge.model.flags.ErrorCode;
import com.adyen.threeds2.internal.api.challenge.model.flags.YesNoFlag;
import com.adyen.threeds2.internal.api.challenge.model.flags.YesNoValue;
import com.adyen.threeds2.internal.exception.ChallengeException;

import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeResponse extends MessageResponse {
    @NonNull private final AcsUiType uiType;
    private final int counterAtoS;
    @NonNull private final YesNoFlag completionInd;
    @NonNull private final YesNoValue transStatus;

    @Nullable private final Challenge challenge;

    ChallengeResponse(@NonNull JSONObject json) throws ChallengeException {
        super(json);
        try {
            uiType = AcsUiType.parse(getInteger(json, "acsUiType"));
            counterAtoS = getInteger(json, "acsCounterAtoS");
            completionInd = YesNoFlag.parse(getRequiredString(json, "challengeCompletionInd"));
            // transStatus is read as required only when challengeCompletionInd is yes; otherwise
            // it is read as optional.
            transStatus = completionInd.isYes()
                    ? YesNoValue.parse(getRequiredString(json, "transStatus"))
                    : YesNoValue.parse(getOptionalString(json, "transStatus"));
            // Only a no flag yields a challenge to show; a yes flag leaves it null, which matches
            // isChallengeRequired returning false.
            challenge = completionInd.isNo() ? Challenge.parse(json) : null;
        } catch (JSONException e) {
            throw new ChallengeException("Invalid JSON for ChallengeMessageResponse.", e, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    public int getCounterAtoS() {
        return counterAtoS;
    }

    @Nullable
    @Override
    String readField(@NonNull JSONObject json, @NonNull String key) throws ChallengeException, JSONException {
        return getRequiredUuid(json, key);
    }

    @NonNull
    public String getTransStatus() {
        return transStatus.getValue();
    }

    @Nullable
    public Challenge getChallenge() {
        return challenge;
    }

    public boolean isChallengeRequired() {
        return completionInd.isNo();
    }
}
