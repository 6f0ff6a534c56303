/*
 * Reports the SIM provider's ISO country code: readValue delegates to readSimCountryIso, which
 * returns getSimCountryIso from the TelephonyManager fetched through checkPermissions.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Return the ISO country code equivalent for the SIM provider's country code.
 *
 * Requires READ_PHONE_STATE.
 */
public final class SimCountryIsoCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readSimCountryIso(context);
    }

    @Override
    public String getKey() {
        return "A014";
    }

    @SuppressLint("MissingPermission")
    protected String readSimCountryIso(Context context) throws ProviderException {
        // No API-level gate applies; the code is passed on exactly as the platform returns it.
        return checkPermissions(context).getSimCountryIso();
    }
}
