/*
 * Shows the levels and spaces of the currently selected venue in a filterable list, and turns a
 * tapped space or an outside search into a result or a new search. onResume accepts the venue from
 * a VenueDirectoryStateIntent only when it equals the layer manager's selected venue, then builds
 * a VenueLevelsAdapter from that venue's levels. onShow either scrolls to the selected level and
 * focuses the search field, or pops the state when no venue was accepted. Typing filters the
 * adapter, and its observer swaps the list for the no-results view. The floor-change listener is
 * added in onResume and removed in onPause.
 */
package com.here.app.states.venues;

import android.content.Intent;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.venues3d.Level;
import com.here.android.mpa.venues3d.Space;
import com.here.components.states.ContextStateIntent;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.TopBarView;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.venues.VenueSpaceIntent;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.mapcanvas.mapobjects.VenueSpacePlaceLink;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.components.search.SearchResultIntent;

import com.here.app.states.venues.VenueLevelsAdapter;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.TransitionStyle;
import com.here.experience.topbar.BaseTopBarController;
import com.here.utils.Preconditions;
import com.here.mapcanvas.VenueLayerManager;

import java.util.List;

/**
 * Venue directory state that allows the user to navigate between venue levels.
 */
public class VenueDirectoryState extends HereMapActivityState<HereMapOverlayView> {

