/*
 * Gives every package-data provider one shared way to reach the PackageManager from a Context.
 */
package com.adyen.threeds2.internal.device.info.packages;

import android.content.Context;
import android.content.pm.PackageManager;

import com.adyen.threeds2.internal.device.info.InfoProvider;

/**
 * Base class for package data providers.
 */
abstract class AbstractPackageProvider implements InfoProvider {

    /**
     * Package-private and non-final, so subclasses in this package share it and may override it.
     */
    PackageManager getPackageManager(final Context context) {
        return context.getPackageManager();
    }
}
