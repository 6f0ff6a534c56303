package com.adyen.threeds2.internal.exception;

import com.adyen.threeds2.exception.InvalidInputException;

/**
 * Exception thrown with input validations.
 *
 */
public class InputValidationException extends Exception {

    public InputValidationException(String message) {
        super(message);
    }

    public InputValidationException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Convert this {@link InputValidationException} to its public counterpart {@link InvalidInputException}.
     *
     */
    public InvalidInputException toInvalidInputException() {
        // Carries over message and cause only; the new exception gets its own stack trace from
        // this call site.
        return new InvalidInputException(getMessage(), getCause());
    }
}
