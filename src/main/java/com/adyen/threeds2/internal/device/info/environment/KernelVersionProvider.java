package com.adyen.threeds2.internal.device.info.environment;

import android.content.Context;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

public final class KernelVersionProvider implements InfoProvider {
    @Override
    public String getKey() {
        return "C005";
    }

    /**
     * The JVM's os.version property, which on Android is the Linux kernel release, e.g.
     * "4.14.186-g1234567". Null if unset.
     */
    public String readKernelVersion(Context context) {
        return System.getProperty("os.version");
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        return readKernelVersion(context);
    }
}
