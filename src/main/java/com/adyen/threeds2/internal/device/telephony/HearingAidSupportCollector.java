/*
 * Reports hearing aid compatibility as the text "true" or "false": readValue delegates to
 * readHearingAidSupport, which checks the API level before fetching the TelephonyManager through
 * checkPermissions.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns whether hearing aid compatibility is supported.
 *
 * Requires API 23; throws on lower API versions.
 *
 * Requires READ_PHONE_STATE.
 */
public final class HearingAidSupportCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readHearingAidSupport(context);
    }

    @Override
    public String getKey() {
        return "A022";
    }

    @SuppressLint("MissingPermission")
    protected String readHearingAidSupport(Context context) throws ProviderException {
        // The version test runs first, so on API 22 and below the call throws without touching the
        // telephony service.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // String.valueOf turns the boolean into "true" or "false".
        return String.valueOf(checkPermissions(context).isHearingAidCompatibilitySupported());
    }
}
