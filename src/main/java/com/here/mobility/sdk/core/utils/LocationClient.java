package com.here.mobility.sdk.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.PermissionUtils;
import com.here.mobility.sdk.core.log.Logs;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the cached last-known locations from the platform LocationManager; it never requests a
 * fresh fix.
 */
public class LocationClient {

    public static final String TAG = "LocationClient";

    /**
     * One location for each device's location provider: [network, gps, fused, ...].
     *
     * Note that location can be null if a corresponding location service is disabled in Settings or
     * due to other reasons.
     *
     * @param locationManager Instance of LocationManager, used to query a list of all known
     *                        location providers, and retrieve the most recent location for each
     *                        provider.
     *
     * @return a list of locations, for each location provider, using all locations available at
     * time of calling.
     */
    @SuppressLint("MissingPermission")
    @NonNull
    public static List<Location> getAllLocations(@NonNull LocationManager locationManager) {
        List<String> locationProviders = locationManager.getAllProviders();

        List<Location> locationList = new ArrayList<>();

        for (String provider : locationProviders) {
            // A provider without granted permission throws SecurityException. It is logged and
            // skipped so the other providers still contribute.
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                // Providers with no cached fix return null and are left out, so the list can be
                // shorter than the provider list, or empty.
                if (location != null) {
                    locationList.add(location);
                }
            } catch (SecurityException exception) {
                Logs.e(TAG, "Location client permission", exception);
            }
        }

        return locationList;
    }

    /**
     * @see LocationClient#getAllLocations(LocationManager)
     *
     * @return a location with a most recent time stamp.
     */
    @Nullable
    public static Location getLastKnownLocation(@NonNull Context context) {
        // Without any location permission, null is returned and the location service is not
        // queried.
        if (PermissionUtils.hasAnyLocationPermissions(context)) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            if (manager != null) {
                List<Location> locationList = getAllLocations(manager);
                return getLastReceivedLocation(locationList);
            }
        }

        return null;
    }

    /**
     * @return latest received by time location of the list.
     */
    @Nullable
    public static Location getLastReceivedLocation(@NonNull List<Location> locationList) {
        Location maxLocation = null;

        for (Location location : locationList) {
            // Strict less-than keeps the first of several equally timed locations; an empty list
            // yields null.
            if (maxLocation == null || maxLocation.getTime() < location.getTime()) {
                maxLocation = location;
            }
        }

        return maxLocation;
    }
}
