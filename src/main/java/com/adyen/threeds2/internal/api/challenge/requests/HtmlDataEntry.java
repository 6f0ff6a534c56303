/*
 * Sends HTML form data under "challengeHTMLDataEntry". A null or empty value is omitted, as in
 * ChallengeDataEntry.
 */
package com.adyen.threeds2.internal.api.challenge.requests;

import android.text.TextUtils;

public class HtmlDataEntry extends ChallengeField<String> {
    public HtmlDataEntry(final String value) {
        super("challengeHTMLDataEntry", value);
    }

    @Override
    boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }
}
