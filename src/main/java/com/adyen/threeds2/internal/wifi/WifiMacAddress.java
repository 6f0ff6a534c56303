package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Collects the {@link WifiInfo#getMacAddress()}.
 */
public final class WifiMacAddress extends WifiCollector {

    /**
     * @return {@link #getMacAddress2(Context)}
     * @throws ProviderException
     */
    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected Object readValue(Context context) throws ProviderException {
        // HardwareIds is suppressed here and on getMacAddress2 because both expose a hardware
        // identifier.
        return getMacAddress2(context);
    }

    /**
     * @return "A028"
     */
    @Override
    public String getKey() {
        return "A028";
    }

    /**
     * Get the mac address from the wifi information.
     *
     * @param context application context
     * @return {@link WifiInfo#getMacAddress()}
     * @throws ProviderException
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String getMacAddress2(Context context) throws ProviderException {
        // Passed through unchanged. From API 23, Android returns the fixed placeholder
        // 02:00:00:00:00:00 here instead of the real address.
        return getWifiInfo(context).getMacAddress();
    }
}
