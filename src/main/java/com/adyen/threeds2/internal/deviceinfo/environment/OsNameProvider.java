/*
 * Reports the os.name system property, but only on API 23 and up; below that it fails with
 * UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED. The Context is unused.
 */
package com.adyen.threeds2.internal.deviceinfo.environment;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

public final class OsNameProvider implements InfoProvider {
    @Override
    public String getKey() {
        return "C003";
    }

    public String readOsName(Context context) throws ProviderException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }

        // May be null, since System.getProperty returns null for an unset key.
        return System.getProperty("os.name");
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        return readOsName(context);
    }
}
