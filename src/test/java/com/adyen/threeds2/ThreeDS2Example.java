package com.adyen.threeds2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.adyen.threeds2.internal.ui.view.ChallengeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import acs.AcsStandIn;

/**
 * The SDK's example (see README): starts the ACS stand-in, initialises the SDK, creates a
 * transaction for the stand-in's directory server and runs one text challenge through doChallenge,
 * entering the code given by -Dthreeds2.code (without it, the code the ACS sent), then prints the
 * event that comes back, or the ACS's answer while the challenge goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThreeDS2Example {

    @Test
    public void challenge() throws Exception {
        final AcsStandIn acs = AcsStandIn.start();
        SdkTestSupport.initialize(RuntimeEnvironment.getApplication(), null);
        try {
            final Transaction transaction = ThreeDS2Service.INSTANCE.createTransaction(acs.getDirectoryServerKey(), "2.1.0");
            final AuthenticationRequestParameters parameters = transaction.getAuthenticationRequestParameters();
            System.out.println("messageVersion " + parameters.getMessageVersion() + ", sdkAppID " + parameters.getSDKAppID()
                    + ", sdkTransID " + parameters.getSDKTransactionID() + ", sdkReferenceNumber " + parameters.getSDKReferenceNumber());

            // The shop's 3DS server: the AReq goes to the directory server and ACS, the ARes comes back.
            final JSONObject ares = acs.authenticate(SdkTestSupport.areq(parameters), AcsStandIn.Kind.TEXT);
            final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            final String[] event = new String[1];
            transaction.doChallenge(host, SdkTestSupport.challengeParameters(ares), new ChallengeStatusReceiver() {
                public void completed(CompletionEvent e) {
                    event[0] = "completed, transStatus " + e.getTransactionStatus();
                }

                public void cancelled() {
                    event[0] = "cancelled";
                }

                public void timedout() {
                    event[0] = "timed out";
                }

                public void protocolError(ProtocolErrorEvent e) {
                    event[0] = "protocol error " + e.getErrorMessage().getErrorCode() + ": " + e.getErrorMessage().getErrorDetails();
                }

                public void runtimeError(RuntimeErrorEvent e) {
                    event[0] = "runtime error " + e.getErrorCode() + ": " + e.getErrorMessage();
                }
            }, 5);
            final ChallengeActivity screen = Robolectric.buildActivity(ChallengeActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();

            final String issued = acs.getOneTimeCode(ares.getString("acsTransID"));
            System.out.println("ACS: " + answer(screen, event));
            System.out.println("code sent to the card holder: " + issued);
            final String code = System.getProperty("threeds2.code", issued);
            System.out.println("entering " + code);
            ((EditText) screen.findViewById(R.id.editText_text)).setText(code);
            screen.findViewById(R.id.button_continue).performClick();
            final String answer = answer(screen, event);
            System.out.println(event[0] != null ? event[0] : "ACS: " + answer);
        } finally {
            acs.stop();
            ThreeDS2Service.INSTANCE.cleanup(RuntimeEnvironment.getApplication());
        }
    }

    /**
     * Runs the main looper until an event came or the ACS's answer is on screen, and returns its text.
     */
    private static String answer(ChallengeActivity screen, String[] event) throws InterruptedException {
        for (int i = 0; i < 1000 && event[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            final TextView info = screen.findViewById(R.id.textView_info);
            if (info != null && screen.findViewById(R.id.progressBar_challenge).getVisibility() == View.GONE) {
                return info.getText().toString();
            }
            Thread.sleep(10);
        }
        return null;
    }
}
