package com.here.mapcanvas;

import androidx.annotation.NonNull;

import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.mapcanvas.mapobjects.VenueSpacePlaceLink;

/**
 * An implementation of the VenueSelectionListener interface with stubbed-out
 * methods that do nothing. This is provided as a convenience since it can be
 * common to override only a subset of the interface's methods.
 */
public class SimpleVenueSelectionListener implements VenueSelectionListener {

    /**
     * Each callback ignores its argument and has no side effect, so an override need not call
     * super.
     */
    @Override
    public void onVenueSelected(@NonNull VenuePlaceLink venuePlaceLink) {
    }

    @Override
    public void onVenueUnselected(@NonNull VenuePlaceLink venuePlaceLink) {
    }

    @Override
    public void onSpaceSelected(@NonNull VenueSpacePlaceLink venueSpacePlaceLink) {
    }

    @Override
    public void onSpaceUnselected(@NonNull VenueSpacePlaceLink venueSpacePlaceLink) {
    }

}
