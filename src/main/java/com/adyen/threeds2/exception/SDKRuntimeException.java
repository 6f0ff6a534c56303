package com.adyen.threeds2.exception;

/**
 * An internal error of the SDK, with one of the codes of
 * {@link com.adyen.threeds2.internal.error.SdkErrorCode}.
 */
public final class SDKRuntimeException extends RuntimeException {

    private final String errorCode;

    public SDKRuntimeException(String message, String errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
