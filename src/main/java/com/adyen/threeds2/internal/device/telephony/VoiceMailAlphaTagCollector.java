/*
 * Reports the voice mail alphabetic tag by fetching the TelephonyManager through checkPermissions
 * and returning getVoiceMailAlphaTag.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns the alphabetic identifier associated with the voice mail number.
 *
 * Requires READ_PHONE_STATE.
 */
public final class VoiceMailAlphaTagCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readVoiceMailAlphaTag(context);
    }

    @Override
    public String getKey() {
        return "A019";
    }

    /**
     * No API-level gate; the tag passes through unchanged, and ProviderException comes only from a
     * missing TelephonyManager.
     */
    @SuppressLint("MissingPermission")
    protected String readVoiceMailAlphaTag(Context context) throws ProviderException {
        return checkPermissions(context).getVoiceMailAlphaTag();
    }
}
