/*
 * Stand-in for the map SDK's source of raw locations (outside code that can't be had). The
 * positioning stand-in reads the platform's LocationManager through it: the last location that
 * the platform holds (a device fix or one injected through a test provider) and the updates that
 * follow.
 */
package com.here.android.mpa.common;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public abstract class LocationDataSource {
    public enum LocationSource {
        Automotive, Here, Platform
    }

    private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };

    private LocationManager m_locationManager;
    private final LocationListener m_listener = location -> PositioningManager.getInstance().onLocation(location);

    public abstract LocationSource getLocationSource();

    /** Starts listening; returns the newest last known location of the providers, or null. */
    Location start() {
        Context context = MapEngine.getContext();
        if (context == null) {
            return null;
        }
        m_locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : PROVIDERS) {
            try {
                m_locationManager.requestLocationUpdates(provider, 0, 0, m_listener, Looper.getMainLooper());
                Location last = m_locationManager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: that provider stays silent
            }
        }
        return newest;
    }

    void stop() {
        if (m_locationManager != null) {
            m_locationManager.removeUpdates(m_listener);
            m_locationManager = null;
        }
    }
}
