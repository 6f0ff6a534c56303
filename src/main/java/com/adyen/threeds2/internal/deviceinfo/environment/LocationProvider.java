/*
 * Supplies latitude and longitude providers that share one cached location fix.
 * getLocationProviders hands out two inner providers bound to this instance. Each one checks the
 * coarse location permission and then calls getLastLocation2, which is synchronized on the outer
 * object and stores the first fix it finds in lastLocation. Both coordinates therefore come from
 * the same fix, and later calls on this instance reuse it without querying again.
 */
package com.adyen.threeds2.internal.deviceinfo.environment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.PermissionCheckedProvider;
import com.adyen.threeds2.internal.device.info.ProviderException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class LocationProvider {

    private static final String TAG = LocationProvider.class.getSimpleName();

    /**
     * Null until a lookup succeeds. Once set, nothing in this class clears it, so the same fix
     * serves every later call on this instance.
     */
    private Location lastLocation;


    @SuppressLint("MissingPermission")
    private synchronized Location getLastLocation2(Context context) throws ProviderException {
        if (lastLocation != null) {
            return lastLocation;
        }

        // First, try FusedLocationProviderClient.
        try {
            final FusedLocationProviderClient client = new FusedLocationProviderClient(context);
            final Task<Location> lastLocationTask = client.getLastLocation();

            // Blocks the calling thread for at most 500 ms. A timeout, interruption or failed task
            // is only logged; like a null result, it falls through to LocationManager.
            final Location location = Tasks.await(lastLocationTask, 500L, TimeUnit.MILLISECONDS);
            lastLocation = location;

        } catch (NoClassDefFoundError ignore) {
            // Google Location API is not available; fall back to LocationManager.
        } catch (InterruptedException e) {
            Log.d(TAG, "FusedLocationProviderClient was interrupted.", e);
        } catch (ExecutionException e) {
            Log.d(TAG, "FusedLocationProviderClient experienced an exception while execution.", e);
        } catch (TimeoutException e) {
            Log.d(TAG, "FusedLocationProviderClient timed out.", e);
        }

        if (lastLocation != null) {
            return lastLocation;
        }

        // If FusedLocationProviderClient is not available or if there is no result, proceed with
        // getLastKnownLocation (no GMS dependency).
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Without a LocationManager no fallback remains, so the lookup fails here.
        if (locationManager == null) {
            throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }

        // A SecurityException from the GPS source is logged, and the lookup moves on to the
        // network and passive sources.
        try {
            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            Log.d(TAG, "GPS provider is not accessible with the granted permissions.", e);
        }
        if (lastLocation != null) {
            return lastLocation;
        }

        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (lastLocation != null) {
            return lastLocation;
        }

        lastLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        if (lastLocation != null) {
            return lastLocation;
        }

        throw new ProviderException(ProviderException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
    }

    /**
     * Each call builds new provider objects, but all of them share this instance's cached fix.
     */
    public Collection<? extends InfoProvider> getLocationProviders() {
        return Arrays.asList(new LatitudeProvider(), new LongitudeProvider());
    }

    /**
     * Both coordinate providers need ACCESS_COARSE_LOCATION declared in the manifest and, on API
     * 23 and up, granted at runtime.
     */
    private abstract class CoarseLocationProvider extends PermissionCheckedProvider {
        @Override
        protected List<String> requiredPermissions() {
            return Collections.singletonList(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    private final class LatitudeProvider extends CoarseLocationProvider {
        @Override
        public String getKey() {
            return "C011";
        }

        @Override
        protected Object readValue(final Context context) throws ProviderException {
            return readLatitude(context);
        }

        protected String readLatitude(Context context) throws ProviderException {
            // Formats the coordinate with String.valueOf, so a latitude of 52.5 gives "52.5". When
            // no source has a fix, the exception from getLastLocation2 propagates instead.
            return String.valueOf(getLastLocation2(context).getLatitude());
        }
    }

    private final class LongitudeProvider extends CoarseLocationProvider {
        @Override
        public String getKey() {
            return "C012";
        }

        @Override
        public Object readValue(final Context context) throws ProviderException {
            return readLongitude(context);
        }

        public String readLongitude(Context context) throws ProviderException {
            return String.valueOf(getLastLocation2(context).getLongitude());
        }
    }
}
