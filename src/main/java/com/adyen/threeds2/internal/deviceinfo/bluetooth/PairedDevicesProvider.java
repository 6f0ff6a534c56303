/*
 * Lists the devices bonded to the local Bluetooth adapter as a JSON array, once BluetoothBase has
 * checked the BLUETOOTH permission. readPairedDevices walks the bonded set and turns each device
 * into one object via toJson.
 */
package com.adyen.threeds2.internal.deviceinfo.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PairedDevicesProvider extends BluetoothBase {
    @Override
    public String getKey() {
        return "A040";
    }

    /**
     * Each object holds name, address and the integer bondState. The integer type is added only on
     * API 18 and up, where BluetoothDevice.getType exists. A JSONException is rethrown unchecked,
     * so it escapes the ProviderException contract.
     */
    @SuppressLint("MissingPermission")
    private JSONObject toJson(BluetoothDevice device) {
        try {
            final JSONObject json = new JSONObject();
            json.put("name", device.getName());
            json.put("address", device.getAddress());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                json.put("type", device.getType());
            }
            json.put("bondState", device.getBondState());
            return json;
        } catch (JSONException e) {
            throw new RuntimeException("Invalid JSON.", e);
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    @Override
    protected Object readValue(final Context context) throws ProviderException {
        return readPairedDevices(context);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    protected JSONArray readPairedDevices(final Context context) throws ProviderException {
        final JSONArray jsonArray = new JSONArray();

        final BluetoothAdapter adapter = getBluetoothAdapter(context);
        if (adapter != null) {
            final Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
            if (pairedDevices != null) {
                for (BluetoothDevice device : pairedDevices) {
                    final JSONObject json = toJson(device);
                    jsonArray.put(json);
                }
            }
        }

        return jsonArray;
    }

}
