package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Collects the {@link WifiInfo#getSSID()}.
 */
public final class WifiSsid extends WifiCollector {

    /**
     * @return {@link #getSsid(Context)}
     * @throws ProviderException
     */
    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        // Returns whatever getSsid yields, with no trimming or unquoting.
        return getSsid(context);
    }

    /**
     * @return "A030"
     */
    @Override
    public String getKey() {
        return "A030";
    }

    /**
     * Get the SSID from the wifi information.
     *
     * @param context application context
     * @return {@link WifiInfo#getSSID()}
     * @throws ProviderException
     */
    @SuppressLint("MissingPermission")
    protected String getSsid(Context context) throws ProviderException {
        // Passed through unchanged. Android wraps UTF-8 names in double quotes, so a network named
        // Home arrives as "Home" with the quotes included.
        return getWifiInfo(context).getSSID();
    }
}
