/*
 * Supplies the device uptime under key "C008" as one device-info value, through InfoProvider's
 * getKey and getValue.
 */
package com.adyen.threeds2.internal.device.info.environment;

import android.content.Context;
import android.os.SystemClock;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

public final class UptimeProvider implements InfoProvider {
    @Override
    public String getKey() {
        return "C008";
    }

    /**
     * Milliseconds since the device booted, including deep sleep, as text, e.g. "86400000".
     */
    public String readUptime(Context context) {
        return String.valueOf(SystemClock.elapsedRealtime());
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        // Always a String, never null, because the clock reading is always converted to text.
        return readUptime(context);
    }
}
