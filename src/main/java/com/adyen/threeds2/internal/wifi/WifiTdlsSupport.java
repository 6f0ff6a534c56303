/*
 * Reports whether TDLS is supported, under key "A038". readValue passes through to
 * getTdlsSupported, which asks the WifiManager obtained via the inherited checkPermissions and
 * renders the boolean as "true" or "false".
 */
package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Collects the {@link WifiManager#isTdlsSupported()}.
 */
public final class WifiTdlsSupport extends WifiCollector {

    /**
     * @return {@link #getTdlsSupported(Context)}
     * @throws ProviderException
     */
    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return getTdlsSupported(context);
    }

    /**
     * @return "A038"
     */
    @Override
    public String getKey() {
        return "A038";
    }

    /**
     * @param context application context
     * @return {@link WifiManager#isTdlsSupported()} as string
     * @throws ProviderException
     */
    @SuppressLint("MissingPermission")
    protected String getTdlsSupported(Context context) throws ProviderException {
        // Before Lollipop a ProviderException with UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED is
        // thrown, and no value is read.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // checkPermissions raises the same error code when no wifi system service is returned.
        return String.valueOf(checkPermissions(context).isTdlsSupported());
    }
}
