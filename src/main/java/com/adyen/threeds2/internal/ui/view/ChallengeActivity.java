/*
 * Finds its ChallengeFlow by the SDK transaction id that createIntent puts in the launch Intent.
 * It attaches itself as the flow's Display, then swaps in a new view each time onChallenge
 * delivers a challenge. Each cardholder answer comes back through a listener method, is wrapped in
 * a request object and passed to flow.submit. Cancel goes to flow.cancel, and onFinished closes
 * the screen. The flow is looked up rather than owned, so onDestroy detaches the activity from it.
 */
package com.adyen.threeds2.internal.ui.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.adyen.threeds2.R;
import com.adyen.threeds2.internal.api.challenge.ChallengeFlow;
import com.adyen.threeds2.internal.api.challenge.model.Challenge;
import com.adyen.threeds2.internal.api.challenge.model.HtmlChallenge;
import com.adyen.threeds2.internal.api.challenge.model.NativeChallenge;
import com.adyen.threeds2.internal.api.challenge.model.OutOfBandChallenge;
import com.adyen.threeds2.internal.api.challenge.requests.HtmlDataEntry;
import com.adyen.threeds2.internal.api.challenge.requests.MultiValueDataEntry;
import com.adyen.threeds2.internal.api.challenge.requests.OobContinue;
import com.adyen.threeds2.internal.api.challenge.requests.ResendChallenge;
import com.adyen.threeds2.internal.api.challenge.requests.SingleDataEntry;
import com.adyen.threeds2.internal.ui.listener.HtmlChallengeListener;
import com.adyen.threeds2.internal.ui.listener.ListSelectionListener;
import com.adyen.threeds2.internal.ui.listener.OutOfBandChallengeListener;
import com.adyen.threeds2.internal.ui.listener.TextInputListener;

import java.util.List;

/**
 * The challenge screen: the toolbar with its cancel button over the view of the current
 * challenge. It shows what its {@link ChallengeFlow} receives and passes the cardholder's answers
 * back to it.
 */
