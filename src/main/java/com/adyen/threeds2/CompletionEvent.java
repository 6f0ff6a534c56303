package com.adyen.threeds2;

/**
 * Handed to {@link ChallengeStatusReceiver#completed} when the challenge ends with a final
 * transaction status.
 */
public interface CompletionEvent {

    String getSDKTransactionID();

    /**
     * The transStatus of the last challenge response, for example "Y" or "N".
     */
    String getTransactionStatus();
}
