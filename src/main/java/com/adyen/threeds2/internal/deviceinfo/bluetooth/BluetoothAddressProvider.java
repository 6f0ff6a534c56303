/*
 * Reports the local Bluetooth adapter's hardware address once BluetoothBase's BLUETOOTH permission
 * check has passed.
 */
package com.adyen.threeds2.internal.deviceinfo.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

public class BluetoothAddressProvider extends BluetoothBase {
    @Override
    public String getKey() {
        return "A039";
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    @Override
    protected Object readValue(final Context context) throws ProviderException {
        return readAddress(context);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    protected String readAddress(Context context) throws ProviderException {
        // Null when the device has no adapter; an unsupported platform instead fails earlier in
        // getBluetoothManager with UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED.
        final BluetoothAdapter adapter = getBluetoothAdapter(context);
        return adapter != null ? adapter.getAddress() : null;
    }

}
