/*
 * Reports whether device-to-access-point round-trip-time measurement is supported, under key
 * "A033". readValue delegates to getRttSupported, which reads the flag from the WifiManager
 * returned by the inherited checkPermissions and converts it to "true" or "false".
 */
package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Collects the {@link WifiManager#isDeviceToApRttSupported()}.
 */
public final class WifiRttSupport extends WifiCollector {

    /**
     * @return {@link #getRttSupported(Context)}
     * @throws ProviderException
     */
    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return getRttSupported(context);
    }

    /**
     * @return "A033"
     */
    @Override
    public String getKey() {
        return "A033";
    }

    /**
     * @param context application context
     * @return {@link WifiManager#isDeviceToApRttSupported()} as string
     * @throws ProviderException
     */
    @SuppressLint("MissingPermission")
    protected String getRttSupported(Context context) throws ProviderException {
        // API levels under Lollipop produce a ProviderException with
        // UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED and no value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // checkPermissions throws the same code when the wifi system service is null.
        return String.valueOf(checkPermissions(context).isDeviceToApRttSupported());
    }
}
