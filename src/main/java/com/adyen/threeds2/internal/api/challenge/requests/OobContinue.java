/*
 * Always serializes as {"oobContinue":true}, because the value is fixed to true and isValid
 * returns it.
 */
package com.adyen.threeds2.internal.api.challenge.requests;

public class OobContinue extends ChallengeField<Boolean> {
    public OobContinue() {
        super("oobContinue", true);
    }

    @Override
    boolean isValid(final Boolean value) {
        return value;
    }
}
