/*
 * Reads the advertising identifier from Google Play services under a fixed key, with no permission
 * check.
 */
package com.adyen.threeds2.internal.deviceinfo.environment;

import android.content.Context;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdProvider implements InfoProvider {
    @Override
    public String getKey() {
        return "C007";
    }

    /**
     * Every failure maps to UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED with the original kept as cause,
     * so callers see one code. This covers an IO error, Play services missing or needing repair,
     * and NoClassDefFoundError when the Play services ads library is not present at runtime.
     * getAdvertisingIdInfo blocks the calling thread while it queries Play services.
     */
    public String readValue(Context context) throws ProviderException {
        try {
            final AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return advertisingIdInfo.getId();
        } catch (IOException e) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, e);
        } catch (GooglePlayServicesNotAvailableException e) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, e);
        } catch (GooglePlayServicesRepairableException e) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, e);
        } catch (NoClassDefFoundError e) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, e);
        }
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        return readValue(context);
    }
}
