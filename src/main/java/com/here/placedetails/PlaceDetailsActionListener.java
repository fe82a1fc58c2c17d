/*
 * Callbacks from the place details views to their host for actions on the shown place: adding a
 * favorite, filled results, starting a route, sharing, and browsing a collection or the
 * collections that hold a place.
 */
package com.here.placedetails;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.DisplayablePlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.scbedroid.datamodel.collection;

import java.util.List;

/**
 * Interface for notifying activities based on presented place details.
 */

public interface PlaceDetailsActionListener {
    void onFavoriteAdded(@NonNull DisplayablePlaceLink displayablePlaceLink);
    void onAdapterPopulated(@NonNull List<DisplayablePlaceLink> displayablePlaceLinks);
    void onStartRoutingRequested(@NonNull LocationPlaceLink locationPlaceLink);
    /**
     * The shared content may be null while the target link never is.
     */
    void onShareLink(@NonNull LocationPlaceLink targetLink, @Nullable String content);
    void onStartBrowseCollection(@NonNull collection targetCollection);
    void onStartBrowseCollectionsByPlace(@NonNull LocationPlaceLink targetLocationPlaceLink);
}
