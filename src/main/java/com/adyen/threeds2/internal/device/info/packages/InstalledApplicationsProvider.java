package com.adyen.threeds2.internal.device.info.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.adyen.threeds2.internal.device.info.ProviderException;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads list of installed applications.
 */
public class InstalledApplicationsProvider extends AbstractPackageProvider {

    /**
     * Build {@link ApplicationInfo} json.
     *
     * @param info an {@link ApplicationInfo} instance.
     * @return the JSON representation of given {@link ApplicationInfo}.
     */
    private JSONObject applicationToJson(final ApplicationInfo info) {
        // The key names are constants, and the checked JSONException is rethrown unchecked so
        // callers need not handle it.
        try {
            final JSONObject appJson = new JSONObject();
            // ApplicationInfo.name is often null; org.json drops a key put with null, so such
            // entries carry only "packageName".
            appJson.put("name", info.name);
            appJson.put("packageName", info.packageName);
            return appJson;
        } catch (final JSONException e) {
            throw new RuntimeException("Invalid JSON.", e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return "A125";
    }

    /**
     * Get list of installed applications.
     *
     * @param context the {@link Context} instance.
     * @return a JSON array with installed applications information.
     */
    public JSONArray getInstalledApplications(final Context context) {
        final JSONArray packagesJson = new JSONArray();

        // Flags 0 asks for no extra metadata. On newer platforms the list is limited by this app's
        // package visibility, so it may not be every installed app.
        final List<ApplicationInfo> applications = getPackageManager(context).getInstalledApplications(0);
        // A null list yields an empty array rather than null.
        if (applications != null) {
            for (final ApplicationInfo appInfo : applications) {
                packagesJson.put(applicationToJson(appInfo));
            }
        }
        return packagesJson;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue(final Context context) throws ProviderException {
        return getInstalledApplications(context);
    }
}
