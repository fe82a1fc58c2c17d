/*
 * Contract for a store of LocationPlaceLink entries that can be looked up by the PlaceData
 * describing them; add returns a boolean.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;

public interface PlaceDataCache {
    boolean add(@NonNull final LocationPlaceLink _place);
    @Nullable LocationPlaceLink getByData(@NonNull final PlaceData _placeData);
    void clear();
}
