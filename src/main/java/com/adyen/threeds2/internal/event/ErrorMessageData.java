/*
 * Immutable ErrorMessage holding four strings: transaction id, error code, description and
 * details. The getters return them as given, and toString lists them as newline-prefixed "name:
 * value" lines, which ProtocolErrorEventData embeds in its own text.
 */
package com.adyen.threeds2.internal.event;

import com.adyen.threeds2.ErrorMessage;

/**
 * @see com.adyen.threeds2.ErrorMessage
 */
public final class ErrorMessageData implements ErrorMessage {

    private final String transactionId;
    private final String errorCode;
    private final String errorDescription;
    private final String errorDetails;

    /**
     * All four parameters are Strings, so passing them in the wrong order still compiles and
     * silently swaps the fields.
     */
    public ErrorMessageData(String transactionId, String errorCode, String errorDescription, String errorDetails) {
        this.transactionId = transactionId;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.errorDetails = errorDetails;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public String getErrorDetails() {
        return errorDetails;
    }

    @Override
    public String getTransactionID() {
        return transactionId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output starts with a line break, and any null field prints as "null".
        sb.append("\ntransactionID: ").append(getTransactionID());
        sb.append("\nerrorCode: ").append(getErrorCode());
        sb.append("\nerrorDescription: ").append(getErrorDescription());
        sb.append("\nerrorDetails: ").append(getErrorDetails());

        return sb.toString();
    }
}
