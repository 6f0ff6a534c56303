/*
 * Reports the hardware serial number, requiring READ_PHONE_STATE only from API 26, where
 * Build.getSerial takes over from the Build.SERIAL field. requiredPermissions and readSerial
 * branch on the same API level, so the permission is checked exactly when the method that needs it
 * is used.
 */
package com.adyen.threeds2.internal.deviceinfo.hardware;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.PermissionCheckedProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

import java.util.Collections;
import java.util.List;

public class SerialNumberProvider extends PermissionCheckedProvider {
    @Override
    public String getKey() {
        return "A053";
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    @Override
    protected Object readValue(final Context context) throws ProviderException {
        return readSerial(context);
    }

    @Override
    protected List<String> requiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Collections.singletonList(Manifest.permission.READ_PHONE_STATE);
        } else {
            // An empty list lets PermissionCheckedProvider pass without any check before API 26.
            return Collections.emptyList();
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    protected String readSerial(Context context) throws ProviderException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                return Build.getSerial();
            } catch (SecurityException e) {
                // From Android 10 on, getSerial needs a privileged permission an ordinary app
                // cannot hold, so the value is reported as not available instead of made up.
                throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, e);
            }
        } else {
            // Below API 26 the deprecated field is read directly, and no permission check applies.
            @SuppressWarnings("deprecation") final String serial = Build.SERIAL;
            return serial;
        }
    }
}
