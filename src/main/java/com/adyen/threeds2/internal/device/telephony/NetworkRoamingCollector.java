package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns true if the device is considered roaming on the current network for a subscriber.
 *
 * Requires READ_PHONE_STATE.
 */
public final class NetworkRoamingCollector extends TelephonyCollector {

    /**
     * Delegates to the typed reader. Unlike the version-gated telephony collectors, this one has
     * no API-level check.
     */
    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readNetworkRoaming(context);
    }

    @Override
    public String getKey() {
        return "A023";
    }

    @SuppressLint("MissingPermission")
    protected String readNetworkRoaming(Context context) throws ProviderException {
        // The boolean is rendered as "true" or "false" and applies to the current network only.
        return String.valueOf(checkPermissions(context).isNetworkRoaming());
    }
}
