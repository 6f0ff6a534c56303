package com.adyen.threeds2.internal.device.info.packages;

import android.content.Context;

import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * Reads if currently in safe mode.
 */
public class SafeModeProvider extends AbstractPackageProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return "A124";
    }

    /**
     * Get is safe mode.
     *
     * @param context the {@link Context} instance.
     * @return {@code true} if currently in safe mode, else {@code false}.
     */
    public Boolean isSafeMode(final Context context) {
        // The primitive result is boxed into Boolean, so getValue yields Boolean.TRUE or
        // Boolean.FALSE, never a String.
        return getPackageManager(context).isSafeMode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue(final Context context) throws ProviderException {
        return isSafeMode(context);
    }
}
