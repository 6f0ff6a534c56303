/*
 * Checked failure carrying an ErrorCode, whose short string code callers read through getCode
 * instead of the enum itself.
 */
package com.adyen.threeds2.internal.device.info;

public class ProviderException extends Exception {
    private final ErrorCode errorCode;

    /**
     * The cause may be null, as several throw sites pass it; the exception then has no message
     * either.
     */
    public ProviderException(ErrorCode errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public String getCode() {
        return errorCode.getCode();
    }

    public enum ErrorCode {
        MARKET_OR_REGIONAL_RESTRICTION("RE01"),
        UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED("RE02"),
        MISSING_PERMISSION("RE03");

        private final String mCode;

        ErrorCode(String code) {
            mCode = code;
        }

        public String getCode() {
            return mCode;
        }
    }
}
