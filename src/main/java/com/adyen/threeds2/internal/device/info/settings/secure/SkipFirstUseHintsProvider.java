/*
 * Reads the secure skip-first-use-hints setting as an Integer on API 21 and above, and throws
 * ProviderException on older levels.
 */
package com.adyen.threeds2.internal.device.info.settings.secure;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Reads if to skip first use hints.
 */
public class SkipFirstUseHintsProvider implements InfoProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return "A078";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue(final Context context) throws ProviderException {
        // SKIP_FIRST_USE_HINTS exists from LOLLIPOP on, so SDK 20, for example, throws
        // UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // Stays "" if getInt throws SettingNotFoundException, so a missing value is not treated as
        // an error.
        Object result = "";
        try {
            result = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.SKIP_FIRST_USE_HINTS);
        } catch (final Settings.SettingNotFoundException e) {
            // ignore
        }
        return result;
    }
}
