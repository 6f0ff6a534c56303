/*
 * Parses Y/N text into one of two constants and answers yes/no checks on them.
 */
package com.adyen.threeds2.internal.api.challenge.model.flags;

import com.adyen.threeds2.internal.exception.ChallengeException;

public enum YesNoFlag {
    Y("Y"),
    N("N");

    private final String mValue;

    YesNoFlag(String value) {
        mValue = value;
    }

    public static YesNoFlag parse(String value) throws ChallengeException {
        // A missing value counts as N instead of failing.
        if (value == null) return N;
        // Case is ignored, so "y" gives Y.
        for (YesNoFlag flag : values())
            if (value.equalsIgnoreCase(flag.mValue)) return flag;
        // Any other text, such as "yes" or "", is rejected as an invalid format.
        throw new ChallengeException("Invalid value.", ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
    }

    public boolean isYes() {
        return Y.equals(this);
    }

    public boolean isNo() {
        return N.equals(this);
    }
}
