/*
 * Pairs a key with a Context-derived value, or fails with ProviderException.
 */
package com.adyen.threeds2.internal.device.info;

import android.content.Context;

public interface InfoProvider {
    String getKey();

    Object getValue(Context context) throws ProviderException;
}
