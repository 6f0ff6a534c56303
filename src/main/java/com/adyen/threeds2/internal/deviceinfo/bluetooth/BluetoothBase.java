/*
 * Shared base for the Bluetooth providers. It declares the BLUETOOTH permission they all need and
 * resolves the adapter through the system BluetoothManager. Subclasses reach that lookup only from
 * readValue, so only after the permission check in getValue passes.
 */
package com.adyen.threeds2.internal.deviceinfo.bluetooth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.PermissionCheckedProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

import java.util.Collections;
import java.util.List;

abstract class BluetoothBase extends PermissionCheckedProvider {
    @Override
    protected List<String> requiredPermissions() {
        return Collections.singletonList(Manifest.permission.BLUETOOTH);
    }

    /**
     * BluetoothManager exists from API 18. Older devices, or a missing system service, therefore
     * end in UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED rather than a null result.
     */
    BluetoothManager getBluetoothManager(Context context) throws ProviderException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            final BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null) {
                return manager;
            }
        }
        throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
    }

    /**
     * NewApi is suppressed because getBluetoothManager already enforces API 18; the adapter it
     * returns may still be null.
     */
    @SuppressLint("NewApi")
    BluetoothAdapter getBluetoothAdapter(Context context) throws ProviderException {
        final BluetoothManager manager = getBluetoothManager(context);
        return manager.getAdapter();
    }
}
