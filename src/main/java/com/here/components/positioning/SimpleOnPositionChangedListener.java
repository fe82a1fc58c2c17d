package com.here.components.positioning;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;

/**
 * Empty implementation of the {@link PositioningManager.OnPositionChangedListener}.
 * Specific listeners can be derived to pick only interesting methods,
 * instead of having to implement them all.
 */
public class SimpleOnPositionChangedListener implements PositioningManager.OnPositionChangedListener {
    /**
     * Both callbacks are no-ops, so a subclass that overrides only one of them silently ignores
     * the other event.
     */
    @Override
    public void onPositionUpdated(PositioningManager.LocationMethod locationMethod,
                                  GeoPosition geoPosition, boolean isMapMatched) {
    }

    /**
     * Fix and status changes are dropped unless a subclass overrides this.
     */
    @Override
    public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod,
                                     PositioningManager.LocationStatus locationStatus) {
    }
}
