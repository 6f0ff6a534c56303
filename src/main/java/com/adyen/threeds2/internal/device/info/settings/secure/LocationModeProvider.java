/*
 * Reads the secure location mode setting as an Integer on API 19 and above, and throws
 * ProviderException on older levels.
 */
package com.adyen.threeds2.internal.device.info.settings.secure;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Reads "LOCATION_MODE" setting.
 */
public class LocationModeProvider implements InfoProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return "A077";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue(final Context context) throws ProviderException {
        // LOCATION_MODE exists from KITKAT (19) on, so SDK 18 throws instead of reading.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // Keeps the empty string when getInt finds no stored value, so the result is an Integer or
        // "".
        Object result = "";
        try {
            result = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (final Settings.SettingNotFoundException e) {
            // ignore
        }

        return result;
    }
}
