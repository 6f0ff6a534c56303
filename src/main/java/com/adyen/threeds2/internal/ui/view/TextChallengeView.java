/*
 * Shows a text-entry challenge with a submit button. showChallenge casts the challenge to
 * TextChallenge, and showTextChallenge sets the button label and its click handler. A click sends
 * the field's current text to the registered listener, which must be a TextInputListener, and then
 * disables the button.
 */
package com.adyen.threeds2.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.adyen.threeds2.R;
import com.adyen.threeds2.internal.api.challenge.model.NativeChallenge;
import com.adyen.threeds2.internal.api.challenge.model.TextChallenge;
import com.adyen.threeds2.internal.ui.listener.TextInputListener;

/**
 * Challenge view rendering Text challenge UIs.
 */
public final class TextChallengeView extends ChallengeView {

    private static final String TAG = TextChallengeView.class.getSimpleName();
    private EditText inputField;
    private Button submitButton;

    public TextChallengeView(Context context) {
        this(context, null);
    }

    public TextChallengeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The input field and button are found once, after the superclass constructor, and kept for
     * showTextChallenge.
     */
    public TextChallengeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inputField = findViewById(R.id.editText_text);
        submitButton = findViewById(R.id.button_continue);
    }

    protected void showTextChallenge(final TextChallenge challenge) {

        submitButton.setText(challenge.getSubmitAuthenticationLabel());
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so whatever is typed when the button is pressed
                // gets sent. Without a listener the click only logs and leaves the button enabled.
                if (getChallengeListener() != null) {
                    ((TextInputListener) getChallengeListener()).onInput(inputField.getText().toString());
                    // Disable continuation once it has been triggered.
                    submitButton.setEnabled(false);
                } else {
                    Log.e(TAG, TextInputListener.class.getName() + " is not registered.");
                }
            }
        });
    }

    @Override
    protected void showChallenge(NativeChallenge challenge) {
        // Callers must pass a TextChallenge; any other type fails with ClassCastException at this
        // cast.
        showTextChallenge((TextChallenge) challenge);
    }

    @Override
    protected int getChallengeLayoutId() {
        return R.layout.a3ds2_view_challenge_text;
    }
}
