package com.adyen.threeds2;

import android.app.Activity;
import android.app.ProgressDialog;

import com.adyen.threeds2.exception.InvalidInputException;
import com.adyen.threeds2.exception.SDKRuntimeException;

/**
 * One 3-D Secure transaction, created by {@link ThreeDS2Service#createTransaction}.
 */
public interface Transaction {

    AuthenticationRequestParameters getAuthenticationRequestParameters();

    /**
     * Runs the challenge with the ACS named in the signed content of the challenge parameters.
     * Call on the main thread; the outcome goes to the receiver.
     *
     * @param timeOut minutes the cardholder has to finish the challenge, at least 5
     */
    void doChallenge(Activity currentActivity, ChallengeParameters challengeParameters,
                     ChallengeStatusReceiver challengeStatusReceiver, int timeOut)
            throws InvalidInputException, SDKRuntimeException;

    /**
     * A processing screen for the app to show while it exchanges the authentication messages.
     */
    ProgressDialog getProgressView(Activity currentActivity) throws InvalidInputException;
}
