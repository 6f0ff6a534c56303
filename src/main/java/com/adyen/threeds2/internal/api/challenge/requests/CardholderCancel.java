/*
 * A cancel field whose value is fixed to "01". Only "01" passes isValid, so it always serializes.
 */
package com.adyen.threeds2.internal.api.challenge.requests;

public class CardholderCancel extends ChallengeCancel {
    public CardholderCancel() {
        super("01");
    }

    @Override
    boolean isValid(final String value) {
        return "01".equals(value);
    }
}
