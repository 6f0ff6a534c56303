/*
 * Challenge listener that also receives the query string HtmlChallengeView extracts from a result
 * URL.
 */
package com.adyen.threeds2.internal.ui.listener;

public interface HtmlChallengeListener extends ChallengeListener {
   void onResult(String data);
}
