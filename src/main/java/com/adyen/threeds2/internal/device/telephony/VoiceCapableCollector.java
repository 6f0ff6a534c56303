/*
 * Reports voice capability as "true" or "false": readValue delegates to readVoiceCapable, which
 * throws ProviderException below API 22 and otherwise turns isVoiceCapable from the
 * TelephonyManager returned by checkPermissions into a string.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns true if the device is voice-capable (e.g. a phone).
 *
 * Requires API 22; throws on lower API versions.
 *
 * Requires READ_PHONE_STATE.
 */
public final class VoiceCapableCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readVoiceCapable(context);
    }

    @Override
    public String getKey() {
        return "A026";
    }

    @SuppressLint("MissingPermission")
    protected String readVoiceCapable(Context context) throws ProviderException {
        // LOLLIPOP_MR1 is API 22, so for example API 21 fails here, before checkPermissions is
        // reached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        return String.valueOf(checkPermissions(context).isVoiceCapable());
    }
}
