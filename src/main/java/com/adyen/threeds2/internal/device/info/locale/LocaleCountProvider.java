package com.adyen.threeds2.internal.device.info.locale;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Reads count of user locales.
 */
public class LocaleCountProvider implements InfoProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return "A130";
    }

    /**
     * Get user locale count.
     *
     * @param context the {@link Context} instance.
     * @return the user locale count.
     */
    public String getLocaleCount(Context context) {
        // Before API 24 there is no locale list, so a single locale is reported.
        String localeCount = "1";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Configuration.getLocales() exists only from API 24 (N), hence the version guard; the
            // count is returned as a String, e.g. "2".
            localeCount = String.valueOf(context.getResources().getConfiguration().getLocales().size());
        }

        return localeCount;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue(final Context context) throws ProviderException {
        return getLocaleCount(context);
    }
}
