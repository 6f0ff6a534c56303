/*
 * Base for messages received from the ACS. The constructor reads the shared header fields and any
 * message extensions, and parse inspects messageType to choose the ErrorResponse or
 * ChallengeResponse subclass. Each subclass decides through readField whether acsTransID is
 * required. That hook runs during this constructor, so overrides must not depend on their own
 * fields.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.threeds2.internal.api.challenge.model.flags.ErrorCode;
import com.adyen.threeds2.internal.api.challenge.model.flags.MessageType;
import com.adyen.threeds2.internal.exception.ChallengeException;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageResponse extends BaseModel2 {
    @NonNull private final MessageType messageType;
    @NonNull private final String messageVersion;
    @NonNull private final String threeDSServerTransID;
    @NonNull private final String acsTransID;
    @NonNull private final String sdkTransID;
    @Nullable private final List<EmptyMessage> extensions;

    MessageResponse(@NonNull JSONObject json) throws ChallengeException {
        super(json);

        try {
            // A missing required header field throws a JSONException, which the outer catch turns
            // into DATA_ELEMENT_MISSING.
            messageType = MessageType.parse(getRequiredString(json, "messageType"));

            messageVersion = getRequiredString(json, "messageVersion");
            threeDSServerTransID = getRequiredUuid(json, "threeDSServerTransID");
            acsTransID = readField(json, "acsTransID");
            sdkTransID = getRequiredUuid(json, "sdkTransID");
            final JSONArray extensionsArray = json.optJSONArray("messageExtension");
            try {
                // An absent messageExtension array leaves extensions null rather than an empty
                // list.
                extensions = extensionsArray != null ? parseList(extensionsArray, EmptyMessage.class) : null;
                // More than ten extensions are rejected. For example, an array of 11 entries fails
                // with "Too many extensions (11)." and DATA_ELEMENT_INVALID_FORMAT, and neither
                // catch below intercepts that exception.
                if (extensions != null && extensions.size() > 10) {
                    throw new ChallengeException(String.format(Locale.ENGLISH, "Too many extensions (%d).", extensions.size()), ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
                }
            } catch (InvocationTargetException e) {
                // A ChallengeException carried inside the reflection wrapper is rethrown as itself
                // so callers keep its error code; any other cause becomes an unchecked exception.
                final Throwable cause = e.getCause();
                if (cause instanceof ChallengeException) {
                    throw (ChallengeException) cause;
                }
                throw new RuntimeException("Error parsing message extensions.", cause);
            }
        } catch (JSONException e) {
            throw new ChallengeException("Invalid JSON for MessageResponse.", e, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    @NonNull
    public static MessageResponse parse(@NonNull JSONObject json) throws ChallengeException {
        final String messageTypeString;
        try {
            // The type is read here only to choose the subclass; that subclass's constructor
            // parses it again.
            messageTypeString = json.getString("messageType");
        } catch (JSONException e) {
            throw new ChallengeException("Invalid JSON for MessageResponse.", e, ErrorCode.DATA_ELEMENT_MISSING);
        }

        final MessageResponse response;

        switch (MessageType.parse(messageTypeString)) {
            case ERROR:
                response = new ErrorResponse(json);
                break;
            case CHALLENGE_RESPONSE:
                response = new ChallengeResponse(json);
                break;
            // Any other message type, such as a challenge request type, is not a valid response
            // and yields MESSAGE_RECEIVED_INVALID.
            default:
                throw new ChallengeException("Invalid response type: " + messageTypeString, ErrorCode.MESSAGE_RECEIVED_INVALID);
        }
        return response;
    }

    // Reads the acsTransID, which each response type treats as required or optional.
    @Nullable
    abstract String readField(@NonNull JSONObject json, @NonNull String key) throws ChallengeException, JSONException;

    @NonNull
    public MessageType getMessageType() {
        return messageType;
    }

    @NonNull
    public String getMessageVersion() {
        return messageVersion;
    }

    @NonNull
    public String getThreeDSServerTransID() {
        return threeDSServerTransID;
    }

    @Nullable
    public String getAcsTransID() {
        return acsTransID;
    }

    @Nullable
    public String getSdkTransID() {
        return sdkTransID;
    }
}
