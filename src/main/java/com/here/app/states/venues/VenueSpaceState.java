/*
 * Shows place details for one space inside a venue and keeps them in step with the venue layer's
 * selection. onResume registers a selection listener, selects the venue stored in the intent and
 * sets the top-bar venue and query; onShow pops unless the first result link is a space and, if
 * the manager has no selected space, loads the intent's result set and space. Selection events pop
 * the state or swap in a newly selected space. onPause removes the listener and saves the selected
 * space into the intent so the state shows it again when it returns.
 */
package com.here.app.states.venues;

import android.content.Intent;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.components.states.ContextStateIntent;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.experience.venues.VenueSpaceIntent;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.mapcanvas.mapobjects.VenueSpacePlaceLink;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.states.ActivityState;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.SimpleVenueSelectionListener;
import com.here.mapcanvas.VenueLayerManager;
import com.here.mapcanvas.VenueSelectionListener;
import com.here.utils.Preconditions;

/**
 * State to display actual place details for a venue space
 *
 */
public class VenueSpaceState extends VenueBaseState {

    /**
     * Listener for venue related events.
     */
    @NonNull
    public final VenueSelectionListener venueLayerListener = new SimpleVenueSelectionListener() {
        // Unselecting the space closes these details, but only while resumed.
        @Override
        public void onSpaceUnselected(@NonNull VenueSpacePlaceLink venueSpacePlaceLink) {
            if (VenueSpaceState.this.isResumed()) {
                VenueSpaceState.getActivity(VenueSpaceState.this).popState();
            }
        }

        @Override
        public void onVenueUnselected(@NonNull VenuePlaceLink placeLink) {
            if (!VenueSpaceState.this.isResumed()) {
                return;
            }
            // The stored intent is read as a VenueSpaceIntent. With POP_TWO_STATES_ACTION set, the
            // state beneath is popped too.
            VenueSpaceIntent venueSpaceIntent = getPlaceDetailsIntent();
            // pop two states if the intent asks for it, otherwise one
            getActivity(VenueSpaceState.this).popState(
                    venueSpaceIntent.getBooleanExtra(
                            VenueSpaceIntent.POP_TWO_STATES_ACTION, false) ? 2 : 1);
        }

        // Selecting a different space in the same venue rebuilds the details in place instead of
        // starting a new state.
        @Override
        public void onSpaceSelected(@NonNull VenueSpacePlaceLink venueSpacePlaceLink) {
            if (!VenueSpaceState.this.isResumed()) {
                return;
            }
            // if current intent is with different selected space, update whole state
            if (getPlaceDetailsIntent().getResultSet().getLink(0)
                    instanceof VenueSpacePlaceLink) {
                // Reselecting the space already shown does nothing.
                if (venueSpacePlaceLink.equals(
                        getPlaceDetailsIntent().getResultSet().getSelectedLink())) {
                    return;
                }
                // The new set goes to the presenter and the intent first; setActivePlaceLink then
                // moves the manager's selected space to match.
                VenueSpaceState.this.resultSet = new SearchResultSet(venueSpacePlaceLink);
                VenueSpaceState.this.presenter.setResultSet(VenueSpaceState.this.resultSet);
                getPlaceDetailsIntent().setResultSet(VenueSpaceState.this.resultSet);
                VenueSpaceState.this.setActivePlaceLink(venueSpacePlaceLink);
                // The old query is cleared in both the intent and the top bar, since it came from
                // the previous selection.
                getPlaceDetailsIntent().putExtra(ContextStateIntent.SEARCH_QUERY, (String) null);
                VenueSpaceState.this.setTopBarSearchText(null);
            }
        }
    };

    @Override
    public void setActivePlaceLink(@NonNull LocationPlaceLink location) {
        super.setActivePlaceLink(location);
        VenueLayerManager manager = this.mapCanvasView.getVenueLayerManager();
        VenuePlaceLink currentLink = manager.getSelectedVenue();
        // Callers must pass a space link; any other LocationPlaceLink makes this cast throw.
        VenueSpacePlaceLink activeLink = (VenueSpacePlaceLink) location;
        // If the manager's venue id equals the space's venue id the space is selected on the map;
        // with another venue or none, only the details change.
        if (currentLink != null && currentLink.venueId.equals(
                activeLink.venueId)) {
            manager.setSelectedSpace(activeLink);
        }
    }

