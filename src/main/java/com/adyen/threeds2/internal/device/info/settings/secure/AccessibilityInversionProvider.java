/*
 * Reads the secure display-inversion accessibility flag as an Integer on API 21 and above, and
 * throws ProviderException on older levels.
 */
package com.adyen.threeds2.internal.device.info.settings.secure;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Reads if display inversion is activated.
 */
public class AccessibilityInversionProvider implements InfoProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return "A065";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue(final Context context) throws ProviderException {
        // Below LOLLIPOP (21) the read is refused with UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED
        // rather than attempted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        final ContentResolver resolver = context.getContentResolver();
        // Stays "" when the setting has never been written, since getInt then throws
        // SettingNotFoundException and that is ignored.
        Object result = "";
        try {
            // The setting is looked up by its raw name, so a missing key shows up only as the
            // empty-string result.
            result = Settings.Secure.getInt(resolver, "accessibility_display_inversion_enabled");
        } catch (final Settings.SettingNotFoundException e) {
            // ignore
        }

        return result;
    }
}
