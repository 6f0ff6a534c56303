/*
 * Reports the registered operator's alphabetic name by fetching the TelephonyManager through
 * checkPermissions and returning getNetworkOperatorName.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns the alphabetic name of current registered operator.
 *
 * Requires READ_PHONE_STATE.
 */
public final class NetworkOperatorNameCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readNetworkOperatorName(context);
    }

    @Override
    public String getKey() {
        return "A010";
    }

    /**
     * No API-level gate; ProviderException arises only when the context has no TelephonyManager,
     * and the name is passed through without trimming or checks.
     */
    @SuppressLint("MissingPermission")
    protected String readNetworkOperatorName(Context context) throws ProviderException {
        return checkPermissions(context).getNetworkOperatorName();
    }
}
