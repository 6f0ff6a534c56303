package com.adyen.threeds2.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.adyen.threeds2.internal.api.challenge.model.NativeChallenge;
import com.adyen.threeds2.internal.ui.listener.ChallengeListener;

/**
 * Native challenge view whose subclass is told once the shared parts of a challenge are shown.
 */
public abstract class NativeChallengeView extends ChallengeView<NativeChallenge, ChallengeListener> {

    public NativeChallengeView(Context context) {
        this(context, null);
    }

    public NativeChallengeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeChallengeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void showChallenge(NativeChallenge challenge) {
        onChallengeBound(challenge);
    }

    /**
     * Called by {@link #bindChallenge} after the header, texts and images are set.
     */
    protected abstract void onChallengeBound(NativeChallenge challenge);
}
