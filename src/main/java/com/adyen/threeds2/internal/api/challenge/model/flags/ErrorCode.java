package com.adyen.threeds2.internal.api.challenge.model.flags;

/**
 * The protocol error codes the SDK reports to the ACS in an Error message. The SDK is always the
 * reporting component ("C"), and the message it finds erroneous is the challenge response.
 */
public enum ErrorCode {
    MESSAGE_RECEIVED_INVALID("101", "Message Received Invalid"),
    MESSAGE_VERSION_NOT_SUPPORTED("102", "Message Version Number Not Supported"),
    DATA_ELEMENT_MISSING("201", "Required Data Element Missing"),
    DATA_ELEMENT_INVALID_FORMAT("203", "Format of one or more Data Elements is Invalid according to the Specification"),
    TRANSACTION_ID_NOT_RECOGNIZED("301", "Transaction ID Not Recognised"),
    DATA_DECRYPTION_FAILURE("302", "Data Decryption Failure"),
    TRANSACTION_TIMED_OUT("402", "Transaction Timed Out");

    private static final String COMPONENT_SDK = "C";

    private final String mCode;
    private final String mDescription;

    ErrorCode(String code, String description) {
        mCode = code;
        mDescription = description;
    }

    public String getCode() {
        return mCode;
    }

    public String getComponent() {
        return COMPONENT_SDK;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getMessageType() {
        return MessageType.CHALLENGE_RESPONSE.getValue();
    }
}
