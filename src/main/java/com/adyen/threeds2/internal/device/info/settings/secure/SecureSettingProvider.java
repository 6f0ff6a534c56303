/*
 * Pairs a caller-given key with any named secure setting and returns that setting's raw String.
 */
package com.adyen.threeds2.internal.device.info.settings.secure;

import android.content.Context;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.info.settings.ConstantValueProvider;

/**
 * Read of constant key, secure setting value pair.
 */
public final class SecureSettingProvider extends ConstantValueProvider {

    /**
     * Name of the secure setting to read. It is separate from the key passed to the superclass and
     * returned by getKey.
     */
    private final String key;

    public SecureSettingProvider(final String param, final String key) {
        super(param);
        this.key = key;
    }

    @Override
    public Object getValue(final Context context) {
        // Returns null when the setting is unset, and no exception is thrown.
        return Settings.Secure.getString(context.getContentResolver(), key);
    }
}
