/*
 * Reads the device-provisioned setting as a raw String, from Settings.Global on API 17 and above
 * and from Settings.Secure on older levels.
 */
package com.adyen.threeds2.internal.device.info.settings.secure;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Reads device provisioned.
 */
public class DeviceProvisionedProvider implements InfoProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return "A072";
    }

    /**
     * Get device provisioned.
     *
     * @param context the {@link Context} instance.
     * @return the device provisioned.
     */
    public String getDeviceProvisioned(final Context context) {
        final ContentResolver resolver = context.getContentResolver();
        // The table is chosen by the same boundary: on SDK 16 the Secure table is read, and on SDK
        // 17 or later the Global one. No exception is thrown, and an unset value comes back as
        // null.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? Settings.Global.getString(resolver, Settings.Global.DEVICE_PROVISIONED)
                : Settings.Secure.getString(resolver, Settings.Secure.DEVICE_PROVISIONED);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue(final Context context) throws ProviderException {
        // Returns the String unchanged, so callers may receive null.
        return getDeviceProvisioned(context);
    }
}
