/*
 * Reports the device ID: readValue delegates to readDeviceId, which fetches the TelephonyManager
 * through checkPermissions and returns getDeviceId unchanged, possibly null.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Reads the device ID.
 *
 * Requires READ_PHONE_STATE permissions.
 */
public final class DeviceIdCollector extends TelephonyCollector {

    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected Object readValue(Context context) throws ProviderException {
        return readDeviceId(context);
    }

    @Override
    public String getKey() {
        return "A001";
    }

    /**
     * Applies no API-level guard, unlike ImeiCollector, and throws ProviderException only when the
     * context yields no TelephonyManager.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String readDeviceId(Context context) throws ProviderException {
        return checkPermissions(context).getDeviceId();
    }
}
