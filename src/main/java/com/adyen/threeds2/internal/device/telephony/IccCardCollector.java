/*
 * Reports whether an ICC card is present, as "true" or "false", by fetching the TelephonyManager
 * through checkPermissions and turning hasIccCard into a string.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns true if an ICC card is present.
 *
 * Requires READ_PHONE_STATE.
 */
public final class IccCardCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readHasIccCard(context);
    }

    @Override
    public String getKey() {
        return "A021";
    }

    @SuppressLint("MissingPermission")
    protected String readHasIccCard(Context context) throws ProviderException {
        // Has no API-level guard; the only ProviderException comes from checkPermissions when no
        // TelephonyManager is available.
        return String.valueOf(checkPermissions(context).hasIccCard());
    }
}
