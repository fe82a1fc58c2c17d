package com.here.app.states.placedetails;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.states.collections.BrowseCollectionsByPlaceStateIntent;
import com.here.app.states.collections.ViewCollectionDetailsStateIntent;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.experience.share.ShareRequestHelper;
import com.here.placedetails.PlaceDetailsActionListener;
import com.here.scbedroid.datamodel.collection;

import java.util.List;

/**
 * Handles actions triggered from the place details fragment.
 */
public class PlaceDetailsActionHandler implements PlaceDetailsActionListener {
    @NonNull
    public final PlaceDetailsBaseState m_state;
    public boolean m_isInSearchContext;
    public boolean m_requestLocationRestoring;

    public PlaceDetailsActionHandler(@NonNull PlaceDetailsBaseState state) {
        m_state = state;
    }

    /**
     * Sets whether the location should be restored when the state is popped.
     *
     * @param setTransformCenter {@code true} if the location should be restored; {@code false}
     *                                      otherwise
     */
    public void setRestoreLocationOnPop(boolean setTransformCenter) {
        // Only stored here. The state reads it back through getRestoreLocationOnPop, and it
        // defaults to false.
        m_requestLocationRestoring = setTransformCenter;
    }

    /**
     * @return {@code true} if the location should be restored when the state is popped;
     * {@code false} otherwise
     */
    public boolean getRestoreLocationOnPop() {
        return m_requestLocationRestoring;
    }

    @Override
    public void onAdapterPopulated(@NonNull List<DisplayablePlaceLink> places) {
        // Not used, do nothing
    }

    @Override
    public void onFavoriteAdded(@NonNull DisplayablePlaceLink placeLinkToAddToMyLocations) {
        // Not used, do nothing
    }

    @Override
    public void onStartRoutingRequested(@NonNull final LocationPlaceLink placeLink) {
        m_state.startRouting(placeLink);
    }

    @Override
    public void onStartBrowseCollection(@NonNull collection collection) {

        // Which flag is added depends on m_isInSearchContext, which must be set through
        // setInSearchContext before this runs (default false).
        StateIntent stateIntent = ViewCollectionDetailsStateIntent.fromCollection(collection);
        if (m_isInSearchContext) {
            // Exactly one of the two flags is ever added: this one in search context, the other
            // outside it.
            stateIntent.addStateFlags(1024);
        } else {
            stateIntent.addStateFlags(256);
        }
        m_state.start(stateIntent);
    }

    @Override
    public void onStartBrowseCollectionsByPlace(@NonNull LocationPlaceLink place) {
        // Unlike collection details, this intent is started without extra state flags.
        BrowseCollectionsByPlaceStateIntent stateIntent = BrowseCollectionsByPlaceStateIntent.newInstance(place);
        m_state.start(stateIntent);
    }

    @Override
    public void onShareLink(@NonNull LocationPlaceLink placeLink, @Nullable String analyticsSource) {
        // The cast requires the state's context to be a StatefulActivity; any other context throws
        // ClassCastException.
        ShareRequestHelper.sharePlace(placeLink, analyticsSource, (StatefulActivity) m_state.getContext());
    }

    /**
     * Sets whether the state is started as part of search.
     *
     * @param isInSearchContext {@code true} when the state is search context.
     */
    public void setInSearchContext(boolean isInSearchContext) {
        m_isInSearchContext = isInSearchContext;
    }
}
