package com.adyen.threeds2.internal.device.settings;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

public class VibrateWhenRingingCollector implements InfoProvider {

    @Override
    public String getKey() {
        return "A123";
    }

    /**
     * Whether vibrate is on for when ringing.
     *
     * Requires API 23; throws on lower API versions.
     *
     * @param context Android context.
     * @return Whether vibrate is on for when ringing.
     */
    @SuppressWarnings("deprecation")
    public String readVibrateWhenRinging(Context context) throws ProviderException {
        // VIBRATE_WHEN_RINGING is read only from API 23 up. Below that,
        // UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED is thrown before any lookup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // The suppressed deprecation warning covers this constant. The result is raw setting text,
        // or null if unset.
        return Settings.System.getString(context.getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING);
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        return readVibrateWhenRinging(context);
    }
}
