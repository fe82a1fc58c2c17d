/*
 * Callbacks VenueLayerManager sends with place links when a venue or one of its spaces becomes
 * selected or unselected on the venue layer.
 */
package com.here.mapcanvas;

import androidx.annotation.NonNull;

import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.mapcanvas.mapobjects.VenueSpacePlaceLink;

public interface VenueSelectionListener {
    void onVenueSelected(@NonNull VenuePlaceLink venue);
    void onVenueUnselected(@NonNull VenuePlaceLink venue);
    void onSpaceSelected(@NonNull VenueSpacePlaceLink space);
    void onSpaceUnselected(@NonNull VenueSpacePlaceLink space);
}
