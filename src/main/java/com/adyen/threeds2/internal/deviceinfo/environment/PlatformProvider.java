/*
 * Reports the constant "Android" under its fixed key whatever the Context, and never actually
 * throws despite the declared ProviderException.
 */
package com.adyen.threeds2.internal.deviceinfo.environment;

import android.content.Context;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

public final class PlatformProvider implements InfoProvider {
    @Override
    public String getKey() {
        return "C001";
    }

    public String readPlatformName(Context context) {
        return "Android";
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        return readPlatformName(context);
    }
}
