/*
 * Holds an HTML challenge: the required acsHTML markup to render, plus optional refresh markup
 * from acsHTMLRefresh. It is built either from JSON through Challenge.parse or from a Parcel,
 * where its two strings follow the base challenge fields.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.threeds2.internal.api.challenge.model.flags.ErrorCode;
import com.adyen.threeds2.internal.exception.ChallengeException;

import org.json.JSONException;
import org.json.JSONObject;

public final class HtmlChallenge extends Challenge {
    @NonNull
    public static final Creator<HtmlChallenge> CREATOR = new Creator<HtmlChallenge>() {
        @NonNull
        @Override
        public HtmlChallenge createFromParcel(@NonNull Parcel source) {
            return new HtmlChallenge(source);
        }

        @NonNull
        @Override
        public HtmlChallenge[] newArray(int size) {
            return new HtmlChallenge[size];
        }
    };

    @NonNull
    private final String html;
    @Nullable private final String htmlRefresh;

    /**
     * super(source) must run first so the base UI type and flag are consumed before the HTML
     * strings; a null refresh string written by writeToParcel is read back as null.
     */
    protected HtmlChallenge(@NonNull Parcel source) {
        super(source);
        this.html = source.readString();
        this.htmlRefresh = source.readString();
    }

    HtmlChallenge(@NonNull JSONObject json) throws ChallengeException {
        super(json);
        try {
            // A missing acsHTML surfaces as a JSONException and is reported as
            // DATA_ELEMENT_MISSING, while acsHTMLRefresh is read as optional.
            html = getRequiredString(json, "acsHTML");
            htmlRefresh = getOptionalString(json, "acsHTMLRefresh");
        } catch (JSONException e) {
            throw new ChallengeException("Invalid JSON for HtmlChallenge.", e, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    @NonNull
    public String getHtml() {
        return html;
    }

    @Nullable
    public String getHtmlRefresh() {
        return htmlRefresh;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HtmlChallenge)) return false;
        // The base check compares runtime classes, so an HtmlChallenge equals only another
        // HtmlChallenge with the same UI type and flag; only then are the HTML strings compared.
        if (!super.equals(o)) return false;

        final HtmlChallenge that = (HtmlChallenge) o;

        if (html != null ? !html.equals(that.html) : that.html != null)
            return false;
        return htmlRefresh != null ? htmlRefresh.equals(that.htmlRefresh) : that.htmlRefresh == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (html != null ? html.hashCode() : 0);
        result = 31 * result + (htmlRefresh != null ? htmlRefresh.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Base fields go first to mirror the parcel constructor's read order.
        super.writeToParcel(dest, flags);
        dest.writeString(html);
        dest.writeString(htmlRefresh);
    }
}
