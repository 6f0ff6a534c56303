/*
 * Describes an image available at up to three screen densities, medium, high and extraHigh, each
 * held as a Uri. parse pulls the nested object for a named field and builds the set, rejecting one
 * with no usable density. The set is also written to and read from a Parcel as three strings in
 * fixed order, with an absent density carried as a null string.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.threeds2.internal.api.challenge.model.flags.ErrorCode;
import com.adyen.threeds2.internal.exception.ChallengeException;

import org.json.JSONObject;

public final class ImageSet extends BaseModel2 implements Parcelable {
    @NonNull
    public static final Creator<ImageSet> CREATOR = new Creator<ImageSet>() {
        @NonNull
        @Override
        public ImageSet createFromParcel(@NonNull Parcel source) {
            return new ImageSet(source);
        }

        @NonNull
        @Override
        public ImageSet[] newArray(int size) {
            return new ImageSet[size];
        }
    };

    @Nullable private final Uri medium;
    @Nullable private final Uri high;
    @Nullable private final Uri extraHigh;

    /**
     * Reads medium, high and extraHigh in the order writeToParcel writes them; a null or empty
     * string becomes a null Uri.
     */
    protected ImageSet(@NonNull Parcel source) {
        super(source);
        this.medium = readUri(source);
        this.high = readUri(source);
        this.extraHigh = readUri(source);
    }

    ImageSet(@NonNull JSONObject json) throws ChallengeException {
        super(json);

        this.medium = getUri(json, "medium");
        this.high = getUri(json, "high");
        this.extraHigh = getUri(json, "extraHigh");

        // Each density is optional on its own, but a set where getUri yields null for all three is
        // rejected as DATA_ELEMENT_INVALID_FORMAT.
        if (medium == null && high == null && extraHigh == null) {
            throw new ChallengeException("Invalid image densities.", ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        }
    }

    @Nullable
    private Uri readUri(@NonNull Parcel source) {
        final String uri = source.readString();
        return !TextUtils.isEmpty(uri) ? Uri.parse(uri) : null;
    }

    @Nullable
    public static ImageSet parse(@NonNull JSONObject json, @NonNull String field) throws ChallengeException {
        // optJSONObject returns null when the field is absent or is not a JSON object. In that
        // case no ImageSet is built and null is returned, so callers must handle a missing image.
        final JSONObject imageJson = json.optJSONObject(field);
        final ImageSet imageSet;
        if (imageJson != null) {
            try {
                imageSet = new ImageSet(imageJson);
            } catch (ChallengeException e) {
                // The rethrown exception's message carries the field name so the failing image can
                // be identified; the code stays DATA_ELEMENT_INVALID_FORMAT.
                throw new ChallengeException("Invalid image for field: " + field, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
            }

        } else {
            imageSet = null;
        }
        return imageSet;
    }

    // Always writes one entry so that readUri stays aligned for missing densities.
    private void writeUri(@NonNull Parcel dest, @Nullable Uri uri) {
        dest.writeString(uri != null ? uri.toString() : null);
    }

    @Nullable
    public Uri getMedium() {
        return medium;
    }

    @Nullable
    public Uri getHigh() {
        return high;
    }

    @Nullable
    public Uri getExtraHigh() {
        return extraHigh;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ImageSet imageSet = (ImageSet) o;

        if (medium != null ? !medium.equals(imageSet.medium) : imageSet.medium != null)
            return false;
        if (high != null ? !high.equals(imageSet.high) : imageSet.high != null) return false;
        return extraHigh != null ? extraHigh.equals(imageSet.extraHigh) : imageSet.extraHigh == null;
    }

    @Override
    public int hashCode() {
        int result = medium != null ? medium.hashCode() : 0;
        result = 31 * result + (high != null ? high.hashCode() : 0);
        result = 31 * result + (extraHigh != null ? extraHigh.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The order here must match the parcel constructor: medium, then high, then extraHigh.
        writeUri(dest, medium);
        writeUri(dest, high);
        writeUri(dest, extraHigh);
    }
}
