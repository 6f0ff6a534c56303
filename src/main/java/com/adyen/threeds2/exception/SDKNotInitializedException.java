package com.adyen.threeds2.exception;

/**
 * The service was used before {@link com.adyen.threeds2.ThreeDS2Service#initialize}.
 */
public final class SDKNotInitializedException extends RuntimeException {

    public SDKNotInitializedException(String message) {
        super(message);
    }
}