    // Adapter used for showing current venue levels.
    @Nullable
    public VenueLevelsAdapter venueAdapter;
    /**
     * Set in onCreate from the inflated layout; the listeners and lifecycle methods below
     * dereference it, so onCreate must run first.
     */
    @Nullable
    public VenueDirectoryView directoryView;
    /**
     * Cleared on every resume and set again only when the intent's venue matches the manager's
     * selected venue; item taps, startSearch, selectCurrentLevel and onShow all depend on it being
     * non-null.
     */
    @Nullable
    public VenuePlaceLink venuePlaceLink;
    /**
     * Assigned in createTopBarController; the item-click and outside-search listeners read the
     * current query from it.
     */
    @Nullable
    public VenueDirectoryStateTopBarController topBarController;
    /**
     * Both level arguments are ignored; the list is always re-synced from the manager's selected
     * level.
     */
    @NonNull
    public final VenueLayerManager.VenueFloorChangedListener layerChangeListener = (prevLevel, nextLevel) -> {
        selectCurrentLevel();
    };
    /**
     * Used for listening for changes to the data of {@link #venueAdapter}.
     */
    @NonNull
    public final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // After a filter leaves no items, isEmpty is true, so the no-results container shows
            // and the list hides; a non-empty result reverses this.
            VenueDirectoryState.this.directoryView.setNoResultsViewVisible(VenueDirectoryState.this.venueAdapter.isEmpty());
        }
    };
    /**
     * The typed query filters the levels' spaces.
     */
    @NonNull
    public final VenueDirectoryStateTopBarController.TextChangeListener topBarListener = query -> {
        // The adapter is null until a resume accepts a venue that has levels, so typing before
        // then does nothing.
        if (venueAdapter != null) {
            venueAdapter.getFilter().filter(query);
        }
    };
    @NonNull
    public final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent,
                                View view,
                                int position,
                                long id) {
            // Hidden before any of the checks below, so the keyboard closes even for taps that
            // return early.
            VenueDirectoryState.this.directoryView.hideKeyboard();
            if (VenueDirectoryState.this.venueAdapter == null) {
                return;
            }
            // Adapter items are Level headers or spaces (the cast below); tapping a header returns
            // no result.
            if (VenueDirectoryState.this.venueAdapter.m_data.get(position) instanceof Level) {
                return;
            }
            if (VenueDirectoryState.this.venuePlaceLink == null) {
                return;
            }
            // Only with request code 1 does tapping a space produce a result; with any other code
            // the tap only closes the keyboard.
            if (VenueDirectoryState.this.getRequestCode() == 1) {
                Space space = (Space) VenueDirectoryState.this.venueAdapter.m_data.get(position);
                // The space link pairs the accepted venue's id with the tapped space.
                VenueSpacePlaceLink venueSpacePlaceLink = VenueSpacePlaceLink.fromVenueIdAndSpace(
                        VenueDirectoryState.this.m_activity,
                        VenueDirectoryState.this.venuePlaceLink.venueId,
                        space);
                Intent intent = new VenueSpaceIntent(
                        VenueDirectoryState.this.venuePlaceLink, venueSpacePlaceLink);
                // put query
                String topBarSearch = VenueDirectoryState.this.topBarController.getSearchQuery();
                // The current query travels with the result; VenueSpaceState.onResult copies it
                // into its own intent for the top bar.
                intent.putExtra(ContextStateIntent.SEARCH_QUERY, topBarSearch);
                // set the result and leave the state
                VenueDirectoryState.this.setResult(
                        -1,
                        intent);
                // The result is set before popping; VenueSpaceState.onResult handles exactly this
                // pairing of request code 1 and a VenueSpaceIntent.
                VenueDirectoryState.this.m_activity.popState();
            }
        }
    };
    @NonNull
    public final View.OnClickListener searchOutsideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the current top-bar text; startSearch does nothing when it is empty or no
            // venue was accepted.
            VenueDirectoryState.this.startSearch(VenueDirectoryState.this.topBarController.getSearchQuery());
        }
    };
    // Matcher which should match intents that start this state.
    @NonNull
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(
            VenueDirectoryState.class) {
        @Override
        public void initialize() {
            // An intent matches only with this action and this category.
            addActions("com.here.intent.action.VENUE_SEARCH");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    public VenueDirectoryState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The cast requires the layout's root to be a VenueDirectoryView.
        this.directoryView = (VenueDirectoryView) registerView(
                com.here.app.maps.R.layout.venue_directory_state_contents);
        // Listeners are attached once, right after inflation, and stay for the life of the view.
        this.directoryView.setOnItemClickListener(VenueDirectoryState.this.itemClickListener);
        this.directoryView.setSearchOutsideVenueClickListener(
                VenueDirectoryState.this.searchOutsideClickListener);
    }

    @Override
    public void onHide(@NonNull TransitionStyle host, @Nullable Class<? extends ActivityState> nextState) {
        super.onHide(host, nextState);
        // Hides the directory view.
        this.directoryView.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();

        VenueLayerManager venueLayerManager = this.mapCanvasView.getVenueLayerManager();
        // Removing the listener while paused stops floor changes from moving the list selection
        // until the next resume adds it again.
        venueLayerManager.removeFloorChangedListener(this.layerChangeListener);
        this.directoryView.hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // read and set current venue which is being displayed
        this.venuePlaceLink = null;
        // Any other intent type leaves venuePlaceLink null, and onShow then pops the state.
        StateIntent intent = getStateIntent();
        if (intent instanceof VenueDirectoryStateIntent) {
            VenuePlaceLink selectedLink = ((VenueDirectoryStateIntent) intent).getVenuePlaceLink();
            VenuePlaceLink venuePlaceLinkCurrent =
                    this.mapCanvasView.getVenueLayerManager().getSelectedVenue();
            // If the intent names one venue but the manager has another, or no venue, selected,
            // the link stays null and the state is left in onShow.
            if (venuePlaceLinkCurrent != null && venuePlaceLinkCurrent.equals(selectedLink)) {
                this.venuePlaceLink = selectedLink;
            }
        }

        if (this.venuePlaceLink != null) {
            List<Level> venueLevels = this.mapCanvasView.getVenueLayerManager().getLevels(this.venuePlaceLink);
            // With null levels no new adapter is built or attached.
            if (venueLevels != null) {
                this.venueAdapter = new VenueLevelsAdapter(m_activity, venueLevels);
                // Each resume builds a new adapter, registers the observer on it and only then
                // hands it to the list.
                this.venueAdapter.registerDataSetObserver(VenueDirectoryState.this.adapterObserver);
                this.directoryView.setVenueAdapter(this.venueAdapter);
            }
        }
        VenueLayerManager venueLayerManager = this.mapCanvasView.getVenueLayerManager();
        // The manager keeps exactly one registration across repeated resumes.
        venueLayerManager.addFloorChangedListener(this.layerChangeListener);
    }

    @Override
    public void onShow(@NonNull TransitionStyle stateHost, @Nullable Class<? extends ActivityState> callerState) {
        super.onShow(stateHost, callerState);
        // Scroll and focus happen only for an accepted venue; the focus call needs
        // topBarController to have been created already.
        if (this.venuePlaceLink != null) {
            selectCurrentLevel();
            this.topBarController.requestSearchFocus();
        } else {
            // No accepted venue, so the state leaves at once.
            m_activity.popState();
        }
    }

    /**
     * Starts a search activity with a query text.
     * @param query text for the query
     */
    public final void startSearch(CharSequence query) {
        // An empty or null query, or no accepted venue, skips the search entirely.
        if (!TextUtils.isEmpty(query) && this.venuePlaceLink != null) {
            SearchResultIntent intent = new SearchResultIntent();
            intent.setStateFlags(1024);
            intent.putExtra(ContextStateIntent.SEARCH_QUERY, query.toString());
            // A null venue coordinate starts the search with no coordinate set.
            GeoCoordinate location = this.venuePlaceLink.placeData.getCoordinate();
            if (location != null) {
                intent.setCoordinate(location);
            }
            // The selected venue is cleared before the search state starts.
            this.mapCanvasView.getVenueLayerManager().setSelectedVenue(null);

            m_activity.start(intent);
        }
    }

    @Nullable
    @Override
    public TopBarView getTopBarView() {
        // Needs directoryView, so it fails if called before onCreate.
        return this.directoryView.getTopBarView();
    }

    @Nullable
    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        MapStateActivity mapActivity = this.m_mapActivity;
        // Fails fast if the map activity is absent rather than building a controller without one.
        Preconditions.checkNotNull(mapActivity);
        this.topBarController = new VenueDirectoryStateTopBarController(
                (StatefulActivity) mapActivity);
        VenueDirectoryStateTopBarController controller = this.topBarController;
        // This wiring is what routes typed text into the adapter's filter.
        controller.setTextChangeListener(VenueDirectoryState.this.topBarListener);
        return controller;
    }

    /**
     * Select current level in the list view
     */
    public final void selectCurrentLevel() {
        // Does nothing when there is no venue or no selected level.
        if (this.venuePlaceLink == null) {
            return;
        }
        // The manager, not the list, is the source of the current level.
        Level level = this.mapCanvasView.getVenueLayerManager().getSelectedLevel();

        if (level != null && this.venueAdapter != null) {
            int position = this.venueAdapter.getPosition(level);
            // A level missing from the adapter gives -1 and leaves the list selection unchanged.
            if (position != -1) {
                this.directoryView.setListViewSelection(position);
            }
        }
    }
}
