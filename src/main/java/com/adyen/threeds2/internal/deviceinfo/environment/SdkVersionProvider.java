/*
 * Reports the running API level as an Integer rather than the string that the other environment
 * providers return; the Context is unused.
 */
package com.adyen.threeds2.internal.deviceinfo.environment;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

public final class SdkVersionProvider implements InfoProvider {
    public Integer readSdkInt(Context context) {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public String getKey() {
        return "C004";
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        return readSdkInt(context);
    }
}
