/*
 * Reports a device identifier chosen by platform version: readImei uses getImei on API 26 and
 * above, and getDeviceId below it.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns the IMEI (International Mobile Equipment Identity). Below API 26 the device ID is read instead.
 *
 * Requires READ_PHONE_STATE.
 */
public final class ImeiCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readImei(context);
    }

    @Override
    public String getKey() {
        return "A003";
    }

    @SuppressLint("MissingPermission")
    protected String readImei(Context context) throws ProviderException {
        // Example: on API 28 the IMEI call is used; on API 25 the branch falls to getDeviceId, so
        // the value under the same key depends on API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return checkPermissions(context).getImei();
        } else {
            // Both branches go through checkPermissions, which throws ProviderException when no
            // TelephonyManager exists.
            return checkPermissions(context).getDeviceId();
        }
    }
}
