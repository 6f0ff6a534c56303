/*
 * Base class for fields under the "challengeCancel" key; subclasses supply the value and its
 * isValid rule.
 */
package com.adyen.threeds2.internal.api.challenge.requests;

public abstract class ChallengeCancel extends ChallengeField<String> {
    public ChallengeCancel(final String value) {
        super("challengeCancel", value);
    }
}
