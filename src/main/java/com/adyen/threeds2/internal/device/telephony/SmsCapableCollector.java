/*
 * Reports SMS support as "true" or "false": readValue delegates to readSmsCapable, which throws
 * below API 21 and otherwise turns isSmsCapable from the TelephonyManager obtained through
 * checkPermissions into a string.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns true if the device supports SMS service.
 *
 * Requires API 21; throws on lower API versions.
 *
 * Requires READ_PHONE_STATE.
 */
public final class SmsCapableCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readSmsCapable(context);
    }

    @Override
    public String getKey() {
        return "A024";
    }

    @SuppressLint("MissingPermission")
    protected String readSmsCapable(Context context) throws ProviderException {
        // LOLLIPOP is API 21; the check precedes checkPermissions, so older devices fail without a
        // telephony lookup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        return String.valueOf(checkPermissions(context).isSmsCapable());
    }
}
