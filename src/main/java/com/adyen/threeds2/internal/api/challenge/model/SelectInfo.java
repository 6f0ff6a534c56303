/*
 * Represents one selectable option as a key and its value, taken from a single-entry JSON object.
 * For example, {"1": "Mobile"} gives key "1" and value "Mobile". It is carried through Parcels as
 * two strings, key first and then value.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class SelectInfo extends BaseModel2 implements Parcelable {
    @NonNull
    public static final Creator<SelectInfo> CREATOR = new Creator<SelectInfo>() {
        @NonNull
        @Override
        public SelectInfo createFromParcel(@NonNull Parcel source) {
            return new SelectInfo(source);
        }

        @NonNull
        @Override
        public SelectInfo[] newArray(int size) {
            return new SelectInfo[size];
        }
    };

    @NonNull
    private final String key;
    @NonNull
    private final String value;

    protected SelectInfo(@NonNull final Parcel source) {
        super(source);
        this.key = source.readString();
        this.value = source.readString();
    }

    public SelectInfo(@NonNull final JSONObject json) throws JSONException {
        super(json);
        // Only the first key the iterator returns is used, so further entries in the object are
        // ignored; an object with no keys makes next() throw NoSuchElementException.
        this.key = json.keys().next();
        this.value = json.getString(key);
    }

    @NonNull
    public String getKey() {
        return key;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final SelectInfo that = (SelectInfo) o;
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        // Writes the key before the value, the order in which the parcel constructor reads them.
        dest.writeString(key);
        dest.writeString(value);
    }
}
