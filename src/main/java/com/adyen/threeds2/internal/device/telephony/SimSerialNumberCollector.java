/*
 * Reports the SIM serial number: readValue delegates to readSimSerialNumber, which returns
 * getSimSerialNumber from the TelephonyManager supplied by checkPermissions.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns the serial number of the SIM.
 *
 * Requires READ_PHONE_STATE
 */
public final class SimSerialNumberCollector extends TelephonyCollector {

    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected Object readValue(Context context) throws ProviderException {
        return readSimSerialNumber(context);
    }

    @Override
    public String getKey() {
        return "A017";
    }

    /**
     * Uses no API-level guard; whatever the platform returns, including null, is passed on without
     * conversion.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String readSimSerialNumber(Context context) throws ProviderException {
        return checkPermissions(context).getSimSerialNumber();
    }
}
