/*
 * Native challenge that adds one required label for the submit action. The label is parsed after
 * everything the parent checks, and it is appended after the parent's data in the Parcel format.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.threeds2.internal.api.challenge.model.flags.ErrorCode;
import com.adyen.threeds2.internal.exception.ChallengeException;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeChallengeWithInput extends NativeChallenge {

    private final String submitAuthenticationLabel;

    /**
     * The parent's validation runs first, so its errors take precedence. A missing
     * submitAuthenticationLabel is mapped to DATA_ELEMENT_MISSING, and a blank one is reported by
     * the reader with the same code.
     */
    NativeChallengeWithInput(JSONObject challengeParameters) throws ChallengeException {
        super(challengeParameters);

        try {
            submitAuthenticationLabel = getRequiredString(challengeParameters, "submitAuthenticationLabel");
        } catch(JSONException e){
            throw new ChallengeException("Invalid JSON for NativeChallengeWithInput.", e, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    /**
     * The label must be read after super(in) because writeToParcel writes it after all of the
     * parent's fields.
     */
    protected NativeChallengeWithInput(Parcel in) {
        super(in);

        submitAuthenticationLabel = in.readString();
    }

    public static final Parcelable.Creator<NativeChallengeWithInput> CREATOR = new Parcelable.Creator<NativeChallengeWithInput>() {
        @Override
        public NativeChallengeWithInput createFromParcel(Parcel in) {
            return new NativeChallengeWithInput(in);
        }

        @Override
        public NativeChallengeWithInput[] newArray(int size) {
            return new NativeChallengeWithInput[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adds the label to the parent's comparison; the getClass check keeps a plain NativeChallenge
     * from ever equalling an instance of this subclass.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        NativeChallengeWithInput that = (NativeChallengeWithInput) o;

        return submitAuthenticationLabel != null ? submitAuthenticationLabel.equals(that.submitAuthenticationLabel) : that.submitAuthenticationLabel == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (submitAuthenticationLabel != null ? submitAuthenticationLabel.hashCode() : 0);
        return result;
    }

    public String getSubmitAuthenticationLabel() {
        return submitAuthenticationLabel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(submitAuthenticationLabel);
    }
}
