/*
 * Reports the system's security patch level string, only on API 23 and up; older versions fail
 * with UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED.
 */
package com.adyen.threeds2.internal.deviceinfo.hardware.version;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

public class SecurityPatchProvider implements InfoProvider {
    @Override
    public String getKey() {
        return "A064";
    }

    public String readValue(Context context) throws ProviderException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }

        // Returned exactly as the platform supplies it, without parsing; the Context is unused.
        return Build.VERSION.SECURITY_PATCH;
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        return readValue(context);
    }
}
