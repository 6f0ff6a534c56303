/*
 * Reports whether installs from outside the store are allowed. On API 26 and above this is "true"
 * or "false" from PackageManager; below that it is the raw secure install_non_market_apps string.
 * readValue delegates to checkPermissions, and requiredPermissions names REQUEST_INSTALL_PACKAGES
 * only on the same API 26 split.
 */
package com.adyen.threeds2.internal.device.info.settings.secure;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.info.ProviderException;
import com.adyen.threeds2.internal.device.info.PermissionCheckedProvider;

import java.util.Collections;
import java.util.List;

/**
 * Reads value of Install non market apps setting.
 */
public class InstallNonMarketAppsProvider extends PermissionCheckedProvider {

    @Override
    protected Object readValue(final Context context) throws ProviderException {
        return checkPermissions(context);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return "A076";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<String> requiredPermissions() {
        // Only O and later list the permission. Older levels get an empty list, matching
        // checkPermissions, whose pre-O branch only reads a secure setting.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? Collections.singletonList("android.permission.REQUEST_INSTALL_PACKAGES")
                : Collections.<String>emptyList();
    }

    protected String checkPermissions(final Context context) throws ProviderException {
        final ContentResolver resolver = context.getContentResolver();
        // On O and later, String.valueOf turns the boolean into "true" or "false". Before O the
        // setting string is returned, which is null if unset.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? String.valueOf(context.getPackageManager().canRequestPackageInstalls())
                : Settings.Secure.getString(resolver, "install_non_market_apps");
    }
}
