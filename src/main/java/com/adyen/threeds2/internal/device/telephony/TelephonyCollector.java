package com.adyen.threeds2.internal.device.telephony;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.adyen.threeds2.internal.device.info.PermissionCheckedProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

import java.util.Collections;
import java.util.List;

/**
 * Parent class for all information that relies on the TelephonyManager.
 */
/* package */ abstract class TelephonyCollector extends PermissionCheckedProvider {

    /**
     * Every subclass inherits this single requirement. A collector that needs further permissions
     * must override it.
     */
    @Override
    protected List<String> requiredPermissions() {
        return Collections.singletonList(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Retrieves the TelephonyManager from the context.
     *
     * @param context Android context.
     * @return TelephonyManager instance.
     * @throws ProviderException if Android has no TelephonyManager instance.
     */
    TelephonyManager checkPermissions(Context context) throws ProviderException {
        // No permission is tested here; this only fetches the service. A null service becomes
        // UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, so callers can use the result directly.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        return telephonyManager;
    }
}
