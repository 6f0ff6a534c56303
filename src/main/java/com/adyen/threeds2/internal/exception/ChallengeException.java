package com.adyen.threeds2.internal.exception;

import com.adyen.threeds2.internal.api.challenge.model.flags.ErrorCode;

/**
 * Exception raised during the challenge that carries a challenge error code.
 * <p>
 * Call <kbd>getChallengeErrorModel()</kbd> to get the error code.
 *
 */
public final class ChallengeException extends Exception {

    /**
     * Set once per instance and may be null, since neither constructor checks it.
     */
    private final ErrorCode challengeErrorModel;

    public ChallengeException(String message, ErrorCode challengeErrorModel) {
        super(message);
        this.challengeErrorModel = challengeErrorModel;
    }

    public ChallengeException(String message, Throwable cause, ErrorCode challengeErrorModel) {
        super(message, cause);
        this.challengeErrorModel = challengeErrorModel;
    }

    public ErrorCode getChallengeErrorModel() {
        return challengeErrorModel;
    }

    /**
     * A consolidated message that bundles the exceptions message and the message of a possible underlying cause
     * together.
     *
     */
    public String getMessageWithCause() {
        final String message = getMessage();
        Throwable cause = getCause();
        // Without a cause nothing is appended; a cause with no message appends " null".
        final String causeMessage = cause != null ? " " + cause.getMessage() : "";

        // A null message prints as "null". Message "Timeout" with cause message "Read failed"
        // gives "Timeout Read failed".
        return message + causeMessage;
    }
}
