/*
 * Holds the fields shared by every outgoing challenge-protocol message and writes them into a
 * fresh JSON object. Subclasses then add their own fields to that object in their own toJson. The
 * five identifiers are fixed at construction. Only the S-to-A counter can change, so it must be
 * set before toJson is called for the intended value to be sent. Subclasses decide
 * isResponseExpected.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import androidx.annotation.NonNull;

import com.adyen.threeds2.internal.api.challenge.model.flags.MessageType;
import com.adyen.threeds2.internal.api.messages.JsonBody;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Common fields of every message the SDK sends. The S-to-A counter is 0 unless it is set before
 * toJson.
 */
public abstract class MessageRequest implements JsonBody {
    @NonNull private final MessageType messageType;
    @NonNull private final String messageVersion;
    @NonNull private final String threeDSServerTransID;
    @NonNull private final String acsTransID;
    @NonNull private final String sdkTransID;
    /**
     * Held as an int but sent as text. There is no range check, so -5 would be written as "-05".
     */
    private int sdkCounterStoA;

    public MessageRequest(@NonNull MessageType messageType,
                          @NonNull String messageVersion,
                          @NonNull String directoryServerTransactionId,
                          @NonNull String acsTransactionId,
                          @NonNull String sdkTransactionId) {
        this.messageType = messageType;
        this.messageVersion = messageVersion;
        // The directoryServerTransactionId argument is what gets sent as threeDSServerTransID.
        this.threeDSServerTransID = directoryServerTransactionId;
        this.acsTransID = acsTransactionId;
        this.sdkTransID = sdkTransactionId;
    }

    @NonNull
    @Override
    public JSONObject toJson() throws JSONException {
        // A new object on each call, so what one caller adds never leaks into a later call's JSON.
        final JSONObject json = new JSONObject();
        // Writes the wire value, such as "CReq" for CHALLENGE_REQUEST, not the enum constant's
        // name.
        json.put("messageType", messageType.getValue());
        json.put("messageVersion", messageVersion);
        json.put("threeDSServerTransID", threeDSServerTransID);
        json.put("acsTransID", acsTransID);
        json.put("sdkTransID", sdkTransID);
        // Zero-padded to three digits, so 7 becomes "007" and 42 becomes "042". A value of 1000 or
        // more is sent with all its digits and no padding.
        json.put("sdkCounterStoA", String.format(Locale.ROOT, "%03d", sdkCounterStoA));
        return json;
    }

    /**
     * Only affects later toJson calls; a JSON object already built keeps the value it was given.
     */
    public void setSdkCounterStoA(final int sdkCounterStoA) {
        this.sdkCounterStoA = sdkCounterStoA;
    }

    /**
     * Whether a reply to this message is expected; ErrorMessageRequest returns false.
     */
    public abstract boolean isResponseExpected();

    @NonNull
    public MessageType getMessageType() {
        return messageType;
    }

    @NonNull
    public String getMessageVersion() {
        return messageVersion;
    }

    /**
     * Returns the value passed to the constructor as directoryServerTransactionId.
     */
    @NonNull
    public String getThreeDSServerTransID() {
        return threeDSServerTransID;
    }

    @NonNull
    public String getAcsTransID() {
        return acsTransID;
    }

    @NonNull
    public String getSdkTransID() {
        return sdkTransID;
    }

    public int getSdkCounterStoA() {
        return sdkCounterStoA;
    }
}
