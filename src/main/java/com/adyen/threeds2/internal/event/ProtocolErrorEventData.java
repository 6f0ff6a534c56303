/*
 * Immutable ProtocolErrorEvent pairing an SDK transaction id with an ErrorMessageData. The
 * concrete type is kept so internal code can reach it through getErrorMessageData, while
 * getErrorMessage hands out the same object typed only as the public ErrorMessage interface.
 */
package com.adyen.threeds2.internal.event;

import com.adyen.threeds2.ErrorMessage;
import com.adyen.threeds2.ProtocolErrorEvent;

/**
 * @see com.adyen.threeds2.ProtocolErrorEvent
 */
public final class ProtocolErrorEventData implements ProtocolErrorEvent {

    private final String sdkTransactionId;
    private final ErrorMessageData errorMessageData;

    public ProtocolErrorEventData(String sdkTransactionId, ErrorMessageData errorMessageData) {
        this.sdkTransactionId = sdkTransactionId;
        this.errorMessageData = errorMessageData;
    }

    public ErrorMessageData getErrorMessageData() {
        return errorMessageData;
    }

    @Override
    public ErrorMessage getErrorMessage() {
        return getErrorMessageData();
    }

    @Override
    public String getSDKTransactionID() {
        return sdkTransactionId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\nsdkTransactionId: ").append(getSDKTransactionID());
        // Appending the object calls ErrorMessageData.toString, so its four fields follow on their
        // own lines; a null error message prints as "null".
        sb.append("\nerrorMessage: ").append(getErrorMessageData());

        return sb.toString();
    }
}
