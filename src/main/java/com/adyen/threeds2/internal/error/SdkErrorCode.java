/*
 * Maps each SDK failure to a string code and optional fixed text, and turns it into an
 * SDKRuntimeException carrying both. The three toException overloads all end in the two-argument
 * one, which joins the fixed text with a caller's detail through buildMessage and passes the code
 * and cause along.
 */
package com.adyen.threeds2.internal.error;

import android.text.TextUtils;

import com.adyen.threeds2.exception.SDKRuntimeException;

public enum SdkErrorCode {

    /**
     * GENERIC has no fixed text, so its exception message is only the caller's detail, or null
     * when no detail is given.
     */
    GENERIC("100", null),

    /**
     * Codes are grouped by leading digit: 2xx key agreement, 3xx Base64, 4xx JSON and JOSE
     * parsing, 5xx certificates, 6xx encryption, 7xx intent and challenge type.
     */
    PUBLIC_KEY_CREATION_FAILURE("201", "Error creating public key."),

    PRIVATE_KEY_CREATION_FAILURE("202", "Error creating private key."),

    INITIALIZE_KEY_PAIR_FAILURE("203", "Error initializing key pair."),

    SHARED_SECRET_GENERATION_FAILURE("204", "Error generating shared secret."),

    BASE_64_DECODE_FAILURE("301", "Base 64 decode failure."),

    INVALID_JSON("401", "Invalid JSON."),
    INVALID_JSON_WEB_KEY("402", "Invalid JsonWebKey."),
    INVALID_JSON_WEB_SIGNATURE("403", "Invalid JsonWebSignature."),
    INVALID_ACS_EPHEMERAL_PUBLIC_KEY("404", "Invalid ACS ephemeral public key."),

    CERTIFICATE_FAILURE("501", "Certificate failure."),

    DEVICE_INFORMATION_GENERATION_FAILURE("", "Device information generation failure."),

    DEVICE_INFORMATION_ENCRYPTION_FAILURE("601", "Error encrypting device information."),
    ACS_CONTENT_DECRYPTION_FAILURE("602", "Error decrypting acs content."),
    RESPONSE_DECRYPTION_FAILURE("603", "Error decrypting response."),

    INVALID_INTENT("701", "Unexpected intent."),

    INVALID_CHALLENGE_TYPE("702", "Unexpected challenge type."),
    ;

    private final String mErrorCode;
    /**
     * May be null, as for GENERIC; buildMessage then never prefixes it.
     */
    private final String mErrorMessage;

    SdkErrorCode(String errorCode, String message) {
        mErrorCode = errorCode;
        mErrorMessage = message;
    }

    /**
     * A null or empty detail leaves the fixed text alone. Otherwise the detail is appended after a
     * space, or stands alone when there is no fixed text: for example, INVALID_JSON with
     * "missing acsURL" gives "Invalid JSON. missing acsURL".
     */
    private String buildMessage(String message) {
        return !TextUtils.isEmpty(message)
                ? (mErrorMessage != null ? mErrorMessage + " " + message : message)
                : mErrorMessage;
    }

    /**
     * Attaches no cause, so the exception's cause is null.
     */
    public SDKRuntimeException toException(String message) {
        return toException(message, null);
    }

    public SDKRuntimeException toException(String message, Throwable e) {
        return new SDKRuntimeException(buildMessage(message), mErrorCode, e);
    }

    /**
     * Passes a null detail, so the message is the fixed text alone; for example,
     * BASE_64_DECODE_FAILURE gives "Base 64 decode failure." with e as the cause.
     */
    public SDKRuntimeException toException(Throwable e) {
        return toException(null, e);
    }
}
