package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Collects the {@link WifiInfo#getNetworkId()}.
 */
public final class WifiNetworkId extends WifiCollector {

    /**
     * @return {@link #getNetworkId2(Context)}
     * @throws ProviderException
     */
    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        // The id is returned as a String, not an Integer.
        return getNetworkId2(context);
    }

    /**
     * @return "A031"
     */
    @Override
    public String getKey() {
        return "A031";
    }

    /**
     * Get the network id from the wifi information.
     *
     * @param context application context
     * @return {@link WifiInfo#getNetworkId()} as string
     * @throws ProviderException
     */
    @SuppressLint("MissingPermission")
    protected String getNetworkId2(Context context) throws ProviderException {
        // getNetworkId returns -1 when no configured network is in use, so the value is then "-1".
        // Otherwise a value such as 3 becomes "3".
        return String.valueOf(getWifiInfo(context).getNetworkId());
    }
}
