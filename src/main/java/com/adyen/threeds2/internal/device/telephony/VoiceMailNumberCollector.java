/*
 * Reports the voice mail number by fetching the TelephonyManager through checkPermissions and
 * returning getVoiceMailNumber unchanged.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns the voice mail number.
 *
 * Requires READ_PHONE_STATE.
 */
public final class VoiceMailNumberCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readVoiceMailNumber(context);
    }

    @Override
    public String getKey() {
        return "A020";
    }

    /**
     * Has no version check; the only ProviderException here comes from checkPermissions when the
     * context yields no TelephonyManager.
     */
    @SuppressLint("MissingPermission")
    protected String readVoiceMailNumber(Context context) throws ProviderException {
        return checkPermissions(context).getVoiceMailNumber();
    }
}
