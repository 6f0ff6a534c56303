/*
 * Native challenge variant that adds optional extra info, an optional app label, an optional app
 * URL and a required continue label. The optional fields use the shared optional reader, which
 * declares no JSONException, so only the required label sits inside the try that maps JSON errors
 * to DATA_ELEMENT_MISSING. The Parcel constructor and writeToParcel append the four fields after
 * NativeChallenge's data in the same order. equals and hashCode extend the parent's versions with
 * all four fields.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.threeds2.internal.api.challenge.model.flags.ErrorCode;
import com.adyen.threeds2.internal.exception.ChallengeException;

import org.json.JSONException;
import org.json.JSONObject;

public final class OutOfBandChallenge extends NativeChallenge {

    private final String challengeAddInfo;
    private final String oobAppLabel;
    private final String oobAppUrl;
    private final String oobContinueLabel;

    OutOfBandChallenge(JSONObject challengeParameters) throws ChallengeException {

        super(challengeParameters);

        // The optional fields are read before the required one, so a blank challengeAddInfo fails
        // ahead of a missing oobContinueLabel; a blank optional value throws
        // DATA_ELEMENT_INVALID_FORMAT straight to the caller.
        challengeAddInfo = getOptionalString(challengeParameters, "challengeAddInfo");
        oobAppLabel = getOptionalString(challengeParameters, "oobAppLabel");
        // The JSON key is "oobAppURL", with "URL" in upper case, unlike the field name; the value
        // is kept as a plain string and is not checked with getUri.
        oobAppUrl = getOptionalString(challengeParameters, "oobAppURL");

        try {
            oobContinueLabel = getRequiredString(challengeParameters, "oobContinueLabel");
        } catch (JSONException e) {
            throw new ChallengeException("Invalid JSON for OutOfBandChallenge.", e, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    /**
     * Reads after super(in), in the order writeToParcel uses: add info, app label, app URL, then
     * continue label.
     */
    protected OutOfBandChallenge(Parcel in) {
        super(in);

        challengeAddInfo = in.readString();
        oobAppLabel = in.readString();
        oobAppUrl = in.readString();
        oobContinueLabel = in.readString();
    }

    public static final Parcelable.Creator<OutOfBandChallenge> CREATOR = new Parcelable.Creator<OutOfBandChallenge>() {
        @Override
        public OutOfBandChallenge createFromParcel(Parcel in) {
            return new OutOfBandChallenge(in);
        }

        @Override
        public OutOfBandChallenge[] newArray(int size) {
            return new OutOfBandChallenge[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All four added fields join the parent's comparison, and the getClass check excludes other
     * NativeChallenge types.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        OutOfBandChallenge that = (OutOfBandChallenge) o;

        if (challengeAddInfo != null ? !challengeAddInfo.equals(that.challengeAddInfo) : that.challengeAddInfo != null)
            return false;
        if (oobAppLabel != null ? !oobAppLabel.equals(that.oobAppLabel) : that.oobAppLabel != null)
            return false;
        if (oobAppUrl != null ? !oobAppUrl.equals(that.oobAppUrl) : that.oobAppUrl != null)
            return false;
        return oobContinueLabel != null ? oobContinueLabel.equals(that.oobContinueLabel) : that.oobContinueLabel == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (challengeAddInfo != null ? challengeAddInfo.hashCode() : 0);
        result = 31 * result + (oobAppLabel != null ? oobAppLabel.hashCode() : 0);
        result = 31 * result + (oobAppUrl != null ? oobAppUrl.hashCode() : 0);
        result = 31 * result + (oobContinueLabel != null ? oobContinueLabel.hashCode() : 0);
        return result;
    }

    public String getChallengeAddInfo() {
        return challengeAddInfo;
    }

    public String getOobAppLabel() {
        return oobAppLabel;
    }

    public String getOobAppUrl() {
        return oobAppUrl;
    }

    public String getOobContinueLabel() {
        return oobContinueLabel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        
        dest.writeString(challengeAddInfo);
        dest.writeString(oobAppLabel);
        dest.writeString(oobAppUrl);
        dest.writeString(oobContinueLabel);
    }
}
