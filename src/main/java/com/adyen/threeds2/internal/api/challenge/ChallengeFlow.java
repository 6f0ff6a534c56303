package com.adyen.threeds2.internal.api.challenge;

import android.os.Handler;
import android.os.Looper;

import com.adyen.threeds2.ChallengeStatusReceiver;
import com.adyen.threeds2.customization.UiCustomization;
import com.adyen.threeds2.exception.SDKRuntimeException;
import com.adyen.threeds2.internal.api.Callback;
import com.adyen.threeds2.internal.api.challenge.model.Challenge;
import com.adyen.threeds2.internal.api.challenge.model.ChallengeRequest;
import com.adyen.threeds2.internal.api.challenge.model.ChallengeResponse;
import com.adyen.threeds2.internal.api.challenge.model.ErrorMessageRequest;
import com.adyen.threeds2.internal.api.challenge.model.ErrorResponse;
import com.adyen.threeds2.internal.api.challenge.model.MessageResponse;
import com.adyen.threeds2.internal.api.challenge.model.flags.ErrorCode;
import com.adyen.threeds2.internal.api.challenge.requests.CardholderCancel;
import com.adyen.threeds2.internal.api.challenge.requests.ChallengeField;
import com.adyen.threeds2.internal.error.SdkErrorCode;
import com.adyen.threeds2.internal.event.CompletionEventData;
import com.adyen.threeds2.internal.event.ErrorMessageData;
import com.adyen.threeds2.internal.event.ProtocolErrorEventData;
import com.adyen.threeds2.internal.event.RuntimeErrorEventData;
import com.adyen.threeds2.internal.exception.ChallengeException;
import com.adyen.threeds2.internal.jose.encryption2.JweEncryptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The challenge of one transaction: sends the challenge requests, hands each challenge the ACS
 * answers with to the display, and ends with exactly one call to the receiver. Used on the main
 * thread only.
 * <p>
 * One request is in flight at a time; the S-to-A counter goes up with each challenge request. A
 * cancel asked for while a request is in flight is sent once its response is in.
 */
public final class ChallengeFlow implements Callback<MessageResponse> {

    /**
     * The screen that shows the flow's challenges.
     */
    public interface Display {
        void onChallenge(Challenge challenge);

        void onBusy(boolean busy);

        /**
         * The flow has ended; the screen should close.
         */
        void onFinished();
    }

