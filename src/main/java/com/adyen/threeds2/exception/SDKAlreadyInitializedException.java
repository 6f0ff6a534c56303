package com.adyen.threeds2.exception;

/**
 * {@link com.adyen.threeds2.ThreeDS2Service#initialize} was called a second time without cleanup
 * in between.
 */
public final class SDKAlreadyInitializedException extends RuntimeException {

    public SDKAlreadyInitializedException(String message) {
        super(message);
    }
}
