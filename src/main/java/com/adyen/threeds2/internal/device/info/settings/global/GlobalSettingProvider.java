package com.adyen.threeds2.internal.device.info.settings.global;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.device.info.ProviderException;
import com.adyen.threeds2.internal.device.info.settings.ConstantValueProvider;

/**
 * Base class for global setting implementations.
 */
public abstract class GlobalSettingProvider extends ConstantValueProvider {

    public GlobalSettingProvider(final String params) {
        super(params);
    }

    /**
     * Get setting name in global settings.
     *
     * @return setting name.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected abstract String getSettingName();

    /**
     * Get global setting value.
     *
     * @param context the {@link Context} instance.
     * @return global setting value.
     */
    public String getGlobalSetting(final Context context) throws ProviderException {
        // Settings.Global first appears in API 17 (JELLY_BEAN_MR1). Older devices get an exception
        // rather than a null value, so callers can tell "unsupported" from "unset".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // Null when the setting does not exist. getSettingName is only reached after the version
        // check, which is why it is marked @TargetApi.
        return Settings.Global.getString(context.getContentResolver(), getSettingName());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue(final Context context) throws ProviderException {
        return getGlobalSetting(context);
    }
}
