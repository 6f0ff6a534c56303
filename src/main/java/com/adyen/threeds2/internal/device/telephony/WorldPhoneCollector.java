package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns true if the device is configured to be a world phone.
 *
 * Requires API 23; throws on lower API versions.
 *
 * Requires READ_PHONE_STATE.
 */
public final class WorldPhoneCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readWorldPhone(context);
    }

    @Override
    public String getKey() {
        return "A027";
    }

    @SuppressLint("MissingPermission")
    protected String readWorldPhone(Context context) throws ProviderException {
        // isWorldPhone first exists at API 23. Older platforms throw before the service is
        // fetched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // The boolean is rendered as "true" or "false".
        return String.valueOf(checkPermissions(context).isWorldPhone());
    }
}
