package com.adyen.threeds2.internal.device.info.packages;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.ProviderException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads system features.
 */
public class SystemFeaturesProvider extends AbstractPackageProvider {

    /**
     * Get {@link FeatureInfo} JSON representation.
     *
     * @param featureInfo a {@link FeatureInfo} instance.
     * @return the JSON representation of given {@link FeatureInfo}.
     */
    private JSONObject featureToJson(final FeatureInfo featureInfo) {
        // Key names are constants; a JSONException is rethrown unchecked so callers need not
        // handle it.
        try {
            final JSONObject featureInfoJson = new JSONObject();
            // The entry describing the OpenGL ES requirement has a null name, so org.json omits
            // "name" and only reqGlEsVersion identifies it.
            featureInfoJson.put("name", featureInfo.name);
            // FeatureInfo.version exists only from API 24 (N); on older devices the "version" key
            // is absent rather than zero.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                featureInfoJson.put("version", featureInfo.version);
            }
            featureInfoJson.put("reqGlEsVersion", featureInfo.reqGlEsVersion);
            featureInfoJson.put("flags", featureInfo.flags);
            return featureInfoJson;
        } catch (final JSONException e) {
            throw new RuntimeException("Invalid JSON.", e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return "A127";
    }

    /**
     * Get device system features.
     *
     * @param context the {@link Context} instance.
     * @return a JSON array with device system features.
     */
    public JSONArray getSystemFeatures(final Context context) {
        final JSONArray featureInfoData = new JSONArray();

        final FeatureInfo[] systemFeatures = getPackageManager(context).getSystemAvailableFeatures();
        // A null array yields an empty JSON array, so callers always get an array.
        if (systemFeatures != null) {
            for (final FeatureInfo featureInfo : systemFeatures) {
                featureInfoData.put(featureToJson(featureInfo));
            }
        }
        return featureInfoData;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue(final Context context) throws ProviderException {
        return getSystemFeatures(context);
    }
}
