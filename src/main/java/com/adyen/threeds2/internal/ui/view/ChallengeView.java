package com.adyen.threeds2.internal.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adyen.threeds2.R;
import com.adyen.threeds2.internal.api.ImageLoader;
import com.adyen.threeds2.internal.api.challenge.model.Challenge;
import com.adyen.threeds2.internal.api.challenge.model.ImageSet;
import com.adyen.threeds2.internal.api.challenge.model.NativeChallenge;
import com.adyen.threeds2.internal.ui.listener.ChallengeListener;

/**
 * Base of the challenge screens' content. The container layout is inflated into this view; the
 * default container holds the texts and images that every native challenge shares, and a slot
 * into which the subclass's own layout goes. Containers without those views, such as the HTML
 * one, leave the native parts unused.
 *
 * @param <C> the challenge model the view shows
 * @param <L> the listener the view reports the cardholder's actions to
 */
public abstract class ChallengeView<C extends Challenge, L extends ChallengeListener> extends LinearLayout {

    private L challengeListener;

    private final TextView headerView;
    private final TextView infoTextView;
    private final ImageView infoTextIndicatorView;
    private final TextView infoLabelView;
    private final Button resendButton;
    private final TextView whyInfoLabelView;
    private final TextView whyInfoTextView;
    private final TextView expandInfoLabelView;
    private final TextView expandInfoTextView;
    private final ImageView issuerImageView;
    private final ImageView paymentSystemImageView;

    public ChallengeView(Context context) {
        this(context, null);
    }

    public ChallengeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChallengeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        // Both layout ids are constants of the subclasses, so reading them here, before the
        // subclass constructor has run, is safe.
        inflate(context, getChallengeContainerLayoutId(), this);
        final ViewGroup contentView = findViewById(R.id.frameLayout_challengeContent);
        if (contentView != null && getChallengeLayoutId() != 0) {
            inflate(context, getChallengeLayoutId(), contentView);
        }

        headerView = findViewById(R.id.textView_header);
        infoTextView = findViewById(R.id.textView_info);
        infoTextIndicatorView = findViewById(R.id.imageView_infoTextIndicator);
        infoLabelView = findViewById(R.id.textView_infoLabel);
        resendButton = findViewById(R.id.button_resend);
        whyInfoLabelView = findViewById(R.id.textView_whyInfoLabel);
        whyInfoTextView = findViewById(R.id.textView_whyInfoText);
        expandInfoLabelView = findViewById(R.id.textView_expandInfoLabel);
        expandInfoTextView = findViewById(R.id.textView_expandInfoText);
        issuerImageView = findViewById(R.id.imageView_issuer);
        paymentSystemImageView = findViewById(R.id.imageView_paymentSystem);
    }

    /**
     * The layout inflated into this view.
     */
    protected int getChallengeContainerLayoutId() {
        return R.layout.a3ds2_view_challenge_native_container;
    }

    /**
     * The layout of the challenge's own input, inflated into the container's content slot; 0 for
     * none.
     */
    protected int getChallengeLayoutId() {
        return 0;
    }

    public void setChallengeListener(L challengeListener) {
        this.challengeListener = challengeListener;
    }

    protected L getChallengeListener() {
        return challengeListener;
    }

    /**
     * Tapping the resend button, shown when the challenge has a resend label, calls the listener.
     */
    public void setOnResendClickListener(OnClickListener listener) {
        if (resendButton != null) {
            resendButton.setOnClickListener(listener);
        }
    }

    /**
     * Shows the parts every native challenge shares, then hands the challenge to
     * {@link #showChallenge(NativeChallenge)}.
     */
    public void bindChallenge(NativeChallenge challenge) {
        headerView.setText(challenge.getChallengeInfoHeader());
        setInfoTextOrHide(challenge.getChallengeInfoText());
        setInfoTextIndicatorVisibility(challenge.isTextIndicatorEnabled());
        setTextOrHide(infoLabelView, challenge.getChallengeInfoLabel());
        setTextOrHide(resendButton, challenge.getResendInformationLabel());
        bindExpandableText(whyInfoLabelView, whyInfoTextView, challenge.getWhyInfoLabel(), challenge.getWhyInfoText());
        bindExpandableText(expandInfoLabelView, expandInfoTextView, challenge.getExpandInfoLabel(), challenge.getExpandInfoText());
        bindImage(issuerImageView, challenge.getIssuerImage());
        bindImage(paymentSystemImageView, challenge.getPsImage());

        showChallenge(challenge);
    }

    /**
     * Shows the challenge's own part. Subclasses for native challenges override it.
     */
    protected void showChallenge(NativeChallenge challenge) {
    }

    protected void setInfoTextOrHide(String infoText) {
        setTextOrHide(infoTextView, infoText);
    }

    protected void setInfoTextIndicatorVisibility(boolean visible) {
        infoTextIndicatorView.setVisibility(visible ? VISIBLE : GONE);
    }

    private static void setTextOrHide(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * The text starts hidden; tapping the label shows or hides it.
     */
    private static void bindExpandableText(TextView labelView, final TextView textView, String label, String text) {
        setTextOrHide(labelView, label);
        textView.setText(text);
        textView.setVisibility(GONE);
        labelView.setOnClickListener(TextUtils.isEmpty(text) ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setVisibility(textView.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    private static void bindImage(ImageView view, ImageSet imageSet) {
        if (imageSet != null) {
            view.setVisibility(VISIBLE);
            ImageLoader.instance.displayImage(view, imageSet);
        } else {
            view.setVisibility(GONE);
        }
    }
}
