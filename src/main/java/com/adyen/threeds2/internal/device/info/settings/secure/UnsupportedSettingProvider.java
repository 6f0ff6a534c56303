/*
 * Fills its key with a provider whose value can never be read, because every getValue call throws
 * ProviderException.
 */
package com.adyen.threeds2.internal.device.info.settings.secure;

import android.content.Context;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

/**
 * An {@link InfoProvider} that always throws {@link ProviderException}.
 */
public final class UnsupportedSettingProvider implements InfoProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return "A079";
    }

    /**
     * Ignores the context and throws UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED with no cause, whatever
     * the API level.
     */
    public String getUnsupported(final Context context) throws ProviderException {
        throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
    }

    @Override
    public Object getValue(final Context context) throws ProviderException {
        // Declared to return Object but never completes normally, so callers only ever see the
        // exception.
        return getUnsupported(context);
    }
}
