package com.adyen.threeds2.internal.device.info.packages;

import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

import org.json.JSONArray;

/**
 * Reads shared libraries names.
 */
public class SharedLibrariesProvider extends AbstractPackageProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return "A128";
    }

    /**
     * Get shared libraries names.
     *
     * @param context the {@link Context} instance.
     * @return a JSON array with shared libraries names.
     */
    public JSONArray getSystemSharedLibraryNames(final Context context) {
        final JSONArray librariesJson = new JSONArray();

        // Entries are copied as plain strings in platform order; a null array leaves the result
        // empty instead of null.
        final String[] libraries = getPackageManager(context).getSystemSharedLibraryNames();
        if (libraries != null) {
            for (final String library : libraries) {
                librariesJson.put(library);
            }
        }

        return librariesJson;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue(final Context context) throws ProviderException {
        return getSystemSharedLibraryNames(context);
    }
}
