package com.adyen.threeds2.internal.api.challenge.model.flags;

import com.adyen.threeds2.internal.exception.ChallengeException;

/**
 * The messageType values of the messages exchanged with the ACS.
 */
public enum MessageType {
    CHALLENGE_REQUEST("CReq"),
    CHALLENGE_RESPONSE("CRes"),
    ERROR("Erro");

    private final String mValue;

    MessageType(String value) {
        mValue = value;
    }

    /**
     * Matching is exact; any other value throws with MESSAGE_RECEIVED_INVALID.
     */
    public static MessageType parse(String value) throws ChallengeException {
        for (MessageType messageType : values()) {
            if (messageType.mValue.equals(value)) return messageType;
        }
        throw new ChallengeException("Invalid messageType: " + value, ErrorCode.MESSAGE_RECEIVED_INVALID);
    }

    public String getValue() {
        return mValue;
    }
}
