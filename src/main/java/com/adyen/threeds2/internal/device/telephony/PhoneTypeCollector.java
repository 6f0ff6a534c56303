package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns a constant indicating the device phone type. This indicates the type of radio used to transmit voice calls.
 *
 * Requires READ_PHONE_STATE.
 */
public final class PhoneTypeCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readPhoneType(context);
    }

    @Override
    public String getKey() {
        return "A013";
    }

    @SuppressLint("MissingPermission")
    protected String readPhoneType(Context context) throws ProviderException {
        // The constant is rendered in decimal; for example, PHONE_TYPE_GSM gives "1" and
        // PHONE_TYPE_NONE gives "0".
        return String.valueOf(checkPermissions(context).getPhoneType());
    }
}
