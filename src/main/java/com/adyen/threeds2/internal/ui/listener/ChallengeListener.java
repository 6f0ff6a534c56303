/*
 * Callbacks a challenge view uses to report that the user cancelled or finished the challenge.
 */
package com.adyen.threeds2.internal.ui.listener;

public interface ChallengeListener {
   void onCancel();

   void onComplete();
}
