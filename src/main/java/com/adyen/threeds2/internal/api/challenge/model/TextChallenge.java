package com.adyen.threeds2.internal.api.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.threeds2.internal.exception.ChallengeException;

import org.json.JSONObject;

/**
 * Challenge in which the cardholder types one answer, such as a one-time code. It has no fields
 * beyond NativeChallengeWithInput.
 */
public final class TextChallenge extends NativeChallengeWithInput {

    TextChallenge(JSONObject challengeParameters) throws ChallengeException {
        super(challengeParameters);
    }

    protected TextChallenge(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TextChallenge> CREATOR = new Parcelable.Creator<TextChallenge>() {
        @Override
        public TextChallenge createFromParcel(Parcel in) {
            return new TextChallenge(in);
        }

        @Override
        public TextChallenge[] newArray(int size) {
            return new TextChallenge[size];
        }
    };
}
