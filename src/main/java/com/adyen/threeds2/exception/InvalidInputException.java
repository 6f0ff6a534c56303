package com.adyen.threeds2.exception;

/**
 * An argument given to the SDK is missing or invalid.
 */
public final class InvalidInputException extends RuntimeException {

    public InvalidInputException(String message, Throwable cause) {
        super(message, cause);
    }
}
