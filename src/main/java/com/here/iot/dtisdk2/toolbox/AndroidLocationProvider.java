/*
 * Turns system GPS fixes into DtiLocations, keeps the latest one and forwards each fix to every
 * registered listener. GPS updates are requested from the system when the first listener is added
 * and removed when the last one goes.
 */
package com.here.iot.dtisdk2.toolbox;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.LocationProvider;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Locations from the system's GPS provider, requested while at least one listener is added.
 */
public class AndroidLocationProvider implements LocationProvider, LocationListener {

    /**
     * The minimum time between updates, in milliseconds. The minimum distance passed below is 0,
     * so only time limits how often updates arrive.
     */
    private static final long MIN_TIME_MS = 1000;

    private final LocationManager locationManager;
    /**
     * Being a set, it ignores a duplicate add. Copy-on-write lets onLocationChanged iterate while
     * listeners are added or removed on other threads.
     */
    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Written on the main looper and read by getLocation from any thread, hence volatile. It is
     * null until the first fix arrives.
     */
    private volatile DtiLocation location;

    public AndroidLocationProvider(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public void addListener(Listener listener) {
        // add returns false for a listener already present, so only the first distinct listener
        // starts GPS updates.
        if (listeners.add(listener) && listeners.size() == 1) {
            // Updates are delivered on the main looper, whatever thread called addListener.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, 0,
                    this, Looper.getMainLooper());
        }
    }

    @Override
    public void removeListener(Listener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public DtiLocation getLocation() {
        return location;
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        DtiLocation dtiLocation = DtiLocation.builder()
                .setLatitude(newLocation.getLatitude())
                .setLongitude(newLocation.getLongitude())
                .setHasSpeed(newLocation.hasSpeed())
                .setSpeed(newLocation.getSpeed())
                .setHasBearing(newLocation.hasBearing())
                .setBearing(newLocation.getBearing())
                .setTimeMs(newLocation.getTime())
                .build();
        // The fix is stored before the listeners are notified, so a listener that calls
        // getLocation sees this fix.
        location = dtiLocation;
        for (Listener listener : listeners) {
            listener.onLocationChanged(dtiLocation);
        }
    }
}
