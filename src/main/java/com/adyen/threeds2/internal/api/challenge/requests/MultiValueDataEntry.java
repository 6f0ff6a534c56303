/*
 * Sends several selections as one challengeDataEntry string.
 */
package com.adyen.threeds2.internal.api.challenge.requests;

import android.text.TextUtils;

import java.util.List;

/**
 * Joins the given values with commas.
 */
public class MultiValueDataEntry extends ChallengeDataEntry {
    /**
     * For example, ["a","b"] becomes "a,b"; an empty list joins to "", which is then omitted.
     */
    public MultiValueDataEntry(final List<String> values) {
        super(TextUtils.join(",", values));
    }
}
