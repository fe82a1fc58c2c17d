/*
 * Tracks whether the device position lies inside a service area box built from marker strings, and
 * tells listeners each time that answer flips. When the markers are empty or a feature flag
 * disables the check, no box exists; the checker then always reports inside, and start and stop do
 * nothing. Otherwise the constructor evaluates the current position once, and start subscribes to
 * position updates that re-evaluate it until stop. The positioning manager holds the listener only
 * through a WeakReference, so it stays alive through the final field for as long as this checker
 * does.
 */
package com.here.automotive.dticlient;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.components.apptimize.HereApptimize;
import com.here.components.utils.GeoCoordinateUtils;
import com.here.components.utils.MapUtils;
import com.here.utils.Preconditions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for tracking whether the current position is inside
 * the DTI service area.
 * <p/>
 * The service area is a bounding box built from the given area markers.
 */
class ServiceAreaChecker {

    private final PositioningManager m_positioningManager;
    private final GeoBoundingBox m_serviceArea;
    private final List<String> m_serviceAreaMarkers;
    /**
     * Initialized before the constructor body runs, so the update() call in the constructor finds
     * an empty list and notifies no one.
     */
    private List<Listener> m_listeners = new ArrayList<>();
    /**
     * Starts as false; the constructor sets it to true when there is no area, or otherwise sets it
     * from the current position.
     */
    private boolean m_insideServiceArea;

    private final PositioningManager.OnPositionChangedListener m_positionListener =
            new PositioningManager.OnPositionChangedListener() {
                @Override
                public void onPositionUpdated(
                        com.here.android.mpa.common.PositioningManager.LocationMethod locationMethod,
                        GeoPosition geoPosition,
                        boolean isMapMatched) {
                    // Only position updates re-evaluate the area; changes in fix status are
                    // ignored.
                    update(geoPosition);
                }

                @Override
                public void onPositionFixChanged(
                        com.here.android.mpa.common.PositioningManager.LocationMethod locationMethod,
                        com.here.android.mpa.common.PositioningManager.LocationStatus locationStatus) {
                    // do nothing
                }
            };

    interface Listener {
        void onInsideServiceAreaChanged(boolean isInside);
    }

    ServiceAreaChecker(PositioningManager positionManager, List<String> serviceAreaMarkers) {
        m_positioningManager = positionManager;
        m_serviceAreaMarkers = serviceAreaMarkers;
        m_serviceArea = isServiceAreaEnabled() ? createServiceArea(serviceAreaMarkers) : null;

        if (m_serviceArea == null) {
            m_insideServiceArea = true;
        } else {
            update();
        }
    }

    void addListener(Listener listener) {
        // A listener already in the list, by equals, is not added twice, so it is notified once
        // per change.
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    void removeListener(Listener listener) {
        m_listeners.remove(listener);
    }

    /**
     * Has an effect only when a service area exists; without one the inside flag never changes, so
     * there is nothing to track.
     */
    void start() {
        if (m_serviceArea != null) {
            m_positioningManager.addListener(new WeakReference<>(m_positionListener));
        }
    }

    void stop() {
        if (m_serviceArea != null) {
            m_positioningManager.removeListener(m_positionListener);
        }
    }

    boolean isInsideServiceArea() {
        return m_insideServiceArea;
    }

    private boolean isServiceAreaEnabled() {
        // Enabling the flag disables the area check, which leaves the checker permanently inside.
        return !HereApptimize.isFeatureFlagEnabled("DtiServiceAreaDisabledForTesting");
    }

    private void update() {
        update(m_positioningManager.getPosition());
    }

    private void update(GeoPosition geoPosition) {
        // A missing or invalid position or coordinate counts as outside.
        if (geoPosition == null || !geoPosition.isValid()
                || geoPosition.getCoordinate() == null
                || !geoPosition.getCoordinate().isValid()) {
            setInsideServiceArea(false);
        } else {
            GeoCoordinate currentPosition = geoPosition.getCoordinate();
            // The non-null check holds because update is reached only when an area exists: the
            // constructor calls it only in that case, and start registers the listener only then.
            setInsideServiceArea(Preconditions.checkNotNull(m_serviceArea).contains(currentPosition));
        }
    }

    private void setInsideServiceArea(boolean isInsideServiceArea) {
        // Listeners hear only real transitions; repeated positions on the same side cause no
        // callbacks.
        if (isInsideServiceArea != m_insideServiceArea) {
            m_insideServiceArea = isInsideServiceArea;
            for (Listener listener : m_listeners) {
                listener.onInsideServiceAreaChanged(isInsideServiceArea);
            }
        }
    }

    private static GeoBoundingBox createServiceArea(List<String> serviceAreaMarkers) {
        // An empty marker list means there is no area, which the constructor treats as always
        // inside.
        if (serviceAreaMarkers.isEmpty()) {
            return null;
        } else {
            // A single marker fails this precondition; two or more are needed to span a box.
            Preconditions.checkArgument(serviceAreaMarkers.size() > 1,
                    "At least 2 area markers required.");
            List<GeoCoordinate> locations = new ArrayList<>();
            for (String marker : serviceAreaMarkers) {
                // Each marker string is parsed into a coordinate, and the box is built from all of
                // the parsed locations.
                locations.add(GeoCoordinateUtils.parseLocation(marker));
            }
            return MapUtils.createGeoBoundingBox(locations);
        }
    }
}
