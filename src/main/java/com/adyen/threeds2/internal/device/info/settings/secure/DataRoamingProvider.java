/*
 * Reads the data roaming setting as a raw String. It uses the global table on API 17 and above and
 * the secure table below that, and never throws.
 */
package com.adyen.threeds2.internal.device.info.settings.secure;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Reads data roaming.
 */
public class DataRoamingProvider implements InfoProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return "A070";
    }

    /**
     * Get data roaming.
     *
     * @param context the {@link Context} instance.
     * @return the data roaming.
     */
    public String getDataRoaming(final Context context) {
        final ContentResolver resolver = context.getContentResolver();
        // The table is chosen by the JELLY_BEAN_MR1 boundary: SDK 16 reads Settings.Secure and SDK
        // 17 reads Settings.Global. getString returns null for an unset value, and that null is
        // passed through.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? Settings.Global.getString(resolver, Settings.Global.DATA_ROAMING)
                : Settings.Secure.getString(resolver, Settings.Secure.DATA_ROAMING);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue(final Context context) throws ProviderException {
        return getDataRoaming(context);
    }
}
