/*
 * Contract the collected-places adapters hold for loading details of a place link:
 * fetchPlaceDetails reports through a FetchDetailsCallback and returns a long, the same type
 * cancelFetch takes as an id.
 */
package com.here.collections.adapters;

import androidx.annotation.NonNull;

import com.here.collections.models.CollectedPlaceModel;
import com.here.components.data.LocationPlaceLink;

public interface FetchPlaceDetailsAdapter {
    abstract void cancelFetch(long id);

    abstract long fetchPlaceDetails(
            @NonNull LocationPlaceLink placeLink,
            @NonNull CollectedPlaceModel.FetchDetailsCallback fetchDetailsCallback);

    abstract void start();

    abstract void stop();
}
