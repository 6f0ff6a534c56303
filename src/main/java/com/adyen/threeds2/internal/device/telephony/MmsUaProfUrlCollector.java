/*
 * Reports the MMS user agent profile URL: readValue delegates to readMmsUaProfUrl, which rejects
 * API levels below 19 and then reads getMmsUAProfUrl from the TelephonyManager supplied by
 * checkPermissions.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns the MMS user agent profile as a URL.
 *
 * Requires API 19; throws on lower API versions.
 *
 * Requires READ_PHONE_STATE.
 */
public final class MmsUaProfUrlCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readMmsUaProfUrl(context);
    }

    @Override
    public String getKey() {
        return "A006";
    }

    @SuppressLint("MissingPermission")
    protected String readMmsUaProfUrl(Context context) throws ProviderException {
        // Checked before checkPermissions, so on API 18 the exception is thrown without querying
        // the telephony service.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // The string is passed on as returned, with no check of its URL form.
        return checkPermissions(context).getMmsUAProfUrl();
    }
}
