package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * The MCC+MNC (mobile country code + mobile network code) of the provider of the SIM.
 *
 * Requires READ_PHONE_STATE.
 */
public final class SimOperatorCollector extends TelephonyCollector {

    @Override
    @SuppressLint("MissingPermission")
    protected Object readValue(Context context) throws ProviderException {
        return readSimOperator(context);
    }

    @Override
    public String getKey() {
        return "A015";
    }

    @SuppressLint("MissingPermission")
    protected String readSimOperator(Context context) throws ProviderException {
        // MCC+MNC digits as one string, for example "310260". This is meaningful only when the SIM
        // state is ready.
        return checkPermissions(context).getSimOperator();
    }
}
