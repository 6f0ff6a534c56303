package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns the phone number string for line 1, for example, the MSISDN for a GSM phone.
 *
 * Requires READ_PHONE_STATE
 */
public final class Line1NumberCollector extends TelephonyCollector {

    /**
     * HardwareIds is suppressed because the line number identifies the subscriber.
     * READ_PHONE_STATE comes from TelephonyCollector.
     */
    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected Object readValue(Context context) throws ProviderException {
        return readLine1Number(context);
    }

    @Override
    public String getKey() {
        return "A005";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String readLine1Number(Context context) throws ProviderException {
        // Passed through as returned, null or empty included. No formatting is applied.
        return checkPermissions(context).getLine1Number();
    }
}
