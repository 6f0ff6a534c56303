/*
 * Builds the Error message the SDK sends to the ACS. It extends the common message JSON with five
 * error fields. Four of them are read from a single ErrorCode, and the fifth is the caller's
 * free-text detail. The result declares that no response is expected.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import androidx.annotation.NonNull;

import com.adyen.threeds2.internal.api.challenge.model.flags.ErrorCode;
import com.adyen.threeds2.internal.api.challenge.model.flags.MessageType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error message sent by the SDK. The code, component, description and message type all come from
 * the ErrorCode, and errorDetail is free text.
 */
public class ErrorMessageRequest extends MessageRequest {
    @NonNull private final ErrorCode errorCode;
    @NonNull private final String errorDetail;

    public ErrorMessageRequest(@NonNull String messageVersion,
                              @NonNull String directoryServerTransactionId,
                              @NonNull String acsTransactionId,
                              @NonNull String sdkTransactionId,
                              @NonNull ErrorCode errorCode,
                              @NonNull String errorDetail) {
        // The message type is fixed to ERROR, so callers choose only the version, the three
        // transaction ids and the error.
        super(MessageType.ERROR, messageVersion, directoryServerTransactionId, acsTransactionId, sdkTransactionId);
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }

    @NonNull
    @Override
    public JSONObject toJson() throws JSONException {
        // Starts from the base fields, so the error JSON also carries messageType "Erro", the
        // transaction ids and the padded sdkCounterStoA.
        final JSONObject json = super.toJson();
        json.put("errorCode", errorCode.getCode());
        json.put("errorComponent", errorCode.getComponent());
        json.put("errorDescription", errorCode.getDescription());
        // ErrorCode returns "CRes" here for every code, so each error names the challenge response
        // as the faulty message.
        json.put("errorMessageType", errorCode.getMessageType());
        json.put("errorDetail", errorDetail);
        return json;
    }

    @Override
    public boolean isResponseExpected() {
        // Always false for this type, whatever the error code.
        return false;
    }
}
