/*
 * Reports manufacturer and model joined by one space; for example, manufacturer "M" and model "X1"
 * give "M X1". The Context is unused.
 */
package com.adyen.threeds2.internal.deviceinfo.environment;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

public final class DeviceNameProvider implements InfoProvider {
    @Override
    public String getKey() {
        return "C002";
    }

    public String readDeviceName(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        return readDeviceName(context);
    }
}
