package com.adyen.threeds2.internal.device.info.storage;

import android.content.Context;
import android.os.Environment;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Reads storage state.
 */
public class StorageStateProvider implements InfoProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        // The key is an opaque identifier and should stay unchanged so the collected value lands
        // under the same entry.
        return "A129";
    }

    /**
     * Get storage state.
     *
     * @param context the {@link Context} instance.
     * @return the storage state.
     */
    public String getStorageState(final Context context) {
        // The context is not used; the result is a device-wide state string such as
        // Environment.MEDIA_MOUNTED.
        return Environment.getExternalStorageState();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue(final Context context) throws ProviderException {
        return getStorageState(context);
    }
}
