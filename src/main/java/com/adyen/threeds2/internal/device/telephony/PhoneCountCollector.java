/*
 * Reports how many phones the device has, as a decimal string: readValue delegates to
 * readPhoneCount, which rejects API levels below 23 and then reads getPhoneCount from the
 * TelephonyManager given by checkPermissions.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns the number of phones available.
 *
 * Requires API 23; throws on lower API versions.
 *
 * Requires READ_PHONE_STATE.
 */
public final class PhoneCountCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readPhoneCount(context);
    }

    @Override
    public String getKey() {
        return "A012";
    }

    @SuppressLint("MissingPermission")
    protected String readPhoneCount(Context context) throws ProviderException {
        // The version test comes first, so API 22 throws without a telephony lookup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // Example: a count of 2 becomes "2".
        return String.valueOf(checkPermissions(context).getPhoneCount());
    }
}
