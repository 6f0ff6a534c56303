package com.adyen.threeds2;

/**
 * Receives the outcome of {@link Transaction#doChallenge}. Exactly one of the methods is called,
 * once, on the main thread.
 */
public interface ChallengeStatusReceiver {

    void completed(CompletionEvent completionEvent);

    void cancelled();

    void timedout();

    void protocolError(ProtocolErrorEvent protocolErrorEvent);

    void runtimeError(RuntimeErrorEvent runtimeErrorEvent);
}
