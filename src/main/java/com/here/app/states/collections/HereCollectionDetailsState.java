/*
 * Shows one collection's details in a map drawer and lets the user open a place or edit the
 * collection. onStart wraps the state intent as a view intent, sets up the drawer and fills in its
 * title and count from intent extras. Show and hide toggle the place layer's visibility, and
 * resume and pause acquire and release map ownership of that layer. Editing starts a child state
 * for result with request code 257, and onResult takes back the updated model. The long-press
 * controller is given openPlaceDetails as its callback.
 */
package com.here.app.states.collections;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.states.placedetails.PlaceDetailsState;
import com.here.collections.models.CollectionModel;
import com.here.collections.states.CollectionDetailsState;
import com.here.collections.widget.CollectionDetailsDrawer;
import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.components.states.ContextStateIntent;
import com.here.components.widget.TopBarView;
import com.here.experience.contextmenu.HereContextMenuOverlay;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;

import com.here.app.collections.FetchPlaceDetailsProxy;
import com.here.components.collections.CollectionManager;
import com.here.components.states.ActivityState;
import com.here.components.widget.TransitionStyle;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.contextmenu.ObservableContextMenuLongPressController;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.ContextTopBarController;
import com.here.mapcanvas.CompassHeadingMapRotator;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapLongPressController;
import com.here.placedetails.datalayer.PlacesCache;
import com.here.utils.Preconditions;

public class HereCollectionDetailsState extends CollectionDetailsState {

    public DrawerStateBehavior drawerController;

    /**
     * Kept from createTopBarController so that onStart can pass it the view intent.
     */
    public ContextTopBarController m_topbarController;
    /**
     * Set once the state is shown coming from place details, and never reset afterwards. It makes
     * openPlaceDetails add an extra state flag.
     */
    public boolean openedFromPlaceDetails;

    public ViewCollectionDetailsStateIntent viewIntent;
    public CollectionDetailsDrawer drawer;

    public HereCollectionDetailsState(MapStateActivity activity, CollectionManager collectionService) {
        super(
                activity,
                collectionService,
                new FetchPlaceDetailsProxy(PlacesCache.getInstance(activity)));
    }

