/*
 * Single-method contract that maps a PlaceData to a LocationPlaceLink, or to null when none is
 * found.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;

public interface PlaceDataResolver {
    @Nullable
    LocationPlaceLink resolve(@NonNull final PlaceData _placeData);
}
