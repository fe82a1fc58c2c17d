/*
 * Keeps the device's latest location and decides when the subscription area, a circle of the
 * configured radius around a location, must be registered again. While a listener is set, the
 * updater receives location callbacks; with no listener it asks the location provider on demand.
 * Location changes and settings changes both check isSubscriptionAreaUpdateRequired and notify the
 * listener. getNextSubscriptionArea builds the area to register, and setRegisteredSubscriptionArea
 * records the registered one that later checks compare against.
 */
package com.here.iot.dtisdk2.internal;

import com.here.iot.dtisdk2.DtiArea;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.LocationProvider;
import com.here.iot.dtisdk2.Settings;
import com.here.iot.dtisdk2.internal.util.ComparisonUtils;

class SubscriptionAreaUpdater implements LocationProvider.Listener,
                                         SettingsImpl.Listener
{
    private static final String TAG = "SubscriptionAreaUpdater";

    interface Listener {
        void onFirstLocationReceived();
        void onSubscriptionAreaUpdateRequired();
    }

    /**
     * Immutable, so the lazily computed bounding box is built at most once and can never go stale.
     */
    static class Area {
        final DtiLocation center;
        private final double radiusMeters;

        private DtiArea.BoundingBox boundingBox;

        Area(DtiLocation center, double radiusMeters) {
            this.center = center;
            this.radiusMeters = radiusMeters;
        }

        DtiArea.BoundingBox getBoundingBox() {
            if (this.boundingBox == null) {
                this.boundingBox = DtiArea.createBoundingBox(center.latitude(),
                                                             center.longitude(),
                                                             radiusMeters);
            }
            return boundingBox;
        }

        double getRadiusMeters() {
            return radiusMeters;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Area)) {
                return false;
            }
            Area other = (Area) o;
            // Double.compare keeps equals consistent with the Double-based hashCode below; both
            // the radius and the center must match exactly.
            return Double.compare(radiusMeters, other.radiusMeters) == 0
                    && ComparisonUtils.equal(center, other.center);
        }

        @Override
        public int hashCode() {
            int result = center != null ? center.hashCode() : 0;
            return 31 * result + Double.valueOf(radiusMeters).hashCode();
        }
    }

    private final Platform platform;
    private final LocationProvider locationProvider;
    private final Settings settings;

    private DtiLocation lastKnownLocation;
    private Area registeredArea;
    private Listener listener;
    private boolean listeningLocationUpdates;

    SubscriptionAreaUpdater(Platform platform,
                            LocationProvider locationProvider,
                            SettingsImpl settings) {
        this.platform = platform;
        this.locationProvider = locationProvider;
        this.settings = settings;

        // Seeding the location here means a later first callback is not treated as the first
        // location when the provider already had one.
        lastKnownLocation = locationProvider.getLocation();

        settings.addListener(this);
    }

    @Override
    public void onLocationChanged(DtiLocation location) {
        if (location == null) {
            return;
        }

        // Counts as first only while no location is known, so onFirstLocationReceived never fires
        // if the constructor already got a location.
        boolean firstLocationReceived = lastKnownLocation == null;

        lastKnownLocation = location;

        if (listener != null && firstLocationReceived) {
            listener.onFirstLocationReceived();
        }

        if (listener != null && isSubscriptionAreaUpdateRequired()) {
            listener.onSubscriptionAreaUpdateRequired();
        }
    }

    private void updateLocationIfNeeded() {
        // While subscribed, callbacks keep lastKnownLocation current, so the provider is only
        // queried when not subscribed; a null answer never replaces a known location.
        if (!listeningLocationUpdates) {
            DtiLocation location = locationProvider.getLocation();
            if (location != null) {
                lastKnownLocation = location;
            }
        }
    }

    @Override
    public void onSettingsChanged() {
        updateLocationIfNeeded();
        if (isSubscriptionAreaUpdateRequired() && listener != null) {
            listener.onSubscriptionAreaUpdateRequired();
        }
    }

    void setListener(Listener listener) {
        if (this.listener == listener) {
            return;
        }
        this.listener = listener;
        boolean wantLocationUpdates = listener != null;
        // The updater subscribes or unsubscribes only when the listener changes between null and
        // non-null.
        if (this.listeningLocationUpdates != wantLocationUpdates) {
            if (wantLocationUpdates) {
                locationProvider.addListener(this);
            } else {
                locationProvider.removeListener(this);
            }
            this.listeningLocationUpdates = wantLocationUpdates;
        }
    }

    /**
     * Returns null until some location is known; the radius is read from settings on each call.
     */
    Area getNextSubscriptionArea() {
        updateLocationIfNeeded();
        if (lastKnownLocation == null) {
            return null;
        }
        return new Area(lastKnownLocation, settings.getSubscriptionAreaRadiusMeters());
    }

    /**
     * Returns true only when the area differs from the registered one; passing null clears the
     * registration.
     */
    boolean setRegisteredSubscriptionArea(Area area) {
        if (!ComparisonUtils.equal(registeredArea, area)) {
            registeredArea = area;
            return true;
        }
        return false;
    }

    Area getRegisteredSubcriptionArea() {
        return registeredArea;
    }

    /**
     * Checks in order: no location means false, nothing registered means true, a changed radius
     * setting means true, and otherwise true once the device is at least the update radius away
     * from the registered center; with an update radius of 1000 m, exactly 1000 m counts.
     */
    boolean isSubscriptionAreaUpdateRequired() {
        updateLocationIfNeeded();

        if (lastKnownLocation == null) {
            return false;
        }

        if (registeredArea == null) {
            return true;
        }

        if (registeredArea.getRadiusMeters() != settings.getSubscriptionAreaRadiusMeters()) {
            return true;
        }

        float distance = platform.getDistanceM(lastKnownLocation.latitude(),
                                               lastKnownLocation.longitude(),
                                               registeredArea.center.latitude(),
                                               registeredArea.center.longitude());

        return distance >= settings.getUpdateRadiusMeters();
    }

    boolean hasKnownLocation() {
        // The provider is only queried when no location is known yet.
        if (lastKnownLocation == null) {
            updateLocationIfNeeded();
        }
        return lastKnownLocation != null;
    }
}
