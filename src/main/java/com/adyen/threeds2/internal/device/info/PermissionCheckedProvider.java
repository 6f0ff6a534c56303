/*
 * Base for providers whose value may be read only once the app holds certain permissions. getValue
 * runs the permission check first and only then calls the subclass's readValue, so a subclass
 * supplies just its permission list and the read itself.
 */
package com.adyen.threeds2.internal.device.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

public abstract class PermissionCheckedProvider implements InfoProvider {
    /**
     * Fails with MISSING_PERMISSION if any required permission is absent from the manifest. Then,
     * on API 23 and up, it also fails if any is not granted at runtime. Below 23, declared
     * permissions are granted at install, so the first loop suffices there.
     */
    private void checkPermissions(Context context) throws ProviderException {
        final String packageName = context.getPackageName();
        final PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Invalid package: " + packageName);
        }

        final List<String> requiredPermissions = requiredPermissions();
        final List<String> permissions = Arrays.asList(packageInfo.requestedPermissions);
        for (String requiredPermission : requiredPermissions) {
            if (!permissions.contains(requiredPermission)) {
                throw new ProviderException(ProviderException.ErrorCode.MISSING_PERMISSION, null);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : requiredPermissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    throw new ProviderException(ProviderException.ErrorCode.MISSING_PERMISSION, null);
                }
            }
        }
    }

    /**
     * An empty list passes both loops, so the read always proceeds.
     */
    protected abstract List<String> requiredPermissions();

    protected abstract Object readValue(Context context) throws ProviderException;

    /**
     * Final, so no subclass can skip the check before its readValue runs.
     */
    @Override
    public final Object getValue(Context context) throws ProviderException {
        checkPermissions(context);
        return readValue(context);
    }
}
