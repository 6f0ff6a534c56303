/*
 * Reports the subscriber ID: readValue delegates to readSubscriberId, which returns
 * getSubscriberId from the TelephonyManager supplied by checkPermissions.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Returns the unique subscriber ID, for example, the IMSI for a GSM phone.
 *
 * Requires READ_PHONE_STATE
 */
public final class SubscriberIdCollector extends TelephonyCollector {

    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected Object readValue(Context context) throws ProviderException {
        return readSubscriberId(context);
    }

    @Override
    public String getKey() {
        return "A002";
    }

    /**
     * No version check guards this call; the string, or null if the platform has none, is passed
     * on unchanged, and a missing TelephonyManager raises ProviderException.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String readSubscriberId(Context context) throws ProviderException {
        return checkPermissions(context).getSubscriberId();
    }
}
