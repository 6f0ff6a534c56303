/*
 * Reports the registered operator's numeric code: readValue delegates to readNetworkOperator,
 * which returns getNetworkOperator from the TelephonyManager fetched through checkPermissions.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns the numeric name (MCC+MNC) of current registered operator.
 *
 * Requires READ_PHONE_STATE.
 */
public final class NetworkOperatorCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readNetworkOperator(context);
    }

    @Override
    public String getKey() {
        return "A009";
    }

    @SuppressLint("MissingPermission")
    protected String readNetworkOperator(Context context) throws ProviderException {
        // Whatever string the platform gives, including an empty one, is passed on unchanged; no
        // API-level check applies.
        return checkPermissions(context).getNetworkOperator();
    }
}
