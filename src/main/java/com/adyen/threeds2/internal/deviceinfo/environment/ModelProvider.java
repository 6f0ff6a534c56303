/*
 * Reports the device model string alone, without the manufacturer that DeviceNameProvider
 * prepends; the Context is unused.
 */
package com.adyen.threeds2.internal.deviceinfo.environment;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

public final class ModelProvider implements InfoProvider {
    @Override
    public String getKey() {
        return "C009";
    }

    public String readModel(Context context) {
        return Build.MODEL;
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        return readModel(context);
    }
}
