/*
 * Sends a long press in the collection details state to that state's own place details handling.
 * Reverse geocoding and the rest of the press handling come from the superclass; only the final
 * step of opening a place is redirected.
 */
package com.here.app.states.collections;

import androidx.annotation.NonNull;

import com.here.components.data.LocationPlaceLink;
import com.here.mapcanvas.ReverseGeoLongPressController;
import com.here.mapcanvas.states.MapStateActivity;

/**
 * Handles long press for collections detail state.
 */
public class CollectionDetailsLongPressController extends ReverseGeoLongPressController {
    @NonNull
    public final HereCollectionDetailsState m_state;

    public CollectionDetailsLongPressController(
            @NonNull HereCollectionDetailsState state,
            @NonNull final MapStateActivity mapStateActivity) {
        super(state, mapStateActivity);
        m_state = state;
    }

    @Override
    public void openPlaceDetails(@NonNull final LocationPlaceLink place) {
        m_state.openPlaceDetails(place);
    }
}