    /**
     * Flows that have started and not ended, by SDK transaction ID, for the screen to find.
     */
    private static final Map<String, ChallengeFlow> activeFlows = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onTimeout();
        }
    };

    private final ChallengeSubmitter submitter;
    private final String messageVersion;
    private final String threeDSServerTransId;
    private final String acsTransId;
    private final String sdkTransId;
    private final ChallengeStatusReceiver receiver;
    private final UiCustomization uiCustomization;

    private int sdkCounterStoA;
    private boolean busy;
    private boolean cancelRequested;
    private boolean cancelSent;
    private boolean finished;
    private Challenge challenge;
    private Display display;

    public ChallengeFlow(String acsUrl, JweEncryptor encryptor, String messageVersion, String threeDSServerTransId,
                         String acsTransId, String sdkTransId, ChallengeStatusReceiver receiver,
                         UiCustomization uiCustomization) {
        this.submitter = new ChallengeSubmitter(acsUrl, encryptor, this);
        this.messageVersion = messageVersion;
        this.threeDSServerTransId = threeDSServerTransId;
        this.acsTransId = acsTransId;
        this.sdkTransId = sdkTransId;
        this.receiver = receiver;
        this.uiCustomization = uiCustomization;
    }

    public static ChallengeFlow get(String sdkTransId) {
        return activeFlows.get(sdkTransId);
    }

    /**
     * Sends the first challenge request and starts the clock.
     */
    public void start(int timeoutMinutes) {
        activeFlows.put(sdkTransId, this);
        handler.postDelayed(timeoutRunnable, TimeUnit.MINUTES.toMillis(timeoutMinutes));
        send(null);
    }

    public UiCustomization getUiCustomization() {
        return uiCustomization;
    }

    /**
     * The display is brought up to date at once: the current challenge, if any, and whether a
     * request is in flight.
     */
    public void attach(Display display) {
        this.display = display;
        if (finished) {
            display.onFinished();
            return;
        }
        if (challenge != null) {
            display.onChallenge(challenge);
        }
        display.onBusy(busy);
    }

    public void detach(Display display) {
        if (this.display == display) {
            this.display = null;
        }
    }

    /**
     * Sends the cardholder's answer to the current challenge. Ignored while a request is in
     * flight, after a cancel and after the end.
     */
    public void submit(ChallengeField<?> challengeData) {
        if (!finished && !busy && !cancelRequested) {
            send(challengeData);
        }
    }

    public void cancel() {
        if (finished || cancelRequested) {
            return;
        }
        cancelRequested = true;
        if (!busy) {
            sendCancel();
        }
    }

    private void sendCancel() {
        cancelSent = true;
        send(new CardholderCancel());
    }

    private void send(ChallengeField<?> challengeData) {
        final ChallengeRequest request = new ChallengeRequest(messageVersion, threeDSServerTransId, acsTransId, sdkTransId, challengeData);
        request.setSdkCounterStoA(sdkCounterStoA++);
        setBusy(true);
        submitter.submit(request);
    }

    /**
     * Tells the ACS why the SDK ends the challenge. No response is expected.
     */
    private void sendError(ErrorCode errorCode, String errorDetail) {
        submitter.submit(new ErrorMessageRequest(messageVersion, threeDSServerTransId, acsTransId, sdkTransId, errorCode, errorDetail));
    }

    private void setBusy(boolean busy) {
        this.busy = busy;
        if (display != null) {
            display.onBusy(busy);
        }
    }

    private void finish() {
        finished = true;
        handler.removeCallbacks(timeoutRunnable);
        activeFlows.remove(sdkTransId);
        if (display != null) {
            display.onFinished();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(MessageResponse response) {
        // Also reached by the answer to an error message sent at the end, which is dropped.
        if (finished) {
            return;
        }
        setBusy(false);

        if (cancelRequested) {
            if (cancelSent) {
                finish();
                receiver.cancelled();
            } else {
                sendCancel();
            }
        } else if (response instanceof ErrorResponse) {
            final ErrorResponse errorResponse = (ErrorResponse) response;
            finish();
            receiver.protocolError(new ProtocolErrorEventData(sdkTransId, new ErrorMessageData(acsTransId,
                    errorResponse.getErrorCode(), errorResponse.getErrorDescription(), errorResponse.getErrorDetail())));
        } else {
            final ChallengeResponse challengeResponse = (ChallengeResponse) response;
            if (challengeResponse.getChallenge() == null) {
                // challengeCompletionInd is Y: the ACS has decided.
                finish();
                receiver.completed(new CompletionEventData(sdkTransId, challengeResponse.getTransStatus()));
            } else {
                challenge = challengeResponse.getChallenge();
                if (display != null) {
                    display.onChallenge(challenge);
                }
            }
        }
    }

    /**
     * A message of the ACS that the SDK finds invalid is a protocol error, reported to the ACS as
     * well; anything else, such as a failed connection, is a runtime error. A cancel ends as
     * cancelled whatever happens to its request.
     */
    @Override
    public void onError(Throwable error, String message) {
        if (finished) {
            return;
        }
        setBusy(false);

        if (cancelRequested) {
            finish();
            receiver.cancelled();
        } else if (error instanceof ChallengeException) {
            final ChallengeException challengeException = (ChallengeException) error;
            final ErrorCode errorCode = challengeException.getChallengeErrorModel();
            final String errorDetail = challengeException.getMessageWithCause();
            finish();
            sendError(errorCode, errorDetail);
            receiver.protocolError(new ProtocolErrorEventData(sdkTransId, new ErrorMessageData(acsTransId,
                    errorCode.getCode(), errorCode.getDescription(), errorDetail)));
        } else {
            final SDKRuntimeException sdkError = error instanceof SDKRuntimeException
                    ? (SDKRuntimeException) error
                    : SdkErrorCode.GENERIC.toException(error);
            finish();
            receiver.runtimeError(new RuntimeErrorEventData(sdkError.getErrorCode(), message + " " + error));
        }
    }

    @Override
    public void onFinish() {
    }

    private void onTimeout() {
        if (finished) {
            return;
        }
        finish();
        sendError(ErrorCode.TRANSACTION_TIMED_OUT, "The challenge was not completed in time.");
        receiver.timedout();
    }
}
