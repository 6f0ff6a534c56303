package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns a constant indicating the radio technology (network type) currently in use on the device for data transmission.
 *
 * Requires READ_PHONE_STATE.
 */
public final class NetworkTypeCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readNetworkType(context);
    }

    @Override
    public String getKey() {
        return "A011";
    }

    @SuppressLint("MissingPermission")
    protected String readNetworkType(Context context) throws ProviderException {
        // The integer constant is rendered in decimal; for example, NETWORK_TYPE_LTE gives "13".
        // Consumers must map the number, not a name.
        return String.valueOf(checkPermissions(context).getNetworkType());
    }
}
