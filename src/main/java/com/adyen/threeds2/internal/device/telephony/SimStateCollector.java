/*
 * Reports the SIM state constant as a decimal string by reading getSimState from the
 * TelephonyManager fetched through checkPermissions.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns a constant indicating the state of the device SIM card.
 *
 * Requires READ_PHONE_STATE.
 */
public final class SimStateCollector extends TelephonyCollector {

    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected Object readValue(Context context) throws ProviderException {
        return readSimState(context);
    }

    @Override
    public String getKey() {
        return "A018";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String readSimState(Context context) throws ProviderException {
        // String.valueOf turns the int constant into its digits, so the caller gets the raw number
        // rather than a name; no API-level check applies.
        return String.valueOf(checkPermissions(context).getSimState());
    }
}
