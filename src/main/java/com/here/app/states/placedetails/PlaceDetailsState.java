/*
 * Shows place details for the place link carried in a PlaceDetailsIntent and decides when map
 * interaction should close the state. When the intent asks for a query, onShow fetches the place
 * and shows a progress dialog until the reply arrives. It then stores the result as a one-entry
 * SearchResultSet in the field, the presenter and the intent. A map tap schedules popStateRunnable
 * after 100 ms, and a venue tap within that delay cancels it and opens the venue instead. The
 * venue listeners are installed in onResume and removed in onPause, so they act only while the
 * state is resumed.
 */
package com.here.app.states.placedetails;

import android.content.Intent;
import android.graphics.PointF;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.venues3d.DeselectionSource;
import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.components.states.ActivityState;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.contextmenu.ContextMenuAnalyticsLogger;
import com.here.experience.venues.VenueIntent;
import com.here.experience.venues.VenueSelectionDefaultListener;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapLongPressController;
import com.here.mapcanvas.VenueLayerManager;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;
import com.here.placedetails.PlaceDetailsContainer;

import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.utils.Preconditions;
import com.here.components.widget.DrawerState;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SimpleTopBarController;
import com.here.placedetails.datalayer.PlaceDetailsRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Show place details for a place provided in the intent,
 */
public class PlaceDetailsState extends PlaceDetailsBaseState {
    /**
     * Routes intents carrying the PLACE_DETAILS action and the MAPS category to this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(PlaceDetailsState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.PLACE_DETAILS");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    public static final String TAG = PlaceDetailsState.class.getSimpleName();

    /**
     * Set when onShow opens the loading dialog and cleared whenever that dialog is dismissed, so
     * the dialog is not shown twice while it is up, and back or completion only dismiss dialogs
     * while the flag is set.
     */
    public boolean progressDialogShowing;

    /**
     * Posted by onTapEvent to close the state. With no results or no result set it pops one state,
     * or two when a secondary state is showing. With results it pops the same way when the set
     * holds exactly one link and that link is the active one. Otherwise it pops a single state,
     * and only when the drawer is collapsed, so an expanded drawer keeps the details open.
     */
    @NonNull
    public final Runnable popStateRunnable = new Runnable() {
        @Override
        public void run() {
            LocationPlaceLink selectedLocationPlaceLink = presenter.getActivePlaceLink();
            // Example: with showingSecondaryState true this gives 2, so the secondary state is
            // removed together with this one.
            int statesToPop = showingSecondaryState ? 2 : 1;
            SearchResultSet resultSet = getResultSet();
            boolean stopProcessing = true;

            if (!presenter.hasResults() || resultSet == null) {
                m_mapActivity.popState(statesToPop);
            } else {
                ArrayList<LocationPlaceLink> listLocationPlaceLink = resultSet.links;
                // Example: a set of three links fails the size test and falls through to the
                // drawer check, while a set of one link pops only if that link is the active one.
                if (listLocationPlaceLink.size() != 1 ||
                    listLocationPlaceLink.indexOf(selectedLocationPlaceLink) == -1 ||
                    presenter.getActivePlaceLink() != selectedLocationPlaceLink) {
                    stopProcessing = false;
                } else {
                    m_mapActivity.popState(statesToPop);
                }
            }

            // Each branch above that popped leaves stopProcessing true, so the drawer check below
            // runs only in the fall-through case.
            if (stopProcessing) {
                return;
            }

            // don't pop the state, if the place details drawer is expanded.
            PlaceDetailsContainer drawer = getDrawer();
            if(drawer.getState() == DrawerState.COLLAPSED){
                m_activity.popState();
            }
        }
    };

    /**
     * Created in the constructor because it needs the activity; it is added to the venue layer in
     * onResume and removed in onPause.
     */
    @NonNull
    public final VenueSelectionDefaultListener venueLayerListener;

