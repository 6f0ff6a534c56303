/*
 * Sends one challenge message to a fixed server URL and turns the reply into a checked
 * MessageResponse. createCall wraps the work in a Callable. sendMessage builds the request,
 * serializing it to JSON and encrypting it to a JWE when a reply is expected, then executes it
 * through the inherited HTTP client. parseResponse decrypts the reply or accepts plain JSON,
 * depending on its Content-Type header, before parsing it. callAndValidate then compares the
 * reply's version, transaction IDs and counter with the request, and the same encryptor handles
 * both directions of an exchange.
 */
package com.adyen.threeds2.internal.api.challenge;

import android.text.TextUtils;

import com.adyen.threeds2.internal.SupportedVersions;
import com.adyen.threeds2.internal.api.BaseHttpClient;
import com.adyen.threeds2.internal.api.HeaderUtils;
import com.adyen.threeds2.internal.api.HttpRequest;
import com.adyen.threeds2.internal.api.HttpResponse;
import com.adyen.threeds2.internal.api.challenge.model.MessageRequest;
import com.adyen.threeds2.internal.api.challenge.model.MessageResponse;
import com.adyen.threeds2.internal.api.challenge.model.ChallengeResponse;
import com.adyen.threeds2.internal.api.challenge.model.flags.ErrorCode;
import com.adyen.threeds2.internal.api.challenge.model.flags.MessageType;
import com.adyen.threeds2.internal.api.messages.JsonBody;
import com.adyen.threeds2.internal.api.messages.MessageUtils;
import com.adyen.threeds2.internal.exception.ChallengeException;
import com.adyen.threeds2.internal.util.Logger;
import com.adyen.threeds2.internal.jose.encryption2.Jwe;
import com.adyen.threeds2.internal.jose.encryption2.JweEncryptor;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeMessageCaller extends BaseHttpClient {
    /**
     * Ten seconds as milliseconds, 10000, which getReadTimeout returns as the read timeout.
     */
    private static final int TIMEOUT_MILLIS = (int) TimeUnit.SECONDS.toMillis(10);
    /**
     * One charset for both directions, so the text that is encrypted and the text that is
     * decrypted use the same encoding.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String TAG = ChallengeMessageCaller.class.getSimpleName();

    /**
     * Every request from this instance goes to this URL, set once in the constructor.
     */
    private final String serverUrl;
    /**
     * Encrypts outgoing bodies and decrypts JOSE replies.
     */
    private final JweEncryptor encryptor;

    /**
     * Package-private; ChallengeSubmitter creates one of these for each submitter.
     */
    ChallengeMessageCaller(final String serverUrl, final JweEncryptor encryptor) {
        this.serverUrl = serverUrl;
        this.encryptor = encryptor;
    }

    /**
     * Returns null rather than throwing when the body is null or empty, which leaves
     * callAndValidate to decide whether an empty reply is acceptable. A decryption failure maps to
     * DATA_DECRYPTION_FAILURE; a wrong content type or bad JSON maps to MESSAGE_RECEIVED_INVALID.
     */
    private MessageResponse parseResponse(final HttpResponse response) throws ChallengeException {
        MessageResponse message;

        byte[] body = response.getBody();
        if (body == null || body.length <= 0) {
            Logger.info(TAG, "ResponseBody: is empty.");
            message = null;
        } else {
            // Perform various checks upon the response
            final Map<String, List<String>> headers = response.getHeaders();
            // A JOSE content type marks the body as a JWE, which must be decrypted before JSON
            // parsing.
            final boolean encrypted = HeaderUtils.hasHeaderValue(headers, "Content-Type", HeaderUtils.ContentType.APPLICATION_JOSE_UTF8.toString());

            if (encrypted) {
                try {
                    body = decryptBody(body);
                } catch (final GeneralSecurityException e) {
                    throw new ChallengeException("Failed to decrypt MessageResponse.", e, ErrorCode.DATA_DECRYPTION_FAILURE);
                }
            }

            // Only unencrypted replies are checked for the JSON content type, and a decrypted body
            // goes straight to parsing. A reply that has neither header is rejected.
            if (!encrypted && !HeaderUtils.hasHeaderValue(headers, "Content-Type", HeaderUtils.ContentType.APPLICATION_JSON_UTF8.toString())) {
                throw new ChallengeException("Response header does not indicate JSON data.", ErrorCode.MESSAGE_RECEIVED_INVALID);
            }

            // Parse body as JSON
            final JSONObject json;
            try {
                json = parseJson(body);
            } catch (final JSONException e) {
                throw new ChallengeException("Invalid JSON.", e, ErrorCode.MESSAGE_RECEIVED_INVALID);
            }
            // Allocate message from JSON
            message = MessageResponse.parse(json);
        }
        return message;
    }

    /**
     * The whole JsonBody is rendered to a JSON string and then to UTF-8 bytes; a JSONException
     * from toJson propagates to the caller.
     */
    private byte[] serializeRequest(final JsonBody body) throws JSONException {
        final String bodyString = body.toJson().toString();
        // The body may hold the cardholder's challenge entry, so only its size is logged
        Logger.info(TAG, "RequestBody: <" + bodyString.length() + " characters>");
        return bodyString.getBytes(UTF8);
    }

    private byte[] encryptBody(final byte[] body) throws GeneralSecurityException {
        // Encrypts the raw bytes, serializes the JWE to its string form and encodes that string as
        // UTF-8, which is the form decryptBody reads back.
        return encryptor.encrypt(body).serialize().getBytes(UTF8);
    }

    /**
     * JSON and crypto failures while building the request are rethrown unchecked, so they reach
     * the submitter's generic catch without an ErrorCode. Only a read timeout is given its own
     * code, and other IOExceptions propagate unchanged.
     */
    private MessageResponse sendMessage(final MessageRequest message) throws ChallengeException, IOException {
        // Build HTTP request and retrieve response
        final HttpRequest request;
        try {
            request = buildRequest(message);
        } catch (final JSONException e) {
            throw new RuntimeException(e);
        } catch (final GeneralSecurityException e) {
            throw new RuntimeException(e);
        }

        // Execute request
        final HttpResponse response;
        try {
            response = execute(request);
        } catch (final SocketTimeoutException e) {
            // Retrieval of response timed out
            throw new ChallengeException("MessageRequest timed out.", e, ErrorCode.TRANSACTION_TIMED_OUT);
        }

        return parseResponse(response);
    }

    private JSONObject parseJson(final byte[] body) throws JSONException {
        final String bodyString = new String(body, UTF8);
        // Only the length is logged, as on the request side.
        Logger.info(TAG, "ResponseBody: <" + bodyString.length() + " characters>");
        // Throws JSONException when the text is not a JSON object, which parseResponse turns into
        // MESSAGE_RECEIVED_INVALID.
        return new JSONObject(bodyString);
    }

    private HttpRequest buildRequest(final MessageRequest message) throws JSONException, GeneralSecurityException {
        final HttpRequest.RequestBuilder builder = new HttpRequest.RequestBuilder().url(serverUrl);
        // Messages that expect a reply are encrypted and sent with the default headers; all others
        // are sent as plain serialized JSON with the content-type headers.
        if (message.isResponseExpected()) {
            builder.headers(MessageUtils.createDefaultHeaders()).post(encryptBody(serializeRequest(message)));
        } else {
            builder.headers(MessageUtils.createContentTypeHeaders()).post(serializeRequest(message));
        }
        return builder.build();
    }

    private byte[] decryptBody(final byte[] body) throws GeneralSecurityException {
        // The body text is read as a serialized JWE and opened with the same encryptor used for
        // requests; the GeneralSecurityException this method declares is mapped to
        // DATA_DECRYPTION_FAILURE by parseResponse.
        final Jwe jwe = Jwe.parse(new String(body, UTF8));
        return encryptor.decrypt(jwe);
    }

    @Override
    protected int getReadTimeout() {
        return TIMEOUT_MILLIS;
    }

    /**
     * Each call builds a new Callable, and nothing is sent until call() runs, so the caller
     * chooses the thread.
     */
    public Callable<MessageResponse> createCall(final MessageRequest request) {
        return new Callable<MessageResponse>() {
            // The checks run in a fixed order and the first mismatch throws. For example, a reply
            // with the right version but a different ACS transaction ID fails with
            // TRANSACTION_ID_NOT_RECOGNIZED before the SDK ID or the counter is compared.
            public MessageResponse callAndValidate() throws Exception {
                // Send request and retrieve response message
                final MessageResponse response = sendMessage(request);
                // A null response, meaning an empty body, is accepted only when the request itself
                // was an ERROR message, and null is then returned.
                if (response == null && !MessageType.ERROR.equals(request.getMessageType())) {
                    throw new ChallengeException("MessageResponse has no data.", ErrorCode.MESSAGE_RECEIVED_INVALID);
                } else if (response != null) {
                    // Validate version
                    if (!request.getMessageVersion().equals(response.getMessageVersion())) {
                        // The exception message is the supported versions joined into one
                        // comma-separated string.
                        final String versions = TextUtils.join(",", SupportedVersions.getSupportedVersions());
                        throw new ChallengeException(versions, ErrorCode.MESSAGE_VERSION_NOT_SUPPORTED);
                    }
                    // Validate server transaction ID
                    if (!request.getThreeDSServerTransID().equalsIgnoreCase(response.getThreeDSServerTransID())) {
                        throw new ChallengeException("Server transaction IDs do not match.", ErrorCode.TRANSACTION_ID_NOT_RECOGNIZED);
                    }
                    // Validate ACS transaction ID
                    if (!request.getAcsTransID().equalsIgnoreCase(response.getAcsTransID())) {
                        throw new ChallengeException("ACS transaction IDs do not match.", ErrorCode.TRANSACTION_ID_NOT_RECOGNIZED);
                    }
                    // Validate SDK transaction ID
                    if (!request.getSdkTransID().equalsIgnoreCase(response.getSdkTransID())) {
                        throw new ChallengeException("SDK transaction IDs do not match.", ErrorCode.TRANSACTION_ID_NOT_RECOGNIZED);
                    }
                    // Validate SDK counter
                    if (response instanceof ChallengeResponse && request.getSdkCounterStoA() != ((ChallengeResponse) response).getCounterAtoS()) {
                        throw new ChallengeException("Counters do not match.", ErrorCode.DATA_DECRYPTION_FAILURE);
                    }
                }
                return response;
            }

            @Override
            public MessageResponse call() throws Exception {
                // Delegates to callAndValidate, so exceptions from sending, parsing and validation
                // all leave through call().
                return callAndValidate();
            }
        };
    }
}
