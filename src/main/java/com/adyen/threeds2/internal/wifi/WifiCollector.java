package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.adyen.threeds2.internal.device.info.PermissionCheckedProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

import java.util.Collections;
import java.util.List;

/**
 * Abstract wifi value collector.
 */
abstract class WifiCollector extends PermissionCheckedProvider {

    /**
     * @return "android.permission.ACCESS_WIFI_STATE"
     */
    @Override
    protected List<String> requiredPermissions() {
        // Every wifi collector shown inherits this one permission, and none of them overrides it.
        return Collections.singletonList("android.permission.ACCESS_WIFI_STATE");
    }

    /**
     * Utility method for getting the {@link WifiManager} instance from the specified context.
     *
     * @param context application context
     * @return wifi manager instance
     * @throws ProviderException
     */
    @SuppressLint("WifiManagerPotentialLeak")
    WifiManager checkPermissions(Context context) throws ProviderException {
        // "wifi" is the value of Context.WIFI_SERVICE. A missing service becomes a
        // ProviderException, so callers see one failure type instead of a null.
        WifiManager manager = (WifiManager) context.getSystemService("wifi");
        if (null == manager) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        return manager;
    }

    /**
     * Utility method for getting the {@link WifiInfo} instance from the specified context.
     *
     * @param context application context
     * @return current connection wifi information.
     * @throws ProviderException
     */
    @SuppressLint("MissingPermission")
    WifiInfo getWifiInfo(Context context) throws ProviderException {
        // getConnectionInfo can return null. That case is reported with the same unsupported code
        // as a missing WifiManager.
        WifiInfo wifiInfo = checkPermissions(context).getConnectionInfo();
        if (null == wifiInfo) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        return wifiInfo;
    }
}
