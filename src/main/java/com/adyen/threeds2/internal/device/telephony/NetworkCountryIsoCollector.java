package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns the ISO country code equivalent of the current registered operator's MCC (Mobile Country Code).
 *
 * Requires READ_PHONE_STATE.
 */
public final class NetworkCountryIsoCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readNetworkCountryIso(context);
    }

    @Override
    public String getKey() {
        return "A008";
    }

    @SuppressLint("MissingPermission")
    protected String readNetworkCountryIso(Context context) throws ProviderException {
        // Returns the lower-case two-letter code as given, for example "us". It may be empty when
        // no operator is registered.
        return checkPermissions(context).getNetworkCountryIso();
    }
}
