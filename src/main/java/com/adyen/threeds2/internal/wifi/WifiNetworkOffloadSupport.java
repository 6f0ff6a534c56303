/*
 * Reports whether preferred network offload is supported, stored under key "A036". readValue calls
 * getNetworkOffloadSupported, which checks the platform level, then asks the WifiManager obtained
 * through the inherited checkPermissions and returns the boolean as "true" or "false".
 */
package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Collects the {@link WifiManager#isPreferredNetworkOffloadSupported()}.
 */
public final class WifiNetworkOffloadSupport extends WifiCollector {

    /**
     * @return {@link #getNetworkOffloadSupported(Context)}
     * @throws ProviderException
     */
    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return getNetworkOffloadSupported(context);
    }

    /**
     * @return "A036"
     */
    @Override
    public String getKey() {
        return "A036";
    }

    /**
     * @param context application context
     * @return {@link WifiManager#isPreferredNetworkOffloadSupported()} as string
     * @throws ProviderException
     */
    @SuppressLint("MissingPermission")
    protected String getNetworkOffloadSupported(Context context) throws ProviderException {
        // Older platforms than Lollipop get a ProviderException with
        // UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, so no manager call is attempted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // checkPermissions throws that same error code if the wifi system service cannot be
        // obtained.
        return String.valueOf(checkPermissions(context).isPreferredNetworkOffloadSupported());
    }
}