public final class ChallengeActivity extends Activity implements ChallengeFlow.Display, TextInputListener,
        ListSelectionListener, OutOfBandChallengeListener, HtmlChallengeListener {

    private static final String TAG = ChallengeActivity.class.getSimpleName();
    private static final String EXTRA_SDK_TRANSACTION_ID = "com.adyen.threeds2.SDK_TRANSACTION_ID";

    private ChallengeFlow flow;
    private FrameLayout containerView;
    private View progressView;
    private ChallengeView challengeView;
    private Challenge challenge;

    public static Intent createIntent(Context context, String sdkTransactionId) {
        return new Intent(context, ChallengeActivity.class).putExtra(EXTRA_SDK_TRANSACTION_ID, sdkTransactionId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // May be null when no flow is registered for this id. Android requires super.onCreate to
        // run even if the activity finishes at once, so the null check comes after that call.
        flow = ChallengeFlow.get(getIntent().getStringExtra(EXTRA_SDK_TRANSACTION_ID));
        // Set before super.onCreate so the theme applies to the window the activity creates.
        setTheme(R.style.Theme_ThreeDS2);
        // The factory must be in place before the first view is inflated.
        getLayoutInflater().setFactory2(new ThemedViewFactory(this, flow != null ? flow.getUiCustomization() : null));
        super.onCreate(savedInstanceState);

        // The flow lives in memory only; a screen recreated after it ended has nothing to show.
        if (flow == null) {
            finish();
            return;
        }

        setContentView(R.layout.a3ds2_activity_challenge);
        containerView = findViewById(R.id.frameLayout_challengeContainer);
        progressView = findViewById(R.id.progressBar_challenge);
        final ToolbarView toolbarView = findViewById(R.id.toolbarView_challenge);
        toolbarView.setListener(new ToolbarView.ToolbarListener() {
            @Override
            public void onCancel() {
                ChallengeActivity.this.onCancel();
            }
        });

        // Attached only after the views are found, because onChallenge and onBusy use
        // containerView and progressView.
        flow.attach(this);
    }

    @Override
    protected void onDestroy() {
        if (flow != null) {
            // flow is null when onCreate returned early, and detach is skipped in that case.
            flow.detach(this);
        }
        super.onDestroy();
    }

    /**
     * The back button does nothing during a challenge; the cardholder leaves through cancel.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onChallenge(Challenge challenge) {
        // An out-of-band challenge answered again keeps its screen, with the new information.
        if (challenge instanceof OutOfBandChallenge && challengeView instanceof OutOfBandChallengeView) {
            this.challenge = challenge;
            ((OutOfBandChallengeView) challengeView).updateInfo((OutOfBandChallenge) challenge);
            return;
        }

        // Any other challenge gets a new view that replaces the old one.
        final ChallengeView view;
        // HTML challenges render through showChallenge and get no resend listener. Native ones go
        // through bindChallenge, which fills the shared header, info and image views first.
        if (challenge instanceof HtmlChallenge) {
            final HtmlChallengeView htmlView = new HtmlChallengeView(this);
            htmlView.setChallengeListener(this);
            htmlView.showChallenge((HtmlChallenge) challenge);
            view = htmlView;
        } else {
            // Every non-HTML challenge is treated as native, and its UI type picks the view class.
            view = createNativeView((NativeChallenge) challenge);
            view.setChallengeListener(this);
            view.setOnResendClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A resend goes through the same flow as the answers.
                    flow.submit(new ResendChallenge());
                }
            });
            view.bindChallenge((NativeChallenge) challenge);
        }

        // Stored after the view is built, so onOpenUri works on the challenge currently shown.
        this.challenge = challenge;
        challengeView = view;
        // Removes the previous challenge's view so the container holds only one.
        containerView.removeAllViews();
        containerView.addView(view);
    }

    private ChallengeView createNativeView(NativeChallenge challenge) {
        // SINGLE_SELECT and MULTI_SELECT share one view. HTML_UI would reach the default branch
        // and throw, but onChallenge sends HTML challenges down its other branch.
        switch (challenge.getUiType()) {
            case SINGLE_TEXT_INPUT:
                return new TextChallengeView(this);
            case SINGLE_SELECT:
            case MULTI_SELECT:
                return new SelectChallengeView(this);
            case OUT_OF_BAND:
                return new OutOfBandChallengeView(this);
            default:
                throw new IllegalArgumentException("Not a native challenge: " + challenge.getUiType());
        }
    }

    @Override
    public void onBusy(boolean busy) {
        // GONE rather than INVISIBLE, so the hidden progress bar takes no layout space.
        progressView.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFinished() {
        // The flow ending closes the screen the same way onComplete does.
        onComplete();
    }

    @Override
    public void onInput(String input) {
        // Each answer is wrapped in its challenge kind's request type: the typed text here, the
        // chosen values in onSelect, and a bare continue in onContinue.
        flow.submit(new SingleDataEntry(input));
    }

    @Override
    public void onSelect(List<String> selections) {
        flow.submit(new MultiValueDataEntry(selections));
    }

    @Override
    public void onContinue() {
        flow.submit(new OobContinue());
    }

    /**
     * Opens the authentication app; the cardholder confirms there and comes back to continue.
     */
    @Override
    public void onOpenUri(Uri oobUri) {
        try {
            // If no app can open the URI, the failure is logged and the screen stays as it was.
            startActivity(new Intent(Intent.ACTION_VIEW, oobUri));
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No app opens " + oobUri);
        }
        // Re-shows the current out-of-band challenge's info after the launch attempt, whether or
        // not an app was found.
        if (challenge instanceof OutOfBandChallenge) {
            ((OutOfBandChallengeView) challengeView).updateInfo((OutOfBandChallenge) challenge);
        }
    }

    /**
     * The WebView calls this off the main thread.
     */
    @Override
    public void onResult(final String data) {
        // Moves the submit onto the main thread, where the other listener callbacks run.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                flow.submit(new HtmlDataEntry(data));
            }
        });
    }

    @Override
    public void onCancel() {
        // Reached from both the toolbar button and the listener interface. This method itself does
        // not finish the activity.
        flow.cancel();
    }

    @Override
    public void onComplete() {
        // Finishing the activity leads to onDestroy, which detaches it from the flow.
        finish();
    }
}
