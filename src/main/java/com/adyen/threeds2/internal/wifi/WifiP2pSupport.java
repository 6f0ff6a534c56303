/*
 * Reports whether Wi-Fi peer-to-peer is supported, under key "A035". readValue forwards to
 * getP2pSupported, which gets the WifiManager from the inherited checkPermissions and returns its
 * answer as "true" or "false".
 */
package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Collects the {@link WifiManager#isP2pSupported()}.
 */
public final class WifiP2pSupport extends WifiCollector {

    /**
     * @return {@link #getP2pSupported(Context)}
     * @throws ProviderException
     */
    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return getP2pSupported(context);
    }

    /**
     * @return "A035"
     */
    @Override
    public String getKey() {
        return "A035";
    }

    /**
     * @param context application context
     * @return {@link WifiManager#isP2pSupported()} as string
     * @throws ProviderException
     */
    @SuppressLint("MissingPermission")
    protected String getP2pSupported(Context context) throws ProviderException {
        // Below Lollipop the collector gives up with a ProviderException carrying
        // UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // A missing wifi service makes checkPermissions raise the same error before isP2pSupported
        // runs.
        return String.valueOf(checkPermissions(context).isP2pSupported());
    }
}
