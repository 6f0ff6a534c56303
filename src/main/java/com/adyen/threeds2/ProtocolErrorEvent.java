package com.adyen.threeds2;

/**
 * Handed to {@link ChallengeStatusReceiver#protocolError} when the ACS sent an Error message or
 * the SDK found the ACS's message invalid.
 */
public interface ProtocolErrorEvent {

    ErrorMessage getErrorMessage();

    String getSDKTransactionID();
}
