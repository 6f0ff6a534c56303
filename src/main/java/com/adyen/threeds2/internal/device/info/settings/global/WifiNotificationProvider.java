/*
 * Reports the global "Wi-Fi networks available" notification setting as an Integer, and only on
 * API levels 17 through 25. Any other level gets a ProviderException instead of a value.
 */
package com.adyen.threeds2.internal.device.info.settings.global;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Reads if the "wifi networks available" notification setting is on.
 */
public class WifiNotificationProvider implements InfoProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return "A098";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue(final Context context) throws ProviderException {
        // Both bounds are checked, so SDK 16 and SDK 26 both throw, while SDK 25 reads the
        // setting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // Stays "" when getInt throws SettingNotFoundException, which is swallowed, so the result
        // is either an Integer or the empty string.
        Object result = "";
        try {
            //noinspection deprecation
            result = Settings.Global.getInt(context.getContentResolver(), Settings.Global.WIFI_NETWORKS_AVAILABLE_NOTIFICATION_ON);
        } catch (final Settings.SettingNotFoundException e) {
            // ignore
        }
        return result;
    }
}
