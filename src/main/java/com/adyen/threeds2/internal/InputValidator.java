package com.adyen.threeds2.internal;

import com.adyen.threeds2.exception.InvalidInputException;

/**
 * Checks of the arguments handed to the SDK's public API.
 */
public final class InputValidator {

    private InputValidator() {
    }

    /**
     * @param name the argument's name, used in the message
     * @throws InvalidInputException if the value is null
     */
    public static void validate(String name, Object value) throws InvalidInputException {
        if (value == null) {
            throw new InvalidInputException(name + " must not be null.", null);
        }
    }
}
