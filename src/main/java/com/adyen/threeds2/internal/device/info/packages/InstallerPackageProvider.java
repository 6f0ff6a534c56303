package com.adyen.threeds2.internal.device.info.packages;

import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Reads installer package.
 */
public class InstallerPackageProvider extends AbstractPackageProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return "A126";
    }

    /**
     * Get installer package name.
     *
     * @param context the {@link Context} instance.
     * @return the installer package name.
     */
    public String getInstallerPackageName(final Context context) {
        // Looks up who installed this very app. The result is null when no installer is recorded,
        // for example after an adb install, and that null is returned as the value.
        return getPackageManager(context).getInstallerPackageName(context.getPackageName());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue(final Context context) throws ProviderException {
        return getInstallerPackageName(context);
    }
}
