/*
 * Reports the default time zone's long display name in US English; the Context is unused.
 */
package com.adyen.threeds2.internal.deviceinfo.environment;

import android.content.Context;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

import java.util.Locale;
import java.util.TimeZone;

public final class TimeZoneProvider implements InfoProvider {
    @Override
    public String getKey() {
        return "C006";
    }

    public String readTimeZone(Context context) {
        // getDisplayName(Locale) gives the standard-time name, so a zone currently on daylight
        // saving time still reports its standard-time name.
        return TimeZone.getDefault().getDisplayName(Locale.US);
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        return readTimeZone(context);
    }
}
