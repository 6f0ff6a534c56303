/*
 * Reports the SIM service provider name by fetching the TelephonyManager through checkPermissions
 * and returning getSimOperatorName unchanged.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns the service provider name from the SIM.
 *
 * Requires READ_PHONE_STATE
 */
public final class SimOperatorNameCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readSimOperatorName(context);
    }

    @Override
    public String getKey() {
        return "A016";
    }

    /**
     * Has no version check; the only ProviderException comes from checkPermissions when the
     * context offers no TelephonyManager.
     */
    @SuppressLint("MissingPermission")
    protected String readSimOperatorName(Context context) throws ProviderException {
        return checkPermissions(context).getSimOperatorName();
    }
}
