/*
 * Drives whole challenges end to end: most tests authenticate a new transaction at a freshly
 * started AcsStandIn, hand its response to doChallenge and then work the ChallengeActivity that
 * doChallenge asked the host to start. The helpers poll the main looper until a view appears, an
 * outcome reaches RecordingReceiver or the ACS holds a given message. The assertions then check
 * both what the screen showed and the messages, counters and final status the ACS recorded. Fault,
 * signature and timeout tests change the ACS's behaviour or the inputs to doChallenge and expect
 * one specific error outcome or exception. Each test relies on setUp initializing the SDK and
 * tearDown cleaning it up, so no state carries over.
 */
package com.adyen.threeds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.adyen.threeds2.exception.InvalidInputException;
import com.adyen.threeds2.exception.SDKNotInitializedException;
import com.adyen.threeds2.exception.SDKRuntimeException;
import com.adyen.threeds2.internal.ui.view.ChallengeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

import acs.AcsStandIn;

/**
 * The challenge flow against the ACS stand-in, driven through the challenge screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChallengeTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so no transaction, code or fault carries
     * over between tests.
     */
    private AcsStandIn acs;
    private Activity host;
    /**
     * New for each test; holds the single outcome the flow reports.
     */
    private RecordingReceiver receiver;
    /**
     * Set by startChallenge from the authentication response; the key for every lookup of codes,
     * messages and results at the ACS.
     */
    private String acsTransId;
    /**
     * The challenge screen of the current transaction; stays null in tests where doChallenge is
     * expected to throw.
     */
    private ChallengeActivity screen;

    @Before
    public void setUp() throws Exception {
        acs = AcsStandIn.start();
        // The SDK must be initialized before createTransaction; tearDown undoes it with cleanup.
        SdkTestSupport.initialize(RuntimeEnvironment.getApplication(), null);
        // A plain, fully set up activity that doChallenge launches from.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        receiver = new RecordingReceiver();
    }

    @After
    public void tearDown() throws Exception {
        acs.stop();
        // cleanup may throw when the SDK is not initialized; that is ignored so tearDown still
        // finishes after a setUp that failed.
        try {
            ThreeDS2Service.INSTANCE.cleanup(RuntimeEnvironment.getApplication());
        } catch (SDKNotInitializedException ignored) {
        }
    }

    /**
     * Authenticates a new transaction at the ACS and starts its challenge.
     */
    private void startChallenge(AcsStandIn.Kind kind) throws Exception {
        // The transaction uses the ACS's directory server key and protocol version 2.1.0; its
        // authentication request parameters become the request to the ACS, and kind picks the
        // challenge the ACS answers with.
        final Transaction transaction = ThreeDS2Service.INSTANCE.createTransaction(acs.getDirectoryServerKey(), "2.1.0");
        final JSONObject ares = acs.authenticate(SdkTestSupport.areq(transaction.getAuthenticationRequestParameters()), kind);
        acsTransId = ares.getString("acsTransID");
        // The last argument is the timeout; 5 is the least accepted, as
        // timeoutBelowFiveMinutesIsRejected shows.
        transaction.doChallenge(host, SdkTestSupport.challengeParameters(ares), receiver, 5);
        // Robolectric records a started activity instead of launching it, so the recorded intent
        // is used to build and set up the screen here.
        final Intent intent = shadowOf(host).getNextStartedActivity();
        screen = Robolectric.buildActivity(ChallengeActivity.class, intent).setup().get();
    }

    /**
     * Runs the main looper until the view is on screen and no request is in flight.
     */
    private <T extends View> T awaitView(int id) throws InterruptedException {
        // Each round runs the looper's queued tasks, checks, then sleeps 10 ms; after 1000 rounds,
        // roughly ten seconds, the test fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            final T view = screen.findViewById(id);
            if (view != null && screen.findViewById(R.id.progressBar_challenge).getVisibility() == View.GONE) {
                return view;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("View not shown");
    }

    private String awaitOutcome() throws InterruptedException {
        // Same polling as awaitView, stopping as soon as the receiver has an outcome; the
        // assertion turns a missing outcome into a clear failure.
        for (int i = 0; i < 1000 && receiver.outcome == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no outcome", receiver.outcome);
        return receiver.outcome;
    }

    private void enterCode(String code) throws InterruptedException {
        // Waits for the field and for any pending request first, then fills it and submits with
        // continue.
        this.<EditText>awaitView(R.id.editText_text).setText(code);
        screen.findViewById(R.id.button_continue).performClick();
    }

    /**
     * Also the counter: every challenge request carries the next sdkCounterStoA.
     */
    @Test
    public void textChallengeCompletesWithTheRightCode() throws Exception {
        startChallenge(AcsStandIn.Kind.TEXT);
        // A code sure to differ from the real one: 111111 when the real code is 000000, else
        // 000000; the ACS then reports two attempts left.
        enterCode("000000".equals(acs.getOneTimeCode(acsTransId)) ? "111111" : "000000");
        assertTrue(this.<TextView>awaitView(R.id.textView_info).getText().toString().contains("2 attempts left"));
        enterCode(acs.getOneTimeCode(acsTransId));

        assertEquals("completed Y", awaitOutcome());
        assertTrue(screen.isFinishing());
        assertEquals("Y", acs.getResult(acsTransId).getString("transStatus"));
        // Three messages: the opening challenge request, the wrong code and the right code, so
        // their counters run 000, 001, 002, as %03d pads the index to three digits.
        final List<JSONObject> messages = acs.getReceivedMessages(acsTransId);
        assertEquals(3, messages.size());
        for (int i = 0; i < messages.size(); i++) {
            assertEquals(String.format("%03d", i), messages.get(i).getString("sdkCounterStoA"));
        }
    }

    @Test
    public void resendAsksForANewCode() throws Exception {
        startChallenge(AcsStandIn.Kind.TEXT);
        // Read before resending, to compare with the code the ACS holds afterwards.
        final String firstCode = acs.getOneTimeCode(acsTransId);
        awaitView(R.id.button_resend).performClick();
        assertTrue(this.<TextView>awaitView(R.id.textView_info).getText().toString().startsWith("A new code was sent."));
        // Message 1 is the first after the opening request, here the resend.
        assertEquals("Y", acs.getReceivedMessages(acsTransId).get(1).getString("resendChallenge"));
        assertNotEquals(firstCode, acs.getOneTimeCode(acsTransId));
        enterCode(acs.getOneTimeCode(acsTransId));
        assertEquals("completed Y", awaitOutcome());
    }

    @Test
    public void singleSelectSendsTheChosenOption() throws Exception {
        startChallenge(AcsStandIn.Kind.SINGLE_SELECT);
        final ListView list = awaitView(R.id.listView_selectInfoItems);
        // getView builds the row for index 1, and clicking it selects that option before next
        // sends it.
        list.getAdapter().getView(1, null, list).performClick();
        screen.findViewById(R.id.button_next).performClick();
        assertEquals("completed Y", awaitOutcome());
        assertEquals(AcsStandIn.SINGLE_SELECT_ANSWER, acs.getReceivedMessages(acsTransId).get(1).getString("challengeDataEntry"));
    }

    @Test
    public void multiSelectSendsAllChosenOptions() throws Exception {
        startChallenge(AcsStandIn.Kind.MULTI_SELECT);
        final ListView list = awaitView(R.id.listView_selectInfoItems);
        // Options 0 and 2 are both chosen and must reach the ACS together in one entry.
        list.getAdapter().getView(0, null, list).performClick();
        list.getAdapter().getView(2, null, list).performClick();
        screen.findViewById(R.id.button_next).performClick();
        assertEquals("completed Y", awaitOutcome());
        assertEquals(AcsStandIn.MULTI_SELECT_ANSWER, acs.getReceivedMessages(acsTransId).get(1).getString("challengeDataEntry"));
    }

    /**
     * Continue opens only after the banking app was opened; before the cardholder confirmed there,
     * the ACS keeps the challenge open.
     */
    @Test
    public void outOfBandChallengeWaitsForTheConfirmation() throws Exception {
        startChallenge(AcsStandIn.Kind.OUT_OF_BAND);
        final Button continueButton = awaitView(R.id.button_continue);
        assertFalse(continueButton.isEnabled());
        screen.findViewById(R.id.button_app).performClick();
        // The button launches a view intent whose data is the link the test later uses to confirm.
        final Intent openApp = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, openApp.getAction());
        assertTrue(continueButton.isEnabled());

        continueButton.performClick();
        // Continuing before confirmation keeps the screen open with a notice and the button
        // enabled, so the cardholder can try again.
        assertTrue(this.<TextView>awaitView(R.id.textView_info).getText().toString().startsWith("Not confirmed yet"));
        assertTrue(continueButton.isEnabled());

        // The test confirms at the ACS by fetching the link; after the 200, the next continue
        // completes.
        final HttpURLConnection confirmation = (HttpURLConnection) new URL(openApp.getData().toString()).openConnection();
        assertEquals(200, confirmation.getResponseCode());
        continueButton.performClick();
        assertEquals("completed Y", awaitOutcome());
    }

    @Test
    public void htmlChallengeSendsTheFormData() throws Exception {
        startChallenge(AcsStandIn.Kind.HTML);
        final WebView webView = awaitView(R.id.webView_challengeContainer);
        // The form's submission, as the WebView hands it to its client.
        shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView,
                "https://emv3ds/challenge?otp=" + acs.getOneTimeCode(acsTransId));
        // The query otp=<code> handed to shouldInterceptRequest reaches the ACS unchanged as the
        // HTML data entry of message 1, and the right code completes the challenge.
        assertEquals("completed Y", awaitOutcome());
        assertEquals("otp=" + acs.getOneTimeCode(acsTransId), acs.getReceivedMessages(acsTransId).get(1).getString("challengeHTMLDataEntry"));
    }

    @Test
    public void cancelEndsTheChallenge() throws Exception {
        startChallenge(AcsStandIn.Kind.TEXT);
        awaitView(R.id.editText_text);
        // The cancel reaches the ACS as a message of its own before the outcome is reported; the
        // ACS then ends the transaction.
        screen.findViewById(R.id.textView_cancel).performClick();
        assertEquals("cancelled", awaitOutcome());
        assertEquals("01", acs.getReceivedMessages(acsTransId).get(1).getString("challengeCancel"));
        assertEquals("N", acs.getResult(acsTransId).getString("transStatus"));
    }

    @Test
    public void timeoutEndsTheChallengeAndTellsTheAcs() throws Exception {
        startChallenge(AcsStandIn.Kind.TEXT);
        awaitView(R.id.editText_text);
        // Moves the looper's clock five minutes ahead, the timeout passed to doChallenge, so the
        // timer fires without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals("timedout", awaitOutcome());
        // The message to the ACS may arrive after the outcome, so it is polled for instead of read
        // at once.
        assertEquals("402", awaitMessage(1).getString("errorCode"));
    }

    private JSONObject awaitMessage(int index) throws InterruptedException {
        // Only polls the ACS and doesn't run the looper; if the message never comes, get throws
        // instead of returning.
        for (int i = 0; i < 1000 && acs.getReceivedMessages(acsTransId).size() <= index; i++) {
            Thread.sleep(10);
        }
        return acs.getReceivedMessages(acsTransId).get(index);
    }

    @Test
    public void errorMessageOfTheAcsIsAProtocolError() throws Exception {
        startChallenge(AcsStandIn.Kind.TEXT);
        awaitView(R.id.editText_text);
        // The fault is set after the first response, so only the answer to the code is an error
        // message.
        acs.setFault(acsTransId, AcsStandIn.Fault.ERROR_MESSAGE);
        enterCode("123");
        assertEquals("protocolError 203", awaitOutcome());
        // Only the opening request and the code: after an error message from the ACS, nothing more
        // is sent to it.
        assertEquals(2, acs.getReceivedMessages(acsTransId).size());
    }

    @Test
    public void responseForAnotherTransactionIsReportedToTheAcs() throws Exception {
        startChallenge(AcsStandIn.Kind.TEXT);
        awaitView(R.id.editText_text);
        // The next response names another SDK transaction; besides the protocol error outcome, the
        // SDK sends the ACS an Erro message, the third one it receives.
        acs.setFault(acsTransId, AcsStandIn.Fault.WRONG_SDK_TRANSACTION_ID);
        enterCode("123");
        assertEquals("protocolError 301", awaitOutcome());
        final JSONObject error = awaitMessage(2);
        assertEquals("Erro", error.getString("messageType"));
        assertEquals("301", error.getString("errorCode"));
    }

    @Test
    public void unreachableAcsIsARuntimeError() throws Exception {
        // Stopping the ACS before the challenge starts should end the flow in a runtime error; the
        // code after the prefix isn't checked.
        acs.stop();
        startChallenge(AcsStandIn.Kind.TEXT);
        assertTrue(awaitOutcome().startsWith("runtimeError"));
    }

    /**
     * The ACS's key is taken only from content signed under the directory server's root.
     */
    @Test
    public void signedContentIsVerified() throws Exception {
        final Transaction transaction = ThreeDS2Service.INSTANCE.createTransaction(acs.getDirectoryServerKey(), "2.1.0");
        final JSONObject ares = acs.authenticate(SdkTestSupport.areq(transaction.getAuthenticationRequestParameters()), AcsStandIn.Kind.TEXT);
        // Points the ACS URL elsewhere, keeping the ACS's signature.
        final String[] jws = ares.getString("acsSignedContent").split("\\.");
        // Compact signed content is header.payload.signature in base64url; only the payload is
        // decoded, changed and re-encoded without padding, while the original header and signature
        // stay, so the signature no longer matches.
        final JSONObject payload = new JSONObject(new String(Base64.getUrlDecoder().decode(jws[1]), "UTF-8"))
                .put("acsURL", "http://acs.invalid/challenge");
        ares.put("acsSignedContent", jws[0] + "." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(payload.toString().getBytes("UTF-8")) + "." + jws[2]);
        try {
            // The check runs inside doChallenge, which throws before any screen is started.
            transaction.doChallenge(host, SdkTestSupport.challengeParameters(ares), receiver, 5);
            fail("tampered signed content accepted");
        } catch (SDKRuntimeException expected) {
            assertEquals("403", expected.getErrorCode());
        }
    }

    @Test
    public void timeoutBelowFiveMinutesIsRejected() throws Exception {
        final Transaction transaction = ThreeDS2Service.INSTANCE.createTransaction(acs.getDirectoryServerKey(), "2.1.0");
        final JSONObject ares = acs.authenticate(SdkTestSupport.areq(transaction.getAuthenticationRequestParameters()), AcsStandIn.Kind.TEXT);
        try {
            // 4 is below the five-minute minimum, so doChallenge rejects the input.
            transaction.doChallenge(host, SdkTestSupport.challengeParameters(ares), receiver, 4);
            fail("timeout below 5 minutes accepted");
        } catch (InvalidInputException expected) {
        }
    }

    @Test
    public void rsaSignedContentIsAccepted() throws Exception {
        // PS256 is RSASSA-PSS with SHA-256; reaching the code field shows that content signed this
        // way is accepted.
        acs.setSignatureAlgorithm("PS256");
        startChallenge(AcsStandIn.Kind.TEXT);
        awaitView(R.id.editText_text);
    }

    /**
     * Turns each callback into one outcome string, with its status or error code, for the tests to
     * compare.
     */
    private static final class RecordingReceiver implements ChallengeStatusReceiver {
        String outcome;

        private void record(String outcome) {
            // A second callback fails the test, so every flow must report exactly one outcome.
            if (this.outcome != null) {
                throw new AssertionError("second outcome " + outcome + " after " + this.outcome);
            }
            this.outcome = outcome;
        }

        @Override
        public void completed(CompletionEvent completionEvent) {
            record("completed " + completionEvent.getTransactionStatus());
        }

        @Override
        public void cancelled() {
            record("cancelled");
        }

        @Override
        public void timedout() {
            record("timedout");
        }

        @Override
        public void protocolError(ProtocolErrorEvent protocolErrorEvent) {
            record("protocolError " + protocolErrorEvent.getErrorMessage().getErrorCode());
        }

        @Override
        public void runtimeError(RuntimeErrorEvent runtimeErrorEvent) {
            record("runtimeError " + runtimeErrorEvent.getErrorCode());
        }
    }
}
