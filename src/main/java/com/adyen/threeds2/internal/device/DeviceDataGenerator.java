package com.adyen.threeds2.internal.device;

import android.content.Context;
import android.util.Log;

import com.adyen.threeds2.Warning;
import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;
import com.adyen.threeds2.internal.exception.InputValidationException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generates Device data.
 */
public final class DeviceDataGenerator {

    private static final String TAG = DeviceDataGenerator.class.getSimpleName();

    //Map containing Device data for all active protocol versions
    private final Map<ProtocolVersion, JSONObject> dataByVersion;

    /**
     * Constructs a DeviceDataGenerator object for
     * the given context and a list of Warnings
     *
     * @param context  Context of the application using the SDK
     * @param warnings The list of warnings to be added to the device data
     */
    private DeviceDataGenerator(Context context, List<Warning> warnings) throws InputValidationException {
        // LinkedHashMap keeps entries in the order returned by getActiveVersions.
        dataByVersion = new LinkedHashMap<>();
        // Generate the warnings array once for all protocol versions.
        final JSONArray warningsJSONArray = warningsToJson(warnings);
        for (final ProtocolVersion protocolVersion : ProtocolVersion.getActiveVersions()) {
            try {
                final JSONObject dataForVersion = generateDeviceData(context, protocolVersion);
                // The same array instance is placed under "SW" in every version's data. It is
                // added after the provider data is collected.
                dataForVersion.put("SW", warningsJSONArray);
                dataByVersion.put(protocolVersion, dataForVersion);
            } catch (JSONException e) {
                // Any JSON failure aborts construction, so no generator exists with only some
                // versions filled in.
                throw new InputValidationException("Device data generation failed.", e);
            }
        }
    }

    /**
     * Get new Device data generator instance.
     *
     * @param context  Context of the application using the SDK.
     * @param warnings The list of warnings to be added to the device data.
     * @return Device data generator.
     */
    public static DeviceDataGenerator create(final Context context, final List<Warning> warnings)
        throws InputValidationException {
        // Providers only ever receive the application context, never the caller's own context. A
        // null context throws here.
        final Context applicationContext = context.getApplicationContext();

        return new DeviceDataGenerator(applicationContext, warnings);
    }

    private JSONArray warningsToJson(List<Warning> warnings) {
        final JSONArray warningsJSONArray = new JSONArray();
        // An empty list gives an empty array. Each entry contributes only its ID.
        for (Warning warning : warnings) {
            warningsJSONArray.put(warning.getID());
        }
        return warningsJSONArray;
    }

    /**
     * <p>
     * Aggregate the data for the given protocol version.
     *
     * Log.w, if a provider is called without having provided data.
     * Handle {@link ProviderException} from the DataProviders.
     * </p>
     *
     * @param context         Application context for the data providers.
     * @param protocolVersion {@link com.adyen.threeds2.internal.device.ProtocolVersion} the data is needed for.
     * @return the device data in the proper JSON structure.
     * @throws JSONException If there is an error with the JSON data.
     */
    private JSONObject generateDeviceData(Context context, ProtocolVersion protocolVersion) throws JSONException {
        JSONObject dataForVersion = new JSONObject();

        final JSONObject values = new JSONObject();
        final JSONObject notAvailableValues = new JSONObject();
        final List<InfoProvider> dataElements = protocolVersion.getDataElementSet().getDataElements();
        for (InfoProvider dataElement : dataElements) {
            final String key = dataElement.getKey();
            try {
                final Object value = dataElement.getValue(context);
                // A null value is written as an empty string, so the key still appears in "DD".
                if (value == null) {
                    Log.w(TAG, "generateDeviceData: " + key + " has no data.");
                    //Append empty string instead of null
                    values.put(key, "");
                    continue;
                }

                values.put(key, value);

            } catch (ProviderException providerException) {
                // An element whose provider throws ProviderException goes to "DPNA" with its code
                // instead of "DD". Each key therefore lands in exactly one of the two objects.
                // Other exceptions propagate.
                final String code = providerException.getCode();
                notAvailableValues.put(key, code);
            }
        }
        // The result looks like {"DV":"1.1","DD":{...},"DPNA":{...}}, and the constructor adds
        // "SW" afterwards.
        dataForVersion.put("DV", protocolVersion.getVersion());
        dataForVersion.put("DD", values);
        dataForVersion.put("DPNA", notAvailableValues);
        return dataForVersion;
    }

    /**
     * Get the device data for the given protocol version.
     *
     * @param protocolVersion for which {@link ProtocolVersion}
     * @return JSONObject containing device data for the given protocol version.
     * @throws InputValidationException If the version is not active or has no device data.
     */
    public JSONObject getDeviceData(ProtocolVersion protocolVersion) throws InputValidationException {
        // Inactive versions are rejected before lookup. A found entry is the stored object itself,
        // so a caller's changes are visible to later calls.
        if (!protocolVersion.isActive()) {
            throw new InputValidationException("Device data could not be retrieved for data version "
                + protocolVersion.getVersion() + ", because the version is not active anymore.");
        }
        final JSONObject deviceData = dataByVersion.get(protocolVersion);
        if (deviceData != null) {
            return deviceData;
        } else {
            throw new InputValidationException("Device data does not exist for data version " + protocolVersion.getVersion() + ".");
        }
    }
}
