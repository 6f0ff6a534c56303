/*
 * Reports TTY mode support as "true" or "false": readValue delegates to readTtyModeSupport, which
 * rejects API levels below 23 and then turns isTtyModeSupported from the TelephonyManager given by
 * checkPermissions into a string.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns whether TTY mode is supported.
 *
 * Requires API 23; throws on lower API versions.
 *
 * Requires READ_PHONE_STATE.
 */
public final class TtyModeSupportCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readTtyModeSupport(context);
    }

    @Override
    public String getKey() {
        return "A025";
    }

    @SuppressLint("MissingPermission")
    protected String readTtyModeSupport(Context context) throws ProviderException {
        // M is API 23, and the test runs before any telephony lookup, so API 22 throws straight
        // away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        return String.valueOf(checkPermissions(context).isTtyModeSupported());
    }
}
