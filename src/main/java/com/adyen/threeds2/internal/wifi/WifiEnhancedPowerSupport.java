/*
 * Reports whether the Wi-Fi hardware supports enhanced power reporting, under key "A034".
 * readValue delegates to getEnhancedPowerSupported, which takes the WifiManager from the inherited
 * checkPermissions and turns the boolean answer into the string "true" or "false".
 */
package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Collects the {@link WifiManager#isEnhancedPowerReportingSupported()}.
 */
public final class WifiEnhancedPowerSupport extends WifiCollector {

    /**
     * @return {@link #getEnhancedPowerSupported(Context)}
     * @throws ProviderException
     */
    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return getEnhancedPowerSupported(context);
    }

    /**
     * @return "A034"
     */
    @Override
    public String getKey() {
        return "A034";
    }

    /**
     * @param context application context
     * @return {@link WifiManager#isEnhancedPowerReportingSupported()} as string
     * @throws ProviderException
     */
    @SuppressLint("MissingPermission")
    protected String getEnhancedPowerSupported(Context context) throws ProviderException {
        // On API levels below Lollipop, a ProviderException marked
        // UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED is thrown in place of a value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // A null wifi service makes checkPermissions throw before this query is made.
        return String.valueOf(checkPermissions(context).isEnhancedPowerReportingSupported());
    }
}
