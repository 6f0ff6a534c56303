/*
 * Listener for out-of-band challenges: OutOfBandChallengeView calls onOpenUri from its app button
 * and onContinue from its continue button.
 */
package com.adyen.threeds2.internal.ui.listener;

import android.net.Uri;

public interface OutOfBandChallengeListener extends ChallengeListener {
   void onContinue();

   void onOpenUri(Uri oobUri);
}
