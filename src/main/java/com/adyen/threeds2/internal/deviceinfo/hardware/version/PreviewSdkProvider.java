/*
 * Reports the preview SDK level as a string, only on API 23 and up, where the field exists; the
 * Context is unused.
 */
package com.adyen.threeds2.internal.deviceinfo.hardware.version;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

public class PreviewSdkProvider implements InfoProvider {
    @Override
    public String getKey() {
        return "A062";
    }

    public String readValue(Context context) throws ProviderException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }

        // Release builds report 0, giving "0"; a preview build gives a higher number.
        return String.valueOf(Build.VERSION.PREVIEW_SDK_INT);
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        return readValue(context);
    }
}
