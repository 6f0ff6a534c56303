package com.adyen.threeds2.internal.device.settings;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

public class DtmfToneCollector implements InfoProvider {

    @Override
    public String getKey() {
        return "A103";
    }

    /**
     * Returns the DTMF tone type played by the dialer when dialing.
     * Returns "0" for normal-length tones or "1" for long tones.
     *
     * Requires API 23; throws on lower API versions.
     *
     * @param context Android context.
     * @return DTMF tone type.
     */
    public String readDtmfToneType(Context context) throws ProviderException {
        // DTMF_TONE_TYPE_WHEN_DIALING first exists at API 23. Older platforms get
        // UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED before any settings lookup is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // Returns the raw setting text, or null when the setting is absent. Nothing here converts
        // it to the documented "0" or "1".
        return Settings.System.getString(context.getContentResolver(), Settings.System.DTMF_TONE_TYPE_WHEN_DIALING);
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        return readDtmfToneType(context);
    }
}
