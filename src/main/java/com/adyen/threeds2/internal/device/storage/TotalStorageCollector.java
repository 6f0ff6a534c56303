package com.adyen.threeds2.internal.device.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;

import java.io.File;

public class TotalStorageCollector implements InfoProvider {

    @Override
    public String getKey() {
        return "A136";
    }

    /**
     * Returns the number of bytes of total storage of the data directory.
     *
     * Requires API 18; throws on lower API versions.
     *
     * @param context Android context.
     * @return Number of bytes of total storage.
     */
    public String readTotalStorageBytes(Context context) throws ProviderException {
        // StatFs.getTotalBytes first exists at API 18, so this check must stay ahead of it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }

        // This measures the partition that holds the system data directory, not external storage.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());

        // The long is rendered in decimal; for example, 64 GiB gives "68719476736".
        return String.valueOf(stat.getTotalBytes());
    }

    @Override
    public Object getValue(Context context) throws ProviderException {
        return readTotalStorageBytes(context);
    }
}
