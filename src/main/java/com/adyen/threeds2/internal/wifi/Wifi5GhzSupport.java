/*
 * Reports whether the Wi-Fi hardware supports the 5 GHz band, as "true" or "false" under key
 * "A032". readValue hands off to get5GhzSupported, which gets the WifiManager through the
 * inherited checkPermissions and reads the flag from it.
 */
package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Collects the {@link WifiManager#is5GHzBandSupported()}.
 */
public final class Wifi5GhzSupport extends WifiCollector {

    /**
     * @return {@link #get5GhzSupported(Context)}
     * @throws ProviderException
     */
    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return get5GhzSupported(context);
    }

    /**
     * @return "A032"
     */
    @Override
    public String getKey() {
        return "A032";
    }

    /**
     * @param context application context
     * @return {@link WifiManager#is5GHzBandSupported()} as string
     * @throws ProviderException
     */
    @SuppressLint("MissingPermission")
    protected String get5GhzSupported(Context context) throws ProviderException {
        // Before Lollipop the value is not read, and a ProviderException with
        // UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED is thrown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // checkPermissions throws the same error code when the wifi system service is null.
        return String.valueOf(checkPermissions(context).is5GHzBandSupported());
    }
}
