/*
 * Native challenge view for out-of-band challenges, with an app button that opens a URI and a
 * continue button. onChallengeBound casts the bound challenge and calls bindChallenge, which sets
 * labels, visibility and click handlers from it. Each button forwards to the registered listener,
 * cast to OutOfBandChallengeListener, or logs an error when none is set. updateInfo later shows
 * any extra info text and enables continue.
 */
package com.adyen.threeds2.internal.ui.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.adyen.threeds2.R;
import com.adyen.threeds2.internal.api.challenge.model.NativeChallenge;
import com.adyen.threeds2.internal.api.challenge.model.OutOfBandChallenge;
import com.adyen.threeds2.internal.ui.listener.OutOfBandChallengeListener;

public final class OutOfBandChallengeView extends NativeChallengeView {
   private static final String logTag = OutOfBandChallengeView.class.getSimpleName();

   private Button appButton;
   private Button continueButton;

   public OutOfBandChallengeView(Context context) {
      this(context, null);
   }

   public OutOfBandChallengeView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public OutOfBandChallengeView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);

      this.appButton = this.findViewById(R.id.button_app);
      this.continueButton = this.findViewById(R.id.button_continue);
   }

   @Override
   protected int getChallengeLayoutId() {
      return R.layout.a3ds2_view_challenge_out_of_band;
   }

   protected void bindChallenge(final OutOfBandChallenge challenge) {
      // Parsed once at bind time; every tap opens the same URI. oobAppURL is optional: without it
      // there is no app to open and the button is hidden.
      final Uri uri = challenge.getOobAppUrl() != null ? Uri.parse(challenge.getOobAppUrl()) : null;
      this.appButton.setVisibility(uri != null ? View.VISIBLE : View.GONE);
      // The label is set even when the button is hidden.
      this.appButton.setText(challenge.getOobAppLabel());
      this.continueButton.setText(challenge.getOobContinueLabel());

      this.appButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The listener is read at tap time, so a listener registered after binding still
            // receives the call.
            if (OutOfBandChallengeView.this.getChallengeListener() != null) {
               ((OutOfBandChallengeListener) OutOfBandChallengeView.this.getChallengeListener()).onOpenUri(uri);
            } else {
               Log.e(OutOfBandChallengeView.logTag, OutOfBandChallengeListener.class.getName() + " is not registered.");
            }
         }
      });

      this.continueButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if (OutOfBandChallengeView.this.getChallengeListener() != null) {
               ((OutOfBandChallengeListener) OutOfBandChallengeView.this.getChallengeListener()).onContinue();
               // Disabling after the callback stops repeated taps from sending onContinue again
               // until updateInfo enables the button.
               OutOfBandChallengeView.this.continueButton.setEnabled(false);
            } else {
               Log.e(OutOfBandChallengeView.logTag, OutOfBandChallengeListener.class.getName() + " is not registered.");
            }
         }
      });

      // Continue starts disabled and is enabled by updateInfo once the app was opened; with no
      // app to open there is nothing to wait for.
      this.continueButton.setEnabled(uri == null);
   }

   @Override
   protected void onChallengeBound(NativeChallenge challenge) {
      // Throws ClassCastException if a NativeChallenge of another type is bound to this view.
      this.bindChallenge((OutOfBandChallenge) challenge);
   }

   public void updateInfo(OutOfBandChallenge challenge) {
      String challengeAddInfo = challenge.getChallengeAddInfo();

      // Null or empty info keeps the current text and indicator as they are.
      if (!TextUtils.isEmpty(challengeAddInfo)) {
         this.setInfoTextOrHide(challengeAddInfo);
         this.setInfoTextIndicatorVisibility(false);
      }

      // Runs whether or not there was info, so any call to updateInfo enables continue.
      this.continueButton.setEnabled(true);
   }
}
