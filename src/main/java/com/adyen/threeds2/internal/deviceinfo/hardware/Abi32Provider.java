/*
 * Reports the 32-bit ABIs the device supports as a bracketed list, only on API 21 and up.
 */
package com.adyen.threeds2.internal.deviceinfo.hardware;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

import java.util.Arrays;

public class Abi32Provider implements InfoProvider {
    @Override
    public String getKey() {
        return "A054";
    }

    public String readValue(Context context) throws ProviderException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }

        // SUPPORTED_32_BIT_ABIS exists from API 21, hence the version check. Arrays.toString joins
        // the entries with ", ", and a device with no 32-bit ABI gives "[]".
        return Arrays.toString(Build.SUPPORTED_32_BIT_ABIS);
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        return readValue(context);
    }
}
