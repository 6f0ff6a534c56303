/*
 * Models the challenge content of an ACS message and picks its concrete subtype from the acsUiType
 * value. parse reads that integer, maps it through AcsUiType and hands the whole JSON object to
 * the text, select, out-of-band or HTML subclass. That subclass's constructor chains back here to
 * read the UI type and challengeCompletionInd a second time. Instances also travel through Android
 * Parcels: the parcel constructor must read fields in exactly the order writeToParcel writes them,
 * and each subclass appends its own fields after these.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.adyen.threeds2.internal.api.challenge.model.flags.AcsUiType;
import com.adyen.threeds2.internal.api.challenge.model.flags.ErrorCode;
import com.adyen.threeds2.internal.api.challenge.model.flags.YesNoFlag;
import com.adyen.threeds2.internal.exception.ChallengeException;

import org.json.JSONException;
import org.json.JSONObject;

public class Challenge extends BaseModel2 implements Parcelable {
    @NonNull
    public static final Creator<Challenge> CREATOR = new Creator<Challenge>() {
        @NonNull
        @Override
        public Challenge createFromParcel(@NonNull Parcel source) {
            return new Challenge(source);
        }

        @NonNull
        @Override
        public Challenge[] newArray(int size) {
            return new Challenge[size];
        }
    };

    @NonNull
    private final AcsUiType uiType;
    @NonNull
    private final YesNoFlag completionInd;

    /**
     * Parcelable creators cannot throw checked exceptions, so a ChallengeException from parsing
     * the stored UI type or flag is rethrown unchecked.
     */
    protected Challenge(@NonNull final Parcel source) {
        super(source);
        try {
            this.uiType = AcsUiType.parse(source.readInt());
            this.completionInd = YesNoFlag.parse(source.readString());
        } catch (ChallengeException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * A missing or mistyped acsUiType or challengeCompletionInd surfaces as a JSONException and is
     * reported as DATA_ELEMENT_MISSING.
     */
    Challenge(@NonNull final JSONObject json) throws ChallengeException {
        super(json);
        try {
            uiType = AcsUiType.parse(json.getInt("acsUiType"));
            final String completionIndString = getRequiredString(json, "challengeCompletionInd");
            completionInd = YesNoFlag.parse(completionIndString);
        } catch (JSONException e) {
            throw new ChallengeException("Invalid JSON for Challenge.", e, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    @NonNull
    public static Challenge parse(@NonNull JSONObject json) throws ChallengeException {
        final int uiType;
        // Reading the type first lets a missing acsUiType be reported as MESSAGE_RECEIVED_INVALID,
        // unlike the DATA_ELEMENT_MISSING that the constructor uses for the same absence.
        try {
            uiType = json.getInt("acsUiType");
        } catch (JSONException e) {
            throw new ChallengeException("Invalid JSON.", e, ErrorCode.MESSAGE_RECEIVED_INVALID);
        }

        final Challenge challenge;
        switch (AcsUiType.parse(uiType)) {
            case SINGLE_TEXT_INPUT:
                challenge = new TextChallenge(json);
                break;
            case SINGLE_SELECT:
            // Single and multi select share one subclass, which still keeps the original acsUiType
            // because its constructor reads it through this class.
            case MULTI_SELECT:
                challenge = new SelectChallenge(json);
                break;
            case OUT_OF_BAND:
                challenge = new OutOfBandChallenge(json);
                break;
            case HTML_UI:
                challenge = new HtmlChallenge(json);
                break;
            default:
                throw new RuntimeException("Unknown challenge type " + uiType);
        }

        return challenge;
    }

    @NonNull
    public AcsUiType getUiType() {
        return uiType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means challenges of different subclasses are never equal, even
        // when their type and flag match.
        if (o == null || getClass() != o.getClass()) return false;

        final Challenge challenge = (Challenge) o;

        if (uiType != challenge.uiType) return false;
        return completionInd == challenge.completionInd;
    }

    @Override
    public int hashCode() {
        int result = uiType != null ? uiType.hashCode() : 0;
        result = 31 * result + (completionInd != null ? completionInd.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Stores the numeric UI type and then the flag's constant name, in the order the parcel
        // constructor reads them back.
        dest.writeInt(uiType.getValue());
        dest.writeString(completionInd.name());
    }
}
