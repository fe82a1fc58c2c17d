package com.here.placedetails.datalayer;

import com.here.components.data.PlaceImpl;
import com.here.components.transit.StationInfo;

/**
 * PlacesCache posts both callbacks to the main thread after the database work for that call has
 * finished.
 */
public interface PlacesCacheListener {
    /**
     * When a new place was added to cache.
     *
     * @param placeId place unique identifier
     */
    void placeAdded(final String placeId);

    /**
     * When an existing place was retrieved from cache.
     *
     * @param placeId     place unique identifier
     * @param JSON        the JSON stored in the cache
     * @param place       de-serialized place. May be null.
     * @param stationInfo transient station info. May be null.
     */
    void placeRetrieved(final String placeId, final String JSON,
                        final PlaceImpl place, final StationInfo stationInfo);
}
