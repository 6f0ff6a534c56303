/*
 * Asks for a resend by setting "resendChallenge" to the name of YesNoFlag.Y.
 */
package com.adyen.threeds2.internal.api.challenge.requests;

import com.adyen.threeds2.internal.api.challenge.model.flags.YesNoFlag;
import com.adyen.threeds2.internal.exception.ChallengeException;

public class ResendChallenge extends ChallengeField<String> {
    public ResendChallenge() {
        super("resendChallenge", YesNoFlag.Y.name());
    }

    @Override
    boolean isValid(final String value) {
        // The value counts as valid when YesNoFlag.parse accepts it. A ChallengeException from
        // parse means the field is left out of the JSON.
        boolean valid;
        try {
            YesNoFlag.parse(value);
            valid = true;
        } catch (final ChallengeException e) {
            valid = false;
        }
        return valid;
    }
}
