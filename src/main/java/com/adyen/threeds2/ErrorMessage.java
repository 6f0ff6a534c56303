package com.adyen.threeds2;

/**
 * An EMV 3-D Secure error: the code, description and detail as the protocol's Error message
 * carries them.
 */
public interface ErrorMessage {

    String getErrorCode();

    String getErrorDescription();

    String getErrorDetails();

    String getTransactionID();
}
