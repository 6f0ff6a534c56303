/*
 * Base class for text entries under the "challengeDataEntry" key. A null or empty value fails
 * isValid and is left out of the JSON.
 */
package com.adyen.threeds2.internal.api.challenge.requests;

import android.text.TextUtils;

public abstract class ChallengeDataEntry extends ChallengeField<String> {
    public ChallengeDataEntry(final String value) {
        super("challengeDataEntry", value);
    }

    @Override
    boolean isValid(final String value) {
        return !TextUtils.isEmpty(value);
    }
}
