/*
 * Base for the challenge models. It supplies readers that take values out of a challenge
 * JSONObject and turn bad input into a ChallengeException carrying an ErrorCode. The required
 * readers go through JSONObject.getString, so an absent key surfaces as a JSONException for the
 * caller to map, while the optional readers return null for an absent key. Each string-valued
 * reader rejects a value that is present but blank, and the UUID and Uri readers also require the
 * parsed value to print back as the input, ignoring case. parseList builds model objects
 * reflectively, one per array element.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.net.Uri;
import android.os.Parcel;

import com.adyen.threeds2.internal.api.challenge.model.flags.ErrorCode;
import com.adyen.threeds2.internal.exception.ChallengeException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ChallengeModelBase {

    /**
     * Neither constructor keeps any state; they let subclasses chain from either their Parcel
     * constructor or their JSON constructor.
     */
    protected ChallengeModelBase(Parcel in) {
    }

    ChallengeModelBase(@SuppressWarnings("unused") JSONObject challengeParameters) {
    }

    /**
     * UUID.fromString can accept groups of fewer digits: for example "1-1-1-1-1" prints back as
     * "00000001-0001-0001-0001-000000000001", so the round-trip comparison is what rejects such
     * short forms. equalsIgnoreCase still lets upper-case hex through, and both failure paths
     * report DATA_ELEMENT_INVALID_FORMAT.
     */
    private String validateUuid(String fieldName, String uuid) throws ChallengeException {
        try {
            UUID parsedUuid = UUID.fromString(uuid);

            if (!parsedUuid.toString().equalsIgnoreCase(uuid)) {
                throw new ChallengeException("Invalid UUID for field: " + fieldName, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
            }
        } catch (IllegalArgumentException e) {
            throw new ChallengeException("Invalid UUID for field: " + fieldName, e, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        }
        return uuid;
    }

    /**
     * Null passes, so an absent value is left to the caller to handle; only an empty or
     * whitespace-only string fails, with the error code the caller picks.
     */
    private void checkNotBlank(String fieldName, String value, ErrorCode error) throws ChallengeException {
        if (value != null && value.trim().length() == 0) {
            throw new ChallengeException("Invalid empty field: " + fieldName, error);
        }
    }

    <T extends ChallengeModelBase> List<T> parseList(final JSONArray array, Class<T> type) throws JSONException, InvocationTargetException {
        // Needs a public constructor taking a JSONObject, because getConstructor only finds public
        // ones, and without one the failure is an unchecked RuntimeException. Elements keep their
        // array order and an empty array gives an empty list. A non-object element raises a
        // JSONException, and anything the constructor throws reaches the caller wrapped in an
        // InvocationTargetException.
        final List<T> list = new ArrayList<>();
        final Constructor<T> constructor;
        try {
            constructor = type.getConstructor(JSONObject.class);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }

        for (int i = 0; i < array.length(); i++) {
            T result;
            try {
                result = constructor.newInstance(array.getJSONObject(i));
            } catch (InstantiationException e) {
                throw new RuntimeException("Could not instantiate " + type.getSimpleName(), e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Could not access constructor of " + type.getSimpleName(), e);
            }
            list.add(result);
        }

        return list;
    }


    /**
     * A missing or non-numeric value raises a JSONException to the caller; only a
     * NumberFormatException is mapped here, and it is mapped to DATA_ELEMENT_MISSING.
     */
    int getInteger(JSONObject challengeParameters, String fieldName) throws ChallengeException, JSONException {
        try {
            return challengeParameters.getInt(fieldName);
        } catch (NumberFormatException e) {
            throw new ChallengeException("Invalid integer for field: " + fieldName, e, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    /**
     * Returns null for an absent key; a blank value counts as a format error, not as absence.
     */
    String getOptionalString(JSONObject challengeParameters, String fieldName) throws ChallengeException {
        final String value = challengeParameters.optString(fieldName, null);
        checkNotBlank(fieldName, value, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        return value;
    }

    /**
     * getString throws a JSONException for an absent key, which the caller maps; a blank value is
     * reported as DATA_ELEMENT_MISSING, the same as an absent one.
     */
    String getRequiredString(JSONObject challengeParameters, String fieldName) throws ChallengeException, JSONException {
        final String value = challengeParameters.getString(fieldName);
        checkNotBlank(fieldName, value, ErrorCode.DATA_ELEMENT_MISSING);
        return value;
    }

    /**
     * Blankness is checked before parsing, so "  " gets the empty-field message rather than the
     * invalid-UUID one; a null value skips validation and is returned as is.
     */
    String getOptionalUuid(JSONObject challengeParameters, String fieldName) throws ChallengeException {
        final String uuid = challengeParameters.optString(fieldName, null);
        checkNotBlank(fieldName, uuid, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);

        if (uuid != null) {
            return validateUuid(fieldName, uuid);
        } else {
            return null;
        }
    }

    /**
     * The key must exist, and a blank value counts as missing rather than badly formatted.
     */
    String getRequiredUuid(JSONObject challengeParameters, String fieldName) throws ChallengeException, JSONException {
        final String uuid = challengeParameters.getString(fieldName);
        checkNotBlank(fieldName, uuid, ErrorCode.DATA_ELEMENT_MISSING);

        return validateUuid(fieldName, uuid);
    }

    Uri getUri(JSONObject challengeParameters, String fieldName) throws ChallengeException {
        final String u = challengeParameters.optString(fieldName, null);
        checkNotBlank(fieldName, u, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        if (u == null) {
            return null;
        }
        // Uri.parse does not validate its input, so the round-trip comparison below is the only
        // format check made here.
        final Uri uri = Uri.parse(u);

        if (!uri.toString().equalsIgnoreCase(u)) {
            throw new ChallengeException("Invalid Uri for field: " + fieldName, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        }
        return uri;
    }
}
