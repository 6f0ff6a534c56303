package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Reads the Group Identifier Level1 for current subscriber when GSM is used as the phone type.
 *
 * Requires API 18; throws on lower API versions or other phone types.
 *
 * Requires READ_PHONE_STATE.
 */
public final class GroupIdLevel1Collector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readGroupIdLevel1(context);
    }

    @Override
    public String getKey() {
        return "A004";
    }

    @SuppressLint("MissingPermission")
    protected String readGroupIdLevel1(Context context) throws ProviderException {
        // Fetched before the version check because the phone type test below needs it, so a
        // missing service fails first.
        TelephonyManager tm = checkPermissions(context);

        // getGroupIdLevel1 first exists at API 18. Non-GSM phones get the same error code as old
        // platforms.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || tm.getPhoneType() != TelephonyManager.PHONE_TYPE_GSM) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // Passed through as returned, null included.
        return tm.getGroupIdLevel1();
    }
}
