/*
 * Reports whether Wi-Fi scanning stays available when Wi-Fi is off, under key "A037". readValue
 * calls getScanAlwaysAvailable, which reads the flag from the WifiManager given by the inherited
 * checkPermissions and returns "true" or "false".
 */
package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Collects the {@link WifiManager#isScanAlwaysAvailable()}.
 */
public final class WifiScanAlwaysSupport extends WifiCollector {

    /**
     * @return {@link #getScanAlwaysAvailable(Context)}
     * @throws ProviderException
     */
    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return getScanAlwaysAvailable(context);
    }

    /**
     * @return "A037"
     */
    @Override
    public String getKey() {
        return "A037";
    }

    /**
     * @param context application context
     * @return {@link WifiManager#isScanAlwaysAvailable()} as string
     * @throws ProviderException
     */
    @SuppressLint("MissingPermission")
    protected String getScanAlwaysAvailable(Context context) throws ProviderException {
        // This collector's cut-off is JELLY_BEAN_MR2, not the Lollipop used by the sibling support
        // flags. Anything older throws UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // If the wifi system service is null, checkPermissions throws before the flag is read.
        return String.valueOf(checkPermissions(context).isScanAlwaysAvailable());
    }
}
