/*
 * Tracks whether the provider's location lies inside the service area in the settings, and tells
 * one listener when that flag flips. With no service area set, every location counts as inside;
 * with an area set but no location, it counts as outside. Location updates are subscribed to only
 * while there is both a listener and a service area, and this is re-checked whenever the settings
 * or the listener change. With no listener, isInsideServiceArea polls the provider each time it is
 * called.
 */
package com.here.iot.dtisdk2.internal;

import com.here.iot.dtisdk2.DtiArea;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.LocationProvider;

class ServiceAreaChecker implements LocationProvider.Listener, SettingsImpl.Listener {

    private final LocationProvider locationProvider;
    private final SettingsImpl settings;
    private Listener listener;
    private boolean listeningLocationChanges;
    /**
     * Starts false; the constructor's first update runs before any listener exists, so nobody is
     * notified of the initial value.
     */
    private boolean insideServiceArea;

    ServiceAreaChecker(LocationProvider locationProvider, SettingsImpl settings) {
        this.locationProvider = locationProvider;
        this.settings = settings;
        update();
        settings.addListener(this);
    }

    void setListener(Listener listener) {
        // Setting the same listener again returns early and skips the re-sync.
        if (this.listener == listener) {
            return;
        }
        this.listener = listener;
        syncLocationListener();
    }

    @Override
    public void onSettingsChanged() {
        update();
        syncLocationListener();
    }

    @Override
    public void onLocationChanged(DtiLocation location) {
        update(location);
    }

    boolean isInsideServiceArea() {
        // With a listener set, the cached flag is kept current by location and settings callbacks,
        // so no poll is needed.
        if (listener == null) {
            // Location changes are not tracked while there's no listener. Still, we want to
            // answer the question as of "now".
            update();
        }
        return insideServiceArea;
    }

    private void update() {
        update(locationProvider.getLocation());
    }

    private void update(DtiLocation location) {
        DtiArea serviceArea = settings.getServiceArea();
        if (serviceArea == null) {
            setInsideServiceArea(true);
        } else if (location == null) {
            setInsideServiceArea(false);
        } else {
            boolean insideServiceArea = serviceArea.isInside(location);
            setInsideServiceArea(insideServiceArea);
        }
    }

    private void setInsideServiceArea(boolean insideServiceArea) {
        if (this.insideServiceArea == insideServiceArea) {
            return;
        }
        this.insideServiceArea = insideServiceArea;
        if (listener != null) {
            listener.onInsideServiceAreaChanged();
        }
    }

    private void syncLocationListener() {
        // For example, with an area set and a listener present it subscribes; clearing either the
        // area or the listener unsubscribes.
        boolean wantToListen = settings.getServiceArea() != null && listener != null;
        if (listeningLocationChanges) {
            if (!wantToListen) {
                locationProvider.removeListener(this);
                listeningLocationChanges = false;
            }
        } else {
            if (wantToListen) {
                // Registering only brings later moves, so the update below reads the current
                // location at once.
                locationProvider.addListener(this);
                listeningLocationChanges = true;
                // Update current value via this side channel, just in case
                // we've moved.
                update();
            }
        }
    }

    interface Listener {
        void onInsideServiceAreaChanged();
    }
}
