// Stands in for com.worldpay.cse.exception.WPCSEException of the Worldpay CSE Android library (not served by any registry).
package com.worldpay.cse.exception;

/**
 * Any failure of client-side encryption: a missing or malformed public key, or a crypto error.
 */
public class WPCSEException extends Exception {

    public WPCSEException(String message) {
        super(message);
    }

    public WPCSEException(String message, Throwable cause) {
        super(message, cause);
    }
}