    @Nullable
    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        m_topbarController = new ContextTopBarController(m_activity);
        return m_topbarController;
    }

    @NonNull
    @Override
    public MapLongPressController createLongPressController() {
        // The superclass overlay must exist when this is called, or checkNotNull fails.
        HereContextMenuOverlay overlay = super.contextMenuOverlay;
        Preconditions.checkNotNull(overlay);
        return new ObservableContextMenuLongPressController(this, m_mapActivity,
                overlay,
                this::openPlaceDetails);
    }

    @Override
    public int getCollectionLocalId() {
        // The local id is reread from the extra on every call and is -1 when the extra is missing.
        // Before onStart sets viewIntent, the result is 0.
        if (viewIntent != null) {
            viewIntent
                    .localId = viewIntent.getIntExtra(ViewCollectionDetailsStateIntent.EXTRA_LOCAL_ID, -1);
        }
        return viewIntent == null ? 0 : viewIntent.localId;
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 257 is the request code that startEditDetails uses. The result is consumed even when
            // it was cancelled or reports no update.
            case 257:
                if (resultCode == Activity.RESULT_OK) {
                    if (data.getBooleanExtra(
                            EditCollectionDetailsStateIntent.EXTRA_COLLECTION_WAS_UPDATED, false)) {
                        // The cache is dropped whenever an update is reported. A returned model
                        // replaces the current one and skips the full reload; without one, only
                        // the cache is dropped.
                        m_fetchCollectionDetailsTask.invalidateCache();
                        CollectionModel collectionModel = data.getParcelableExtra(
                                EditCollectionDetailsStateIntent.EXTRA_COLLECTION_MODEL);
                        if (collectionModel != null) {
                            needsFullReload = false;
                            m_collectionModel = collectionModel;
                        }
                    }
                }
                return true;
            default:
                return false;
        }
    }

    @Override public void onStart() {
        // A state intent that differs from the one seen at the previous start sets skipRestore. On
        // the first start viewIntent is null, so the flag is set then too.
        if (!getStateIntent().equals(viewIntent)) {
            skipRestore = true;
        }
        ViewCollectionDetailsStateIntent intent =
                getStateIntent() instanceof ViewCollectionDetailsStateIntent
                        ? (ViewCollectionDetailsStateIntent) getStateIntent()
                        : new ViewCollectionDetailsStateIntent(getStateIntent());
        setStateIntent(intent);
        viewIntent = intent;

        super.onStart();

        // Uses the drawer as the superclass start left it.
        drawer = collectionDrawer;

        drawerController = new DrawerStateBehavior(m_mapActivity, this);
        drawerController.setDrawer(drawer);
        drawerController.setDrawerLandingState(drawer.getLandingState());
        drawerController.setAttachDrawerToMapOverlay(3);
        drawerController.startListeningState();

        viewIntent.collectionName = viewIntent.getStringExtra(ViewCollectionDetailsStateIntent.EXTRA_COLLECTION_NAME);
        drawer.setTitle(viewIntent.collectionName);

        // For example, a count of 3 gives the subtitle "3". A count of 0, a negative count or a
        // missing extra gives an empty subtitle and the empty state.
        boolean hasPlaces = true;
        viewIntent.numPlaces = viewIntent.getIntExtra(ViewCollectionDetailsStateIntent.EXTRA_NUM_PLACES, 0);
        if (viewIntent.numPlaces <= 0) {
            hasPlaces = false;
        }
        String subtitle = hasPlaces ? String.valueOf(viewIntent.numPlaces) : "";
        drawer.setHeaderSubtitle(subtitle);
        if (!hasPlaces) {
            drawer.showEmptyState();
        }

        m_topbarController.setIntent(viewIntent);
    }

    @Override public void onResume() {
        super.onResume();
        // Layer ownership is held only while resumed and released in onPause. Both steps are
        // skipped when there is no layer.
        if (placeLinkLayer != null) {
            m_mapActivity.acquireMapLayerOwnership(this, placeLinkLayer.getId());
        }
    }

    @Override public void onPause() {
        super.onPause();
        if (placeLinkLayer != null) {
            m_mapActivity.releaseMapLayerOwnership(this, placeLinkLayer.getId());
        }
    }

    @Override public void onShow(@NonNull TransitionStyle stateHost, @Nullable Class<?
            extends ActivityState> cls) {
        if (placeLinkLayer != null) {
            placeLinkLayer.setVisible(true);
        }
        // Panning to results is switched on at every show, except when arriving from place
        // details.
        m_panToResults = true;
        if (PlaceDetailsState.class.equals(cls)) {
            this.openedFromPlaceDetails = true;
            m_panToResults = false;
        }
        super.onShow(stateHost, cls);
    }

    @Override
    public void onHide(@NonNull TransitionStyle stateHost, @Nullable Class<? extends ActivityState> cls) {
        super.onHide(stateHost, cls);
        if (placeLinkLayer != null) {
            placeLinkLayer.setVisible(false);
        }
    }

    @Override
    public void startEditDetails(@NonNull CollectionModel collectionModel,
            boolean showEditDescription) {
        EditCollectionDetailsStateIntent intent =
                EditCollectionDetailsStateIntent.create(collectionModel);
        intent.putExtra(EditCollectionDetailsStateIntent.EXTRA_SHOW_EDIT_DESCRIPTION_DIALOG,
                showEditDescription);
        startEditDetails(intent);
    }

    /**
     * Resets the drawer's remembered scroll to the top before the edit state starts. A null intent
     * does nothing.
     */
    public final void startEditDetails(EditCollectionDetailsStateIntent intent) {
        if (intent != null) {
            drawer.setPrevScrollPosition(0);
            m_activity.startForResult(intent, 257);
        }
    }

    public void openPlaceDetails(@NonNull LocationPlaceLink link) {
        SearchResultSet searchResultSet;
        // A link outside the current results gets a result set of its own. A link inside them
        // reuses the results with that link selected.
        if (searchResults == null || !searchResults.links.contains(link)) {
            searchResultSet = new SearchResultSet(link);
        } else {
            searchResultSet = this.searchResults;
            searchResultSet.selectLink(link);
        }

        // Before switching, compass rotation is turned off instantly and tracking is set to free
        // mode.
        mapCanvasView.getCompassMapRotator().turnCompassOff(TransitionStyle.INSTANT,
                CompassHeadingMapRotator.ExitReason.CONTEXT_SWITCH);

        mapCanvasView.setTrackingMode(HereMap.TrackingMode.FREE_MODE);

        // Zoom levels at or below 4.0 are raised to 16.0. For example, 3.5 becomes 16.0, while 5.0
        // stays as it is.
        if (map.getZoomLevel() <= 4.0) {
            map.setZoomLevel(16.0);
        }
        PlaceDetailsIntent intent = new PlaceDetailsIntent();
        intent.setResultSet(searchResultSet);
        if (placeLinkLayer != null) {
            intent.putExtra(PlaceDetailsIntent.EXTRA_MAP_LAYER_ID, placeLinkLayer.getId());
        }

        // The collection name is reread from the extra and passed on as the context title.
        viewIntent.collectionName = viewIntent.getStringExtra(ViewCollectionDetailsStateIntent.EXTRA_COLLECTION_NAME);

        intent.putExtra(ContextStateIntent.CONTEXT_TITLE, viewIntent.collectionName);

        // Adds an extra state flag when this state was shown coming from place details.
        if (this.openedFromPlaceDetails) {
            intent.addStateFlags(4096);
        }
        m_mapActivity.start(intent);
    }

}
