package com.adyen.threeds2.internal.api.challenge.model.flags;

import com.adyen.threeds2.internal.exception.ChallengeException;

import java.util.Locale;

/**
 * The acsUiType of a challenge response: which kind of challenge screen the ACS asks for.
 */
public enum AcsUiType {
    SINGLE_TEXT_INPUT(1),
    SINGLE_SELECT(2),
    MULTI_SELECT(3),
    OUT_OF_BAND(4),
    HTML_UI(5);

    private final int mValue;

    AcsUiType(int value) {
        mValue = value;
    }

    /**
     * Any value other than 1 to 5 throws with DATA_ELEMENT_INVALID_FORMAT.
     */
    public static AcsUiType parse(int value) throws ChallengeException {
        for (AcsUiType uiType : values()) {
            if (uiType.mValue == value) return uiType;
        }
        throw new ChallengeException(String.format(Locale.ENGLISH, "Invalid acsUiType: %d", value), ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
    }

    public int getValue() {
        return mValue;
    }
}
