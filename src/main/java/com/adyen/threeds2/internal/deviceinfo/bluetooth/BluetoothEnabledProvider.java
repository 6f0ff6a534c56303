/*
 * Reports whether the local Bluetooth adapter is switched on, after the BLUETOOTH permission
 * check.
 */
package com.adyen.threeds2.internal.deviceinfo.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

public class BluetoothEnabledProvider extends BluetoothBase {
    @Override
    public String getKey() {
        return "A041";
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    @Override
    protected Object readValue(final Context context) throws ProviderException {
        return readEnabled(context);
    }

    /**
     * Gives the string "true" or "false", or null when no adapter exists; for example, an adapter
     * that is turned off yields "false".
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    protected String readEnabled(Context context) throws ProviderException {
        final BluetoothAdapter adapter = getBluetoothAdapter(context);
        return adapter != null ? String.valueOf(adapter.isEnabled()) : null;
    }

}