    /**
     * Tap listener set on the venue layer while the state is resumed; it handles taps only, and
     * untaps do nothing.
     */
    @NonNull
    public final VenueLayerManager.VenueTappedListener venueSelectionListener = new VenueLayerManager.VenueTappedListener() {
        @Override
        public void onVenueTapped(@NonNull final VenuePlaceLink link, final PointF point) {
            // A venue was selected: cancel the pending pop and open the venue instead.
            getCanvasView(PlaceDetailsState.this).removeCallbacks(popStateRunnable);

            // The work is posted to the canvas view rather than run inside the callback; there the
            // tap point is converted to a map coordinate, which must not be null.
            PlaceDetailsState.this.mapCanvasView.post(new Runnable() {
                @Override
                public void run() {
                    MapCanvasView mapCanvasView = getMapStateActivity(PlaceDetailsState.this).getMapCanvasView();
                    GeoCoordinate tappedLocationCoordinate = mapCanvasView.getMap().pixelToGeo(point);
                    VenueIntent intent = new VenueIntent(link);
                    intent.setTappedCoordinate(Preconditions.checkNotNull(tappedLocationCoordinate));

                    // A verified active place adds an extra state flag to the venue intent.
                    if (PlaceDetailsState.this.presenter.getActivePlaceLink().verified) {
                        intent.addStateFlags(8192);
                    }

                    PlaceDetailsState.this.m_activity.start(intent);
                }
            });
        }

        @Override
        public void onVenueUntapped(@NonNull VenuePlaceLink link, DeselectionSource source) {
        }
    };

    public PlaceDetailsState(@NonNull MapStateActivity activity) {
        super(activity);

        this.venueLayerListener = new VenueSelectionDefaultListener(activity);
    }

    /**
     * Static accessors used by the anonymous listeners above to reach the state's map canvas and
     * activity.
     */
    public static MapCanvasView getCanvasView(PlaceDetailsState state) {
        return state.mapCanvasView;
    }

    public static MapStateActivity getMapStateActivity(PlaceDetailsState state) {
        return state.m_mapActivity;
    }

    @Override
    @NonNull
    public MapLongPressController createLongPressController() {
        // The long-press controller needs the context menu overlay, so this fails fast if the
        // overlay has not been set yet.
        Preconditions.checkNotNull(contextMenuOverlay);
        return new PlaceDetailsContextMenuLongPressController(this, m_mapActivity, contextMenuOverlay, new ContextMenuAnalyticsLogger());
    }

    @Override
    @Nullable
    public BaseTopBarController<TopBarView> createTopBarController() {
        // An intent with a selected index (any value but -1) gets a plain top bar with an empty
        // title; otherwise the base state's bar is used.
        if (getPlaceDetailsIntent().getSelectedIndex() != -1) {
            return new SimpleTopBarController(this.m_activity, "");
        } else {
            return super.createTopBarController();
        }

    }

    @Override
    public boolean onBackPressed() {
        // Back first closes the loading dialog if it is up, then lets the base state handle the
        // press as usual.
        if (this.progressDialogShowing) {
            this.progressDialogShowing = false;
            m_activity.getDialogManager().dismissDialogs();
        }

        return super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        MapCanvasView mapCanvasView = this.mapCanvasView;
        // Undoes both registrations from onResume, so venue taps do not reach this state while it
        // is paused.
        mapCanvasView.getVenueLayerManager().removeVenueSelectionListener(this.venueLayerListener);
        mapCanvasView.getVenueLayerManager().setOnTapListener(null);
    }

