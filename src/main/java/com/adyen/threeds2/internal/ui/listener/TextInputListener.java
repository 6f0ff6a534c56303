package com.adyen.threeds2.internal.ui.listener;

/**
 * Challenge listener for challenges where the user types a response.
 */
public interface TextInputListener extends ChallengeListener {

    /**
     * @param input input from UI
     */
    void onInput(String input);
}
