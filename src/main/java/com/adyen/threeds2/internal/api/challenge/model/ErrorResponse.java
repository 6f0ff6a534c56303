/*
 * Parses an error message received in place of a challenge response. After the common header is
 * read, all five error fields are required strings, and a missing one becomes a ChallengeException
 * with DATA_ELEMENT_MISSING.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.threeds2.internal.api.challenge.model.flags.ErrorCode;
import com.adyen.threeds2.internal.exception.ChallengeException;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponse extends MessageResponse {
    @NonNull private final String errorCode;
    @NonNull private final String errorComponent;
    @NonNull private final String errorDescription;
    @NonNull private final String errorDetail;
    @NonNull private final String errorMessageType;

    ErrorResponse(@NonNull JSONObject json) throws ChallengeException {
        super(json);
        try {
            errorCode = getRequiredString(json, "errorCode");
            errorComponent = getRequiredString(json, "errorComponent");
            errorDescription = getRequiredString(json, "errorDescription");
            errorDetail = getRequiredString(json, "errorDetail");
            errorMessageType = getRequiredString(json, "errorMessageType");
        } catch (JSONException e) {
            throw new ChallengeException("Invalid JSON for ErrorMessageResponse.", e, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    @NonNull
    public String getErrorCode() {
        return errorCode;
    }

    @Nullable
    @Override
    String readField(@NonNull JSONObject json, @NonNull String key) throws ChallengeException {
        // Unlike ChallengeResponse, an error message may omit acsTransID, so it is read as an
        // optional UUID. This runs inside the MessageResponse constructor before the error fields
        // exist, so it must not touch them.
        return getOptionalUuid(json, key);
    }

    @NonNull
    public String getErrorDescription() {
        return errorDescription;
    }

    @NonNull
    public String getErrorDetail() {
        return errorDetail;
    }
}
