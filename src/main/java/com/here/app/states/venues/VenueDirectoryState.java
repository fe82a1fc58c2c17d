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
import com.here.android.mpa.venues3d.VenueController;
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
import com.here.mapcanvas.states.SearchResultIntent;

import lib.core.app.states.venues.VenueDirectoryTopBarController;
import com.here.app.states.venues.VenueLevelsAdapter;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import lib.core.components.states.State;
import lib.core.components.utils.Preconditions;
import lib.core.components.widget.StateHost;
import lib.core.components.widget.TopBar;
import com.here.mapcanvas.VenueLayerManager;
import lib.core.ui.StatePresenter;
import lib.core.ui.topbar.TopBarController;

import java.util.List;

/**
 * Venue directory state that allows the user to navigate between venue levels.
 */
public class VenueDirectoryState extends HereMapActivityState<HereMapOverlayView> {

    // Adapter used for showing current venue levels.
    @Nullable
    public VenueLevelsAdapter venueAdapter;
    @Nullable
    public VenueDirectoryView directoryView;
    @Nullable
    public VenuePlaceLink venuePlaceLink;
    @Nullable
    public VenueDirectoryTopBarController topBarController;
    @Nullable
    public StatePresenter venuePresenter;
    /**
     * Any level change re-syncs the list selection from the venue controller; the levels passed in
     * are not used.
     */
    @NonNull
    public final VenueLayerManager.LevelChangeListener layerChangeListener = (prevLevel, nextLevel) -> {
        selectCurrentLevel();
    };
    /**
     * Used for listening for changes to the data of {@link #venueAdapter}.
     */
    @NonNull
    public final DataSetObserver adapterObserver = new DataSetObserver() {
        // Toggles the no-results view when the adapter data changes. It is registered only on an
        // adapter created in onResume, after directoryView exists.
        @Override
        public void onChanged() {
            VenueDirectoryState.this.directoryView.setNoResultsViewVisible(VenueDirectoryState.this.venueAdapter.isEmpty());
        }
    };
    /**
     * Empty: every callback keeps the interface's default behaviour.
     */
    @NonNull
    public final VenueDirectoryTopBarController.Listener topBarListener = new VenueDirectoryTopBarController.Listener() {
    };
    @NonNull
    public final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent,
                                View view,
                                int position,
                                long id) {
            // The keyboard is hidden before any early return, so tapping any row dismisses it.
            VenueDirectoryState.this.directoryView.hideKeyboard();
            if (VenueDirectoryState.this.venueAdapter == null) {
                return;
            }
            // Level rows act as section headers and are not selectable.
            if (VenueDirectoryState.this.venueAdapter.items.get(position) instanceof Level) {
                return;
            }
            if (VenueDirectoryState.this.venuePlaceLink == null) {
                return;
            }
            // Only when started with request code 1, which VenueSpaceState.onResult expects;
            // otherwise a tap only hides the keyboard.
            if (VenueDirectoryState.this.requestCode == 1) {
                // Any row that is not a Level is taken to be a Space.
                Space space = (Space) VenueDirectoryState.this.venueAdapter.items.get(position);
                VenueSpacePlaceLink venueSpacePlaceLink = VenueSpacePlaceLink.fromVenueAndSpace(
                        VenueDirectoryState.this.m_activity,
                        VenueDirectoryState.this.venuePlaceLink.venue,
                        space);
                Intent intent = new VenueSpaceIntent(
                        VenueDirectoryState.this.venuePlaceLink, venueSpacePlaceLink);
                // put query
                String topBarSearch = VenueDirectoryState.this.topBarController.getQueryText();
                // The query travels back so the caller can store it in its own details intent.
                intent.putExtra(ContextStateIntent.SEARCH_QUERY, topBarSearch);
                // set the result and leave the state
                VenueDirectoryState.this.setResult(
                        -1,
                        intent);
                // Popping after setResult lets the state underneath receive the result.
                VenueDirectoryState.this.m_activity.popState();
            }
        }
    };
    @NonNull
    public final View.OnClickListener searchOutsideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // startSearch ignores an empty query and does nothing without a venue.
            VenueDirectoryState.this.startSearch(VenueDirectoryState.this.topBarController.getQueryText());
        }
    };
    // Matcher which should match intents that start this state.
    @NonNull
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(
            VenueDirectoryState.class) {
        @Override
        public void initialize() {
            // Intents with this action and category start this state.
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

        // The presenter is created disabled and linked back from its view.
        this.directoryView = (VenueDirectoryView) registerView(
                com.here.app.maps.R.layout.venue_directory_state_contents);
        this.directoryView.setOnItemClickListener(VenueDirectoryState.this.itemClickListener);
        this.directoryView.setSearchOutsideVenueClickListener(
                VenueDirectoryState.this.searchOutsideClickListener);
        this.venuePresenter = new StatePresenter(m_mapActivity, this);
        StatePresenter venueDirectoryPresenter = this.venuePresenter;
        venueDirectoryPresenter.view.presenter = venueDirectoryPresenter;
        venueDirectoryPresenter.enabled = false;
    }

    @Override
    public void onHide(@NonNull StateHost host, @Nullable Class<? extends State> nextState) {
        // Only marks the state hidden and hides the directory view.
        hidden = true;
        this.directoryView.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors the registration done in onResume, so no listener outlives the pause.
        VenueLayerManager venueLayerManager = this.mapCanvasView.getVenueLayerManager();
        VenueLayerManager.LevelChangeListener listener = this.layerChangeListener;
        if (venueLayerManager.levelChangeListeners.contains(listener)) {
            venueLayerManager.levelChangeListeners.remove(listener);
        }
        this.directoryView.hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // read and set current venue which is being displayed
        this.venuePlaceLink = null;
        StateIntent intent = stateIntent;
        if (intent instanceof VenueDirectoryStateIntent) {
            VenuePlaceLink selectedLink = ((VenueDirectoryStateIntent) intent).getVenuePlaceLink();
            VenuePlaceLink venuePlaceLinkCurrent =
                    this.mapCanvasView.getVenueLayerManager().selectedVenue;
            if (venuePlaceLinkCurrent != null && venuePlaceLinkCurrent.equals(selectedLink)) {
                this.venuePlaceLink = selectedLink;
            }
        }

        if (this.venuePlaceLink != null) {
            List<Level> venueLevels = this.mapCanvasView.getVenueLayerManager().getLevels(this.venuePlaceLink);
            // When getLevels returns null, no new adapter is created.
            if (venueLevels != null) {
                this.venueAdapter = new VenueLevelsAdapter(m_activity, venueLevels);
                // Each new adapter gets the observer, so an empty level list shows the no-results
                // view.
                this.venueAdapter.registerDataSetObserver(VenueDirectoryState.this.adapterObserver);
                this.directoryView.setVenueAdapter(this.venueAdapter);
            }
        }
        VenueLayerManager venueLayerManager = this.mapCanvasView.getVenueLayerManager();
        VenueLayerManager.LevelChangeListener listener = this.layerChangeListener;
        // The contains check keeps exactly one registration across repeated resumes.
        if (!venueLayerManager.levelChangeListeners.contains(listener)) {
            venueLayerManager.levelChangeListeners.add(listener);
        }
    }

    @Override
    public void onShow(@NonNull StateHost stateHost, @Nullable Class<? extends State> callerState) {
        super.onShow(stateHost, callerState);
        // Without a matching venue the directory has nothing to show and removes itself.
        if (this.venuePlaceLink != null) {
            selectCurrentLevel();
            this.topBarController.searchView.requestInputFocus();
        } else {
            m_activity.popState();
        }
    }

    /**
     * Starts a search activity with a query text.
     * @param query text for the query
     */
    public final void startSearch(CharSequence query) {
        if (!TextUtils.isEmpty(query) && this.venuePlaceLink != null) {
            SearchResultIntent intent = new SearchResultIntent();
            intent.setStateFlags(1024);
            intent.putExtra(ContextStateIntent.SEARCH_QUERY, query.toString());
            // The venue is deselected before the search starts, so results are not limited to it.
            // The search is placed at the venue's location when it has one.
            intent.putExtra(SearchResultIntent.EXTRA_OUTSIDE_VENUE, true);
            GeoCoordinate location = this.venuePlaceLink.placeData.getLocation();
            if (location != null) {
                intent.setLocation(location);
            }
            this.mapCanvasView.getVenueLayerManager().selectVenue(null);

            m_activity.start(intent);
        }
    }

    @Nullable
    @Override
    public TopBar getTopBarView() {
        return this.directoryView.getTopBarView();
    }

    @Nullable
    @Override
    public TopBarController<TopBarView> createTopBarController() {
        MapStateActivity mapActivity = this.m_mapActivity;
        // A map activity is required to build the top bar controller.
        Preconditions.checkNotNull((Object) mapActivity);
        this.topBarController = new VenueDirectoryTopBarController(
                (StatefulActivity) mapActivity);
        VenueDirectoryTopBarController controller = this.topBarController;
        controller.listener = VenueDirectoryState.this.topBarListener;
        return controller;
    }

    /**
     * Select current level in the list view
     */
    public final void selectCurrentLevel() {
        // Does nothing when there is no venue, no venue controller or no selected level.
        if (this.venuePlaceLink == null) {
            return;
        }
        VenueController controller =
                this.mapCanvasView.getVenueLayerManager().venueController;
        Level level = controller == null ? null : controller.getSelectedLevel();

        if (level != null) {
            // getPosition returns -1 when the level is not in the adapter; the selection is then
            // left unchanged.
            int position = this.venueAdapter.getPosition(level);
            if (position != -1) {
                this.directoryView.setListViewSelection(position);
            }
        }
    }
}
