/*
 * Reads the secure tts_enabled_plugins setting and returns its entries as a JSON array of strings.
 */
package com.adyen.threeds2.internal.device.info.settings.secure;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.adyen.threeds2.internal.device.info.InfoProvider;

import org.json.JSONArray;

/**
 * Reads the settings for TTS enabled plugins.
 */
public class TtsEnabledPluginsProvider implements InfoProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return "A083";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue(final Context context) {
        final JSONArray result = new JSONArray();
        final String ttsEnabledPlugins = Settings.Secure.getString(context.getContentResolver(), "tts_enabled_plugins");
        // A null or empty setting gives an empty array rather than an array holding one empty
        // entry.
        if (!TextUtils.isEmpty(ttsEnabledPlugins)) {
            // Splits on whitespace characters, so "a b" gives ["a","b"].
            for (final String plugin : ttsEnabledPlugins.split("\\s")) {
                result.put(plugin);
            }
        }

        return result;
    }
}
