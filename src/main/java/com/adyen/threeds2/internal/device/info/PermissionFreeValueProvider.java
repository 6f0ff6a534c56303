/*
 * Serves a constant value under a key chosen by the caller, needing no permission and ignoring the
 * Context.
 */
package com.adyen.threeds2.internal.device.info;

import android.content.Context;

public final class PermissionFreeValueProvider implements InfoProvider {
    private final String key;
    private final String value;

    public PermissionFreeValueProvider(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    /**
     * Returns the constructor's value unchanged, null included, and never actually throws.
     */
    public String readValue(Context context) throws ProviderException {
        return value;
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        return readValue(context);
    }
}
