/*
 * Reads one named Settings.System value as a String, with the provider key and the setting name
 * fixed at construction; getValue delegates straight to readSetting.
 */
package com.adyen.threeds2.internal.device.settings;

import android.content.Context;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.info.ProviderException;
import com.adyen.threeds2.internal.device.info.settings.ConstantValueProvider;

/**
 * Reads a setting from {@link android.provider.Settings.System}.
 */
public final class SystemSettingCollector extends ConstantValueProvider {

    /**
     * Settings.System name queried on each read; set once in the constructor.
     */
    private final String key;

    public SystemSettingCollector(String infoKey, String settingName) {
        super(infoKey);
        this.key = settingName;
    }

    /**
     * Yields null when the setting is absent, as Settings.System.getString does, and applies no
     * API-level check.
     */
    public String readSetting(Context context) {
        return Settings.System.getString(context.getContentResolver(), key);
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        return readSetting(context);
    }
}
