/*
 * Native challenge with input whose extra content is a non-empty list of SelectInfo options, built
 * from the challengeSelectInfo array. Construction first runs NativeChallengeWithInput's checks,
 * then builds one SelectInfo per array element through parseList. The list goes into a Parcel as a
 * typed list after the parent's data.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.threeds2.internal.api.challenge.model.flags.ErrorCode;
import com.adyen.threeds2.internal.exception.ChallengeException;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SelectChallenge extends NativeChallengeWithInput {

    private final List<SelectInfo> selectInfoList;

    SelectChallenge(final JSONObject challengeParameters) throws ChallengeException {
        super(challengeParameters);

        try {
            // getJSONArray throws a JSONException when the key is absent or its value is not an
            // array, which becomes DATA_ELEMENT_MISSING. An empty array parses without error, so
            // it is rejected explicitly with the same code.
            selectInfoList = parseList(challengeParameters.getJSONArray("challengeSelectInfo"), SelectInfo.class);
            if (selectInfoList.isEmpty()) {
                throw new ChallengeException("SelectInfo is empty.", ErrorCode.DATA_ELEMENT_MISSING);
            }
        } catch (JSONException e) {
            throw new ChallengeException("Invalid JSON for SelectChallenge.", e, ErrorCode.DATA_ELEMENT_MISSING);
        } catch (InvocationTargetException e) {
            // Whatever the SelectInfo constructor threw becomes the cause of an unchecked
            // RuntimeException rather than a ChallengeException.
            throw new RuntimeException("Error parsing challengeSelectInfo.", e.getCause());
        }
    }

    protected SelectChallenge(Parcel in) {
        super(in);

        // SelectInfo.CREATOR rebuilds each element; this read pairs with writeTypedList in
        // writeToParcel and must stay after the parent's fields.
        selectInfoList = in.createTypedArrayList(SelectInfo.CREATOR);
    }

    public static final Parcelable.Creator<SelectChallenge> CREATOR = new Parcelable.Creator<SelectChallenge>() {
        @Override
        public SelectChallenge createFromParcel(Parcel in) {
            return new SelectChallenge(in);
        }

        @Override
        public SelectChallenge[] newArray(int size) {
            return new SelectChallenge[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        SelectChallenge that = (SelectChallenge) o;

        // List equality compares elements in order, so the same options in a different order make
        // two challenges unequal.
        return selectInfoList != null ? selectInfoList.equals(that.selectInfoList) : that.selectInfoList == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (selectInfoList != null ? selectInfoList.hashCode() : 0);
        return result;
    }

    public List<SelectInfo> getSelectInfoList() {
        return selectInfoList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeTypedList(selectInfoList);
    }
}
