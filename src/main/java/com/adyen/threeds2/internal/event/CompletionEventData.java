/*
 * Immutable value holder for a completion event. The constructor stores an SDK transaction id and
 * a transaction status, the getters return them unchanged, and toString renders both as
 * newline-prefixed "name: value" lines.
 */
package com.adyen.threeds2.internal.event;

import com.adyen.threeds2.CompletionEvent;

/**
 * @see com.adyen.threeds2.CompletionEvent
 */
public final class CompletionEventData implements CompletionEvent {

    private final String sdkTransactionId;
    private final String transactionStatus;

    public CompletionEventData(String sdkTransactionId, String transactionStatus) {
        this.sdkTransactionId = sdkTransactionId;
        this.transactionStatus = transactionStatus;
    }

    @Override
    public String getSDKTransactionID() {
        return sdkTransactionId;
    }

    @Override
    public String getTransactionStatus() {
        return transactionStatus;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each line starts with a newline, so the text begins with a line break, and a null field
        // is appended as the word "null".
        sb.append("\nsdkTransactionId: ").append(getSDKTransactionID());
        sb.append("\ntransactionStatus: ").append(getTransactionStatus());

        return sb.toString();
    }
}
