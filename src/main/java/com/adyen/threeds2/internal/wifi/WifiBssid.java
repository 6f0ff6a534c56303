package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Collects the {@link WifiInfo#getBSSID()}.
 */
public final class WifiBssid extends WifiCollector {

    /**
     * @return {@link #getBssid(Context)}
     * @throws ProviderException
     */
    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        // Returns the String from getBssid as is. It may be null when no network is connected, and
        // null is not replaced.
        return getBssid(context);
    }

    /**
     * @return "A029"
     */
    @Override
    public String getKey() {
        // Each wifi collector returns its own key, A028 through A038.
        return "A029";
    }

    /**
     * Get the BSSID from the wifi information.
     *
     * @param context application context
     * @return {@link WifiInfo#getBSSID()}
     * @throws ProviderException
     */
    @SuppressLint("MissingPermission")
    protected String getBssid(Context context) throws ProviderException {
        return getWifiInfo(context).getBSSID();
    }
}
