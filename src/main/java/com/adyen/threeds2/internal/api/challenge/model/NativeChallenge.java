/*
 * Model of a native challenge screen: a header, body text, labels, a text indicator flag, optional
 * why and expand info blocks, and two ImageSet images. The JSON constructor reads each field
 * through the shared string readers and turns a JSONException, such as one raised for a missing
 * required key, into a ChallengeException with DATA_ELEMENT_MISSING. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order, after the superclass's part, and
 * subclasses append their own fields after these. equals and hashCode cover only some of the
 * fields.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.threeds2.internal.api.challenge.model.flags.ErrorCode;
import com.adyen.threeds2.internal.api.challenge.model.flags.YesNoFlag;
import com.adyen.threeds2.internal.exception.ChallengeException;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeChallenge extends Challenge {

    private final String challengeInfoHeader;
    private final String challengeInfoText;
    private final String challengeInfoLabel;
    private final YesNoFlag textIndicator;
    private final String resendInformationLabel;
    private final String whyInfoLabel;
    private final String whyInfoText;
    private final String expandInfoLabel;
    private final String expandInfoText;
    private final ImageSet psImage;
    private final ImageSet issuerImage;

    /**
     * Required fields are read first, so a payload lacking challengeInfoHeader fails before any
     * optional field is checked.
     */
    NativeChallenge(JSONObject challengeParameters) throws ChallengeException {
        super(challengeParameters);

        try {
            challengeInfoHeader = getRequiredString(challengeParameters, "challengeInfoHeader");
            challengeInfoText = getRequiredString(challengeParameters, "challengeInfoText");
            challengeInfoLabel = getOptionalString(challengeParameters, "challengeInfoLabel");
            // When the indicator key is absent, YesNoFlag.parse receives null;
            // isTextIndicatorEnabled and writeToParcel both dereference whatever it returns.
            textIndicator = YesNoFlag.parse(getOptionalString(challengeParameters, "challengeInfoTextIndicator"));
            resendInformationLabel = getOptionalString(challengeParameters, "resendInformationLabel");
            whyInfoLabel = getOptionalString(challengeParameters, "whyInfoLabel");
            whyInfoText = getOptionalString(challengeParameters, "whyInfoText");
            expandInfoLabel = getOptionalString(challengeParameters, "expandInfoLabel");
            expandInfoText = getOptionalString(challengeParameters, "expandInfoText");
            // issuerImage is read before psImage here, and the Parcel format uses the same order.
            issuerImage = ImageSet.parse(challengeParameters, "issuerImage");
            psImage = ImageSet.parse(challengeParameters, "psImage");
        } catch (JSONException e) {
            throw new ChallengeException("Invalid JSON for NativeChallenge.", e, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    /**
     * Reads back in exactly the order writeToParcel writes: the superclass part, then nine strings
     * with the indicator's name fourth, then issuerImage and psImage. Reordering either side
     * shifts every later field.
     */
    protected NativeChallenge(Parcel in) {
        super(in);

        challengeInfoHeader = in.readString();
        challengeInfoText = in.readString();
        challengeInfoLabel = in.readString();
        try {
            // A Parcel constructor cannot throw the checked ChallengeException, so a parse failure
            // becomes unchecked; it keeps the message and uses the original exception's cause as
            // its own cause.
            textIndicator = YesNoFlag.parse(in.readString());
        } catch (ChallengeException e) {
            throw new RuntimeException(e.getMessage(), e.getCause());
        }
        resendInformationLabel = in.readString();
        whyInfoLabel = in.readString();
        whyInfoText = in.readString();
        expandInfoLabel = in.readString();
        expandInfoText = in.readString();
        // The ImageSet class loader is passed so that the parcelable class can be resolved while
        // unmarshalling.
        issuerImage = in.readParcelable(ImageSet.class.getClassLoader());
        psImage = in.readParcelable(ImageSet.class.getClassLoader());
    }

    /**
     * Parcel uses this CREATOR to rebuild this exact class; each subclass declares its own so that
     * it is not rebuilt as a plain NativeChallenge.
     */
    public static final Parcelable.Creator<NativeChallenge> CREATOR = new Parcelable.Creator<NativeChallenge>() {
        @Override
        public NativeChallenge createFromParcel(Parcel in) {
            return new NativeChallenge(in);
        }

        @Override
        public NativeChallenge[] newArray(int size) {
            return new NativeChallenge[size];
        }
    };

    public String getChallengeInfoHeader() {
        return challengeInfoHeader;
    }

    public String getChallengeInfoText() {
        return challengeInfoText;
    }

    public String getChallengeInfoLabel() {
        return challengeInfoLabel;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getResendInformationLabel() {
        return resendInformationLabel;
    }

    /**
     * Compares only the superclass state, header, text, label, indicator and resend label. Two
     * instances that differ just in the why or expand texts or in the images compare as equal, and
     * because getClass must match, a subclass instance never equals a NativeChallenge.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        NativeChallenge that = (NativeChallenge) o;

        if (challengeInfoHeader != null ? !challengeInfoHeader.equals(that.challengeInfoHeader) : that.challengeInfoHeader != null)
            return false;
        if (challengeInfoText != null ? !challengeInfoText.equals(that.challengeInfoText) : that.challengeInfoText != null)
            return false;
        if (challengeInfoLabel != null ? !challengeInfoLabel.equals(that.challengeInfoLabel) : that.challengeInfoLabel != null)
            return false;
        if (textIndicator != that.textIndicator) return false;
        return resendInformationLabel != null ? resendInformationLabel.equals(that.resendInformationLabel) : that.resendInformationLabel == null;
    }

    public String getWhyInfoLabel() {
        return whyInfoLabel;
    }

    public String getWhyInfoText() {
        return whyInfoText;
    }

    public String getExpandInfoLabel() {
        return expandInfoLabel;
    }

    /**
     * Hashes exactly the fields that equals compares, in a 31-multiplier chain, so equal objects
     * get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (challengeInfoHeader != null ? challengeInfoHeader.hashCode() : 0);
        result = 31 * result + (challengeInfoText != null ? challengeInfoText.hashCode() : 0);
        result = 31 * result + (challengeInfoLabel != null ? challengeInfoLabel.hashCode() : 0);
        result = 31 * result + (textIndicator != null ? textIndicator.hashCode() : 0);
        result = 31 * result + (resendInformationLabel != null ? resendInformationLabel.hashCode() : 0);
        return result;
    }

    public String getExpandInfoText() {
        return expandInfoText;
    }

    public ImageSet getIssuerImage() {
        return issuerImage;
    }

    public ImageSet getPsImage() {
        return psImage;
    }

    /**
     * Relies on textIndicator being non-null.
     */
    public boolean isTextIndicatorEnabled() {
        return textIndicator.isYes();
    }

    /**
     * The field order here is the Parcel format. The indicator is written as its constant's name
     * and read back through YesNoFlag.parse.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(challengeInfoHeader);
        dest.writeString(challengeInfoText);
        dest.writeString(challengeInfoLabel);
        dest.writeString(textIndicator.name());
        dest.writeString(resendInformationLabel);
        dest.writeString(whyInfoLabel);
        dest.writeString(whyInfoText);
        dest.writeString(expandInfoLabel);
        dest.writeString(expandInfoText);
        dest.writeParcelable(issuerImage, flags);
        dest.writeParcelable(psImage, flags);
    }
}
