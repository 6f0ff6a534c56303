/*
 * Parses Y/N text into one of two constants and keeps each code's text for output through
 * getValue. A null input gives a null result instead of an error.
 */
package com.adyen.threeds2.internal.api.challenge.model.flags;

import com.adyen.threeds2.internal.exception.ChallengeException;

import java.util.Locale;

public enum YesNoValue {
    Y("Y"),
    N("N");

    private final String mValue;

    YesNoValue(String value) {
        mValue = value;
    }

    public static YesNoValue parse(String value) throws ChallengeException {
        // Stays null when the input is null, so callers must handle a null result.
        YesNoValue yesNoValue = null;
        if (value != null) {
            boolean valueFound = false;
            for (YesNoValue value1 : values()) {
                if (value.equalsIgnoreCase(value1.mValue)) {
                    yesNoValue = value1;
                    valueFound = true;
                    // Stops at the first match. The two codes differ, so at most one can match.
                    break;
                }
            }
            // Any non-null input that matches neither code, such as "yes", fails. The message
            // quotes that input.
            if (!valueFound) {
                String msg = String.format(Locale.ENGLISH, "Invalid value: %s", value);
                throw new ChallengeException(msg, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
            }
        }
        return yesNoValue;
    }

    /**
     * Returns the stored upper-case code, not the input's casing: "n" parses to N, which returns
     * "N".
     */
    public String getValue() {
        return mValue;
    }
}