    @Override
    public boolean onResult(final int requestCode, final int resultCode, Intent data) {
        // Only result code 2 with a PlaceDetailsIntent that holds a place link is handled. That
        // place becomes active in both the presenter and the result set, and the result is
        // reported as consumed.
        if (resultCode != 2) {
            return false;
        } else {
            if (data instanceof PlaceDetailsIntent) {
                LocationPlaceLink place = ((PlaceDetailsIntent)data).getPlaceLink();
                if (place == null) {
                    return false;
                }

                this.presenter.setActivePlaceLink(place);
                this.resultSet.selectLink(place);
                return true;
            }

            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MapCanvasView mapCanvasView = this.mapCanvasView;
        mapCanvasView.getVenueLayerManager().addVenueSelectionListener(this.venueLayerListener);
        mapCanvasView.getVenueLayerManager().setOnTapListener(venueSelectionListener);
    }

    @Override
    public void onShow(@NonNull TransitionStyle previousStateHost, @Nullable Class<? extends ActivityState> previousStateClass) {
        super.onShow(previousStateHost, previousStateClass);

        Intent intent = this.getPlaceDetailsIntent();
        // Only intents flagged as needing a query start the fetch below; when the extra is absent,
        // the default false skips it.
        boolean booleanExtra = intent.getBooleanExtra(PlaceDetailsIntent.INTENT_EXTRA_QUERY_REQUIRED, false);

        if (booleanExtra) {
            if (!this.progressDialogShowing) {
                this.progressDialogShowing = true;

                m_activity.getDialogManager().showProgressDialog(
                        m_activity.getString(com.here.app.maps.R.string.app_progressLoadingPlace), dialog -> {
                        });
            }

            // get the location place link
            final LocationPlaceLink link = getPlaceDetailsIntent().getPlaceLink();
            // A query-required intent must carry a place link, because the request is built from
            // it.
            Preconditions.checkNotNull(link);
            m_placeDetailsQuery.fetch(new PlaceDetailsRequest(link))
                    .onComplete((request, response) -> {
                        dismissProgressDialog();

                        // try to set the place details
                        LocationPlaceLink resultPlace = link;
                        // On an error code or a missing place, the original link from the intent
                        // is kept and the failure is logged, so the state still gets a result set.
                        if (response.getErrorCode() == ErrorCode.NONE
                                && response.getPlaceLink() != null) {
                            resultPlace = response.getPlaceLink();
                        } else {
                            Log.e(TAG, String.format("request failed: errorCode=%s, request=%s",
                                    response.getErrorCode(), request));
                        }

                        // The same one-entry set is stored in the field, the presenter and the
                        // intent, so all three refer to the shown place.
                        SearchResultSet set = new SearchResultSet(resultPlace);
                        resultSet = set;
                        presenter.setResultSet(set);
                        getPlaceDetailsIntent().setResultSet(set);
                    });
        }
    }

    @Override
    public boolean onTapEvent(PointF point) {
        // If the drawer is expanded, the first tap collapses it and the next tap
        // schedules the state to be popped.
        boolean statusHandled = collapseExpandedDrawer();

        if (statusHandled) {
            return true;
        }
        // Removing first means repeated taps restart the 100 ms delay instead of queueing several
        // pops. Returning false leaves the tap unconsumed.
        mapCanvasView.removeCallbacks(popStateRunnable);
        mapCanvasView.postDelayed(popStateRunnable, 100L);
        return false;
    }

    /**
     * Dismisses dialogs only while the loading flag is set, so a completion that arrives after
     * back has already closed the dialog does nothing.
     */
    public void dismissProgressDialog() {
        if (!this.progressDialogShowing) {
            return;
        }

        this.progressDialogShowing = false;
        m_activity.getDialogManager().dismissDialogs();
    }

    /**
     * Returns true only when it had to collapse an expanded drawer, which onTapEvent and
     * onMapObjectsSelected treat as the event being consumed.
     */
    public final boolean collapseExpandedDrawer() {
        PlaceDetailsContainer drawer = this.getDrawer();
        if (drawer.getState() == DrawerState.EXPANDED) {
            drawer.setState(DrawerState.COLLAPSED, TransitionStyle.ANIMATED);
            return true;
        }
        return false;
    }

    @Override
    public boolean onMapObjectsSelected(@NonNull List<MapObjectView<?>> mapObjects) {
        // An expanded drawer is collapsed first and the selection is consumed.
        if (collapseExpandedDrawer()) {
            return true;
        }
        return super.onMapObjectsSelected(mapObjects);
    }

    @Override
    public void onTrafficEventSelected(@NonNull List<MapObjectView<?>> mapObject2List) {
        ActivityState currentState = m_mapActivity.getCurrentState();
        // A traffic event selected while a verified place is shown first pops this state, then the
        // base handling runs.
        if (currentState != null && getPlaceLink().verified) {
            m_activity.popState();
        }

        super.onTrafficEventSelected(mapObject2List);
    }

    @Override
    public void onStart(){
        // Both the place details intent and the map view configuration must be present once the
        // state starts.
        super.onStart();
        PlaceDetailsIntent stateIntent = getPlaceDetailsIntent();
        Preconditions.checkNotNull(stateIntent);
        Preconditions.checkNotNull(getMapViewConfiguration());
    }
}
