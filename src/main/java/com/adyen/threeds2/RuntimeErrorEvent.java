package com.adyen.threeds2;

/**
 * Handed to {@link ChallengeStatusReceiver#runtimeError} when the challenge could not go on for a
 * reason outside the protocol, such as a failed connection.
 */
public interface RuntimeErrorEvent {

    String getErrorCode();

    String getErrorMessage();
}