    @NonNull
    @Override
    public VenueSpaceIntent getPlaceDetailsIntent() {
        StateIntent intent = this.getStateIntent();
        // A state intent that is already a VenueSpaceIntent is returned as is; otherwise a
        // non-null intent is wrapped into a new VenueSpaceIntent.
        if (intent instanceof VenueSpaceIntent) {
            return (VenueSpaceIntent) intent;
        } else {
            Preconditions.checkNotNull(intent);
            return new VenueSpaceIntent(intent);
        }
    }

    public VenueSpaceState(@NonNull MapStateActivity mapActivity) {
        super(mapActivity);
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        // Handles the directory's result: request code 1 with a VenueSpaceIntent; other results
        // return false.
        if (requestCode == 1) {
            if (data instanceof VenueSpaceIntent) {
                VenueSpaceIntent intent = (VenueSpaceIntent) data;
                VenuePlaceLink venuePlaceLink
                        = this.mapCanvasView.getVenueLayerManager().getSelectedVenue();
                // With a selected venue the chosen space and query are applied; with none the
                // state leaves. Both cases count as handled.
                if (venuePlaceLink != null) {
                    setResultSet(intent.getResultSet());
                    setActivePlaceLink(intent.getVenueSpacePlaceLink());
                    getPlaceDetailsIntent().putExtra(ContextStateIntent.SEARCH_QUERY,
                            intent.getSearchQuery());
                } else {
                    m_activity.popState();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTapEvent(PointF point) {
        // Map taps are never consumed by this state.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        if (super.onBackPressed()) {
            return true;
        } else {
            VenueLayerManager venueLayerManager = this.mapCanvasView.getVenueLayerManager();
            // When the base class does not handle back, clearing the selected space decides it; a
            // true result means the space was cleared.
            return venueLayerManager.setSelectedSpace((VenueSpacePlaceLink) null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration here mirrors the removal in onPause.
        this.mapCanvasView.getVenueLayerManager().addVenueSelectionListener(this.venueLayerListener);

        VenuePlaceLink venuePlaceLink = (VenuePlaceLink) getPlaceDetailsIntent()
                .getParcelableExtra(VenueSpaceIntent.VENUE_PLACE_LINK_EXTRA);
        // The intent must carry the venue link extra; a missing one fails here.
        Preconditions.checkNotNull(venuePlaceLink);
        this.mapCanvasView.getVenueLayerManager().setSelectedVenue(
                venuePlaceLink);
        // searchController is created in createTopBarController, so that must have run before this
        // resume.
        this.searchController.setVenuePlaceLink(venuePlaceLink);
        setTopBarSearchText(getPlaceDetailsIntent().getSearchQuery());
    }

    @Override
    public void onPause() {
        super.onPause();

        VenueLayerManager venueLayerManager = this.mapCanvasView.getVenueLayerManager();
        // Removed first so selection changes while paused cannot pop or rebuild this state.
        venueLayerManager.removeVenueSelectionListener(this.venueLayerListener);
        // Keep the currently selected space in the place details intent.
        VenueSpacePlaceLink selectedSpace = venueLayerManager.getSelectedSpace();
        // Without a selected space the intent keeps its earlier result set.
        if (null != selectedSpace) {
            getPlaceDetailsIntent().setResultSet(
                    new SearchResultSet(selectedSpace));
        }
    }

    @Override
    public void onShow(@NonNull TransitionStyle host, @Nullable Class<? extends ActivityState> prevState) {
        super.onShow(host, prevState);

        // A result set whose first link is not a space cannot be shown here, so the state leaves.
        if (!(getPlaceDetailsIntent().getResultSet().getLink(0)
                instanceof VenueSpacePlaceLink)) {
            m_activity.popState();
            return;
        }
        // If the layer manager doesn't have link to any display yet
        // we take it from the initial details intent.
        if (null == this.mapCanvasView.getVenueLayerManager().getSelectedSpace()) {
            // Loading from the intent happens only when the manager has no selected space yet; an
            // existing selection wins.
            setResultSet(getPlaceDetailsIntent().getResultSet());
            setActivePlaceLink(getPlaceDetailsIntent().getVenueSpacePlaceLink());
        }
    }

    /**
     * Lets the anonymous listener reach the activity to pop states.
     */
    public static StatefulActivity getActivity(VenueSpaceState venueSpaceState) {
        return venueSpaceState.m_activity;
    }

    // Matcher which should match intents that start this state.
    @NonNull
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(
            VenueSpaceState.class) {
        @Override
        public void initialize() {
            // An intent matches only with this action and this category.
            addActions("com.here.intent.action.VENUE_SPACE");
            addCategories("com.here.intent.category.MAPS");
        }
    };
}
