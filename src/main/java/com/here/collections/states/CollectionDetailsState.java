package com.here.collections.states;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.app.maps.R;
import com.here.app.states.collections.EditCollectionDetailsStateIntent;
import com.here.app.states.collections.HereCollectionDetailsState;
import com.here.collections.models.CollectedPlaceModel;
import com.here.collections.models.CollectionModel;
import com.here.collections.widget.CollectionDetailsDrawer;
import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.favoritePlace;

import com.here.components.location.AddressFormatter;

import app.core.collections.adapters.EditPlacesAdapter;
import app.core.collections.adapters.PlaceDataSource;
import app.core.collections.dialogs.PlaceDialogs;
import com.here.collections.utils.FetchCollectionDetailsTask;
import app.core.components.analytics.CollapsedEvent;
import app.core.components.analytics.FullscreenEvent;
import app.core.components.analytics.MapEvent;
import app.core.components.analytics.ViewModeEvent;
import app.core.components.data.CollectionService;
import app.core.components.drawer.Drawer;
import app.core.components.drawer.DrawerListener;
import app.core.components.drawer.DrawerListenerAdapter;
import app.core.components.drawer.DrawerPosition;
import com.here.components.widget.DrawerState;
import app.core.components.drawer.DrawerTransition;
import app.core.components.drawer.StateHost;
import app.core.components.geo.CoordinateSerializer;
import app.core.components.session.Subscription;
import app.core.components.session.SubscriptionManager;
import app.core.components.sharing.ShareUtils;
import app.core.components.states.ActivityIntentMatcher;
import app.core.components.states.IntentMatcher;
import app.core.components.states.State;
import com.here.components.states.StateBundle;
import app.core.main.places.FavoritePlaceStore;
import app.core.mapcanvas.MapEngine2;
import app.core.mapcanvas.objects.MapObjectItem;
import app.core.mapcanvas.transitions.TransitionReason;
import app.core.venues.layers.VenueLayerListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Abstract Collection details screen state.
 */
public abstract class CollectionDetailsState extends HereMapActivityState<HereMapOverlayView>
        implements FetchCollectionDetailsTask.Callback, AdapterView.OnItemClickListener,
        View.OnClickListener, CollectionService.CollectionsListener {

    @NonNull
    public final EditPlacesAdapter placesAdapter;
    @NonNull
    public final PlaceDataSource placeStore;
    @NonNull
    public final MapCanvasView mapCanvas;
    public static final IntentMatcher MATCHER = new ActivityIntentMatcher(CollectionDetailsState.class) {
        /** {@inheritDoc} */
        @Override
        public void configure() {
            final String action = "com.here.intent.action.COLLECTIONS_VIEW";
            addAction(action);
            addCategories("com.here.intent.category.MAPS", "com.here.intent.category.COLLECTIONS");
        }
    };

    public static final String logTag = CollectionDetailsState.class.getSimpleName();
    public static final String className = CollectionDetailsState.class.getName();

    /**
     * Keys are prefixed with the class name so they do not clash with other entries in the shared
     * bundle.
     */
    public static final String listPositionKey = className + ".LIST_POSITION";
    public static final String collectionModelKey = className + ".COLLECTION_MODEL";
    public static final String previousPositionKey = className + ".PREVIOUS_POSITION";
    public static final String previousZoomLevelKey = className + ".PREVIOUS_ZOOM_LEVEL";

    public final List<CollectedPlaceModel> collectedPlaces;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final FetchCollectionDetailsTask m_fetchCollectionDetailsTask =
            new FetchCollectionDetailsTask();
    @NonNull
    public final View.OnClickListener m_popDrawerAction =
            v -> m_activity.popState();
    public CollectionDetailsDrawer collectionDrawer;
    @Nullable
    public Subscription sessionHandle;
    @NonNull
    public final VenueLayerListener venueLayerListener;
    public double savedZoomLevel;
    @Nullable
    public GeoCoordinate savedCenter;
    /**
     * Last loaded collection id.
     */
    public int currentCollectionId = 0;
    /**
     * When true, the next load runs the full fetch task instead of only rebuilding place links.
     */
    public boolean needsFullReload = true;
    /**
     * Search results, if any.
     */
    @Nullable
    public SearchResultSet searchResults;
    @Nullable
    public Runnable pendingLoadRunnable;
    public boolean skipRestore;
    @Nullable
    public CollectionModel m_collectionModel;
    public boolean m_panToResults = true;
    /**
     * If true, will restore previous map state.
     */
    public boolean shouldRestoreMapView = true;
    /**
     * Logs drawer view mode changes and, on a change from fullscreen to collapsed, pans the map to
     * the results.
     */
    public final DrawerListener drawerStateListener = new DrawerListenerAdapter() {
        public DrawerState startState = null;
        public Float offset = null;

        @Override
        public void onDragStarted(@NonNull final Drawer drawer) {
            startState = drawer.getState();
            offset = null;
        }

        @Override
        public void onDrag(@NonNull Drawer drawer, float percentExpanded) {

            offset = percentExpanded;
        }

        @Override
        public void onStateChanged(@NonNull Drawer drawer, @NonNull DrawerTransition transition) {
            final DrawerState fromState = transition.fromState;
            final DrawerState toState = transition.toState;
            // A drag is logged as collapse or fullscreen only if onDragStarted and onDrag both
            // ran, the state actually changed, and the last drag offset maps to the same drawer
            // position as the target state.
            if (startState != null && offset != null) {
                DrawerPosition previousPos = collectionDrawer.getPositionForOffset(offset);
                if (previousPos != null && startState != toState) {
                    DrawerPosition currentPos = drawer.getPosition(toState);
                    if (currentPos != null && currentPos.equals(previousPos)) {
                        MapEvent event;
                        if (toState == DrawerState.COLLAPSED) {
                            // Once the user collapses the drawer onto the map, the viewport seen
                            // on entry is no longer restored in onDestroy.
                            shouldRestoreMapView = false;
                            event = new CollapsedEvent();
                            AddressFormatter.logEvent(event);
                        } else if (toState == DrawerState.FULLSCREEN) {
                            event = new FullscreenEvent();
                            AddressFormatter.logEvent(event);
                        }
                    }
                }
            }
            // Drag tracking is reset after every state change so that a later programmatic
            // transition is not counted as the end of an earlier drag.
            startState = null;
            offset = null;

            if (fromState != DrawerState.FULLSCREEN && toState == DrawerState.FULLSCREEN) {
                AddressFormatter.logEvent(new ViewModeEvent(ViewModeEvent.Mode.LISTVIEW));
            } else if (fromState == DrawerState.FULLSCREEN && toState == DrawerState.COLLAPSED) {
                shouldRestoreMapView = false;
                AddressFormatter.logEvent(new ViewModeEvent(ViewModeEvent.Mode.MAPVIEW));
                if (m_panToResults) {
                    // Rotation is reset instantly and tracking switched to free mode before
                    // zooming, so the zoom to the markers is not undone by tracking.
                    mapCanvas.getCompassMapRotator().reset(
                            StateHost.INSTANT, TransitionReason.CONTEXT_SWITCH);
                    mapCanvas.setTrackingMode(MapEngine2.TrackingMode.FREE_MODE);
                    // Pan to the results shown on the map
                    final HereCollectionDetailsState state =
                            (HereCollectionDetailsState) CollectionDetailsState.this;
                    final Collection<MapObjectItem> mapObjects =
                            state.layerOwner.getMapObjects();
                    // zoomTo is skipped when there are no markers on the map.
                    if (!mapObjects.isEmpty()) {
                        state.layerOwner.zoomTo(mapObjects);
                    }
                }
            }
        }
    };
    /**
     * Rebuilds the markers from the cached model; it must run on a worker thread.
     */
    public final Runnable loadPlacesRunnable = new Runnable() {
        @Override
        public void run() {
            // The field is read once into a local so that a concurrent reset of m_collectionModel
            // cannot null it between the check and the use.
            final CollectionModel collectionModel = m_collectionModel;
            if (collectionModel == null) {
                return;
            }
            final List<LocationPlaceLink> placeLinks = createLocationPlaceLinks(collectionModel);
            // Links are built off the main thread, but showing them touches views, so the result
            // is posted back to the main looper.
            mainHandler.post(() -> showPlaceLinks(CollectionDetailsState.this, placeLinks));
        }
    };
    public final long loadDelayMs;

    public final CollectionService collectionManager;

    /**
     * @param placeStore
     *     Place store.
     */
    public CollectionDetailsState(
            @NonNull final MapStateActivity activity,
            final CollectionService collectionManager,
            @NonNull final PlaceDataSource placeStore) {
        super(activity);

        this.collectionManager = collectionManager;
        this.placeStore = placeStore;
        this.collectedPlaces = new ArrayList<>(0);
        this.placesAdapter = new EditPlacesAdapter(activity, collectedPlaces, this.placeStore);
        this.placesAdapter.showDistance = false;
        this.loadDelayMs = AddressFormatter.getLoadDelay(m_activity);
        mapCanvas = mapCanvasView;
        // The viewport at construction is what onDestroy restores unless the user has moved to the
        // map.
        savedZoomLevel = mapCanvas.getMap().getZoomLevel();
        savedCenter = mapCanvas.getMap().getCenter();
        venueLayerListener = new VenueLayerListener(activity);
    }

    /**
     * Creates list of LocationPlaceLink corresponding to the given collected places
     *
     * @param collectionModel
     *     A collection
     *
     * @return List of LocationPlaceLink, never null
     */
    @WorkerThread
    @NonNull
    public List<LocationPlaceLink> createLocationPlaceLinks(
            @NonNull final CollectionModel collectionModel) {
        final List<LocationPlaceLink> placeLinks = new ArrayList<>();
        List<CollectedPlaceModel> collectedPlaceModels = collectionModel.getPlaces();
        // Places without a place link are skipped, so the result can be shorter than the
        // collection; order is kept.
        if (collectedPlaceModels.size() > 0) {
            for (CollectedPlaceModel placeModel : collectedPlaceModels) {
                LocationPlaceLink placeLink = placeModel.getPlaceLink(m_activity);
                if (placeLink != null) {
                    placeLinks.add(placeLink);
                }
            }
        }
        return placeLinks;
    }

    /**
     * Loads collection details
     */
    public final void loadCollectionDetails() {
        if (m_collectionModel == null) {
            final int collectionId = getCollectionLocalId();
            // -1 stands for the virtual collection of unsorted places
            if (collectionId <= 0 && collectionId != -1) {
                Log.e(logTag, "onShow(): Error! No valid collection local id found!");
                m_activity.popState();
            } else {
                if (currentCollectionId != collectionId) {
                    currentCollectionId = collectionId;
                    m_fetchCollectionDetailsTask.collectionLocalId = collectionId;
                }
                // The delay is always at least 1 ms, even when the configured load delay is 0; a
                // load delay of 300 ms gives 301 ms.
                final long delay = loadDelayMs + 1;
                // The runnable clears its own reference before starting the fetch, so a non-null
                // pendingLoadRunnable always means a load is still queued, and onPause only
                // cancels loads that have not run.
                pendingLoadRunnable = () -> {
                    pendingLoadRunnable = null;
                    m_fetchCollectionDetailsTask.start(m_activity);
                };
                m_activity.postDelayed(pendingLoadRunnable, delay);
            }
        } else {
            final int collectionId = m_collectionModel.backingCollection.localId;
            if (currentCollectionId != collectionId) {
                currentCollectionId = collectionId;
                m_fetchCollectionDetailsTask.collectionLocalId = collectionId;
            }
            processListData(m_collectionModel);
            // With a cached model and no full reload required, only the place links are rebuilt on
            // the shared thread pool; otherwise the fetch task runs again.
            if (!needsFullReload) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(loadPlacesRunnable);
            } else {
                m_fetchCollectionDetailsTask.start(m_activity);
            }
        }
    }

    /**
     * @return The local collection ID, or -1 for the unsorted places.
     */
    public abstract int getCollectionLocalId();

    /**
     * Returns the place at a list position, or null past the end.
     */
    public CollectedPlaceModel getItemAtPosition(final int position) {
        // Only the upper bound is checked: positions at or past the end return null, and callers
        // must not pass a negative position.
        if (position < collectedPlaces.size()) {
            return collectedPlaces.get(position);
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();

        if (id == R.id.toggle_edit_mode_button) {
            final HereCollectionDetailsState state = (HereCollectionDetailsState) this;
            final CollectionModel collectionModel = state.m_collectionModel;
            if (collectionModel != null) {
                state.startEditDetails(EditCollectionDetailsStateIntent.create(collectionModel));
            }
        } else if (id == R.id.collection_description) {
            // The description click acts only when there is no collection manager or the current
            // description is empty; if a model has a description, or there is no model while a
            // manager exists, the click is ignored.
            final boolean isCreateDescription =
                    collectionManager == null
                            || (m_collectionModel != null
                            && TextUtils.isEmpty(m_collectionModel.getDescription()));

            if (!isCreateDescription) {
                return;
            }

            final HereCollectionDetailsState state = (HereCollectionDetailsState) this;
            final EditCollectionDetailsStateIntent intent =
                    EditCollectionDetailsStateIntent.create(state.m_collectionModel);
            intent.showEditDescription = true;
            // The request to show the description dialog is set both on the intent field and as an
            // extra.
            intent.putExtra(EditCollectionDetailsStateIntent.EXTRA_SHOW_EDIT_DESCRIPTION_DIALOG, true);
            state.startEditDetails(intent);
        } else if (id == R.id.place_thumbnail_image) {
            // Handle place actions
            final Integer position =
                    (Integer) view.getTag(R.id.collection_details_list_item_key_position);
            final CollectedPlaceModel collectedPlace =
                    position == null ? null : getItemAtPosition(position);
            if (collectedPlace != null) {
                final CollectedPlaceModel placeModel = collectedPlaces.get(position);
                // Show a toast as actions aren't currently implemented
                Toast.makeText(((HereCollectionDetailsState)this).m_activity, "Not implemented yet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem menuItem) {
        final AdapterView.AdapterContextMenuInfo info =
                (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();

        // A missing menu info is handled the same way as a position with no place.
        final CollectedPlaceModel collectedPlaceModel = info == null ? null : getItemAtPosition(info.position);
        if (collectedPlaceModel == null) {
            Log.e(logTag, "onContextItemSelected(): ERROR! Context item clicked but place model"
                    + " is null!");
            super.onContextItemSelected(menuItem);
            return false;
        }

        if (menuItem.getItemId() == R.id.get_directions_button) {
            final LocationPlaceLink placeLink = collectedPlaceModel.getPlaceLink(m_activity);
            if (placeLink != null) {
                final State state = (HereCollectionDetailsState) this;
                final GetDirectionsIntent intent = new GetDirectionsIntent();
                intent.putExtra(GetDirectionsIntent.startRoutingOnShowExtra, true);
                intent.destinationPlaceLink = placeLink;
                intent.putExtra("com.here.intent.extra.PLACE_LINK", placeLink);
                state.m_activity.start(intent);
                return true;
            }
        } else if (menuItem.getItemId() == R.id.share_button) {
            final State state = (HereCollectionDetailsState) this;
            final LocationPlaceLink placeLink = collectedPlaceModel.getPlaceLink(state.m_activity);
            if (placeLink != null) {
                ShareUtils.sharePlace(placeLink, null, state.m_activity);
            }
            return true;
        } else if (menuItem.getItemId() == R.id.move_to_collection_button) {
            final LocationPlaceLink placeLink = collectedPlaceModel.getPlaceLink(m_activity);
            if (placeLink != null) {
                Bundle data = new Bundle();
                // Marks the picker request as coming from an unsorted place.
                data.putBoolean("UnsortedPlace", true);
                PlaceDialogs.showCollectionPicker(getFragmentManager(), placeLink, data, null);
                return true;
            }
        } else if (menuItem.getItemId() == R.id.remove_from_collection_button) {
            final LocationPlaceLink placeLink = collectedPlaceModel.getPlaceLink(m_activity);
            // With no place link there is nothing to remove, but the menu event is still consumed.
            if (placeLink == null) {
                return true;
            }
            // Show progress while saving
            m_activity.getDialogManager().showProgressDialog(getResources().getString(R.string.col_saving_changes), null);
            // The collection service is loaded before the removal; a successful removal reloads
            // this screen and refreshes the service.
            collectionManager.ensureLoaded(ok -> collectionManager.removeFromCollection(placeLink.favorite, result -> {
                if (result == CollectionService.ServiceResult.OK) {
                    reloadCollectionDetails();
                    collectionManager.refresh((CollectionService.CollectionsCallback) null, 15);

                }
                // The progress dialog is dismissed whatever the result, on the UI thread because
                // this callback can arrive off it.
                m_activity.runOnUiThread(() -> m_activity.getDialogManager().dismissProgressDialog());
            }));
            return true;
        } else {
            return true;
        }
        // Reached only when get directions or move to collection found no place link; the event is
        // still consumed.
        Log.e(logTag, "onContextItemSelected(): ERROR! Get directions clicked but place link is null!");
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        overlayViewId = R.layout.map_overlay_buttons;
        collectionDrawer = (CollectionDetailsDrawer) ((HereCollectionDetailsState) this)
                .registerView(R.layout.simple_collection_details_drawer);
    }

    @Override
    public void onDestroy() {
        // The selection helper is detached before the session is released.
        if (sessionHandle != null) {
            placesAdapter.selectionHelper.setSession(null);
            ((SubscriptionManager) sessionHandle).release();
            sessionHandle = null;
        }

        // Only clear the map objects while the map is available
        if (mapCanvasView.isMapAvailable()) {
            final HereCollectionDetailsState state = (HereCollectionDetailsState) this;
            state.layerOwner.clear();
            state.layerOwner.setPlaceLinks(null);
            // The entry viewport is restored only if neither a collapse nor a place selection has
            // cleared shouldRestoreMapView.
            if (shouldRestoreMapView && savedCenter != null && mapCanvasView.isMapAvailable()) {
                mapCanvas.getMap().setZoomLevel(savedZoomLevel, Map.Animation.NONE);
                mapCanvas.getMap().setCenter(savedCenter, Map.Animation.NONE);
            }
            if (searchResults != null) {
                searchResults.links.clear();
                searchResults = null;
            }
        }
        finished = true;
    }

    @Override
    public void onItemClick(
            @NonNull AdapterView<?> parent, @NonNull View view, int position, long id) {
        final CollectedPlaceModel collectedPlaceModel = collectionDrawer.getPlaceAt(position);
        if (collectedPlaceModel != null) {
            final LocationPlaceLink placeLink = collectedPlaceModel.getPlaceLink(m_activity);
            if (placeLink != null) {
                // Opening a place keeps the current map viewport and list scroll position for the
                // return trip.
                shouldRestoreMapView = false;
                collectionDrawer.setResetScrollPositionOnCollapse(false);
                if (searchResults != null) {
                    int resultPosition = placesAdapter.getPosition(collectedPlaceModel);
                    searchResults.setSelectedIndex(resultPosition);
                }
                collectionDrawer.saveListPosition();
                ((HereCollectionDetailsState)this).openPlaceDetails(placeLink);
            }
        } else {
            Log.w(logTag, String.format(
                    "onItemClick(%d): Triggered for non-place. id = %d",
                    position,
                    id));
        }
    }

    /**
     * @param placeLink
     *     Selected place link.
     */
    @Override
    public void onMapPlaceLinkSelected(@NonNull final LocationPlaceLink placeLink) {
        ((HereCollectionDetailsState)this).openPlaceDetails(placeLink);
    }

    @Override
    public void onPause() {
        // Everything registered in onResume is undone here so that no callback reaches the paused
        // state.
        collectionManager.listeners.remove(this);

        for (CollectedPlaceModel model : collectedPlaces) {

            // A pendingRequestTime of 0 means no request is outstanding; it is reset so the same
            // request is not cancelled twice.
            if (model.pendingRequestTime > 0) {
                ((FavoritePlaceStore) placeStore).cancelRequest(model.pendingRequestTime);
                model.pendingRequestTime = 0;
            }
            model.pendingCallback = null;
        }

        if (pendingLoadRunnable != null) {
            m_activity.removeCallbacks(pendingLoadRunnable);
            pendingLoadRunnable = null;
        }

        if (m_fetchCollectionDetailsTask.collectionTask != null
                || m_fetchCollectionDetailsTask.detailsTask != null) {
            if (m_fetchCollectionDetailsTask.collectionTask != null) {
                // Both fetch stages are cancelled with interruption allowed.
                m_fetchCollectionDetailsTask.collectionTask.cancel(true);
            }
            if (m_fetchCollectionDetailsTask.detailsTask != null) {
                m_fetchCollectionDetailsTask.detailsTask.cancel(true);
            }
        }

        placesAdapter.selectionHelper.selectionMode = false;
        collectionDrawer.setResetScrollPositionOnCollapse(false);

        // After a pause the next load always runs the full fetch instead of reusing the cached
        // model.
        needsFullReload = true;
        placesAdapter.selectionHelper.setSession(null);

        m_fetchCollectionDetailsTask.callback = null;
        collectionDrawer.removeDrawerListener(drawerStateListener);
        collectionDrawer.setOnItemClickListener(null);
        collectionDrawer.setEditButtonOnClickListener(null);
        placesAdapter.actionListener = null;
        collectionDrawer.setEmptyViewButtonOnClickListener(null);
        ((FavoritePlaceStore) placeStore).requestQueue.stop();
        mapCanvasView.getVenueLayerManager().removeVenueListener(venueLayerListener);
        mapCanvasView.getVenueLayerManager().venueCallback = null;
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle bundle) {
        super.onRestoreInstanceState(bundle);
        // skipRestore suppresses exactly one restore and then clears itself.
        if (skipRestore) {
            skipRestore = false;
            return;
        }

        // Keys read here must match those written in onSaveInstanceState.
        final Integer prevPosition = (Integer) bundle.get(listPositionKey);
        if (prevPosition != null) {
            collectionDrawer.setPrevScrollPosition(prevPosition);
        }
        m_collectionModel = (CollectionModel) bundle.bundle.getParcelable(collectionModelKey);
        final double[] prevCoordinate = bundle.bundle.getDoubleArray(previousPositionKey);
        if (prevCoordinate != null) {
            savedCenter = CoordinateSerializer.fromArray(prevCoordinate);
        }
        savedZoomLevel = bundle.bundle.getDouble(previousZoomLevelKey);
    }

    @Override
    public void onResume() {
        // The guard prevents double registration, so each service event is handled once.
        if (!collectionManager.listeners.contains(this)) {
            collectionManager.listeners.add(this);
        }

        // The fetch is started on every resume.
        m_fetchCollectionDetailsTask.start(m_activity);
        placesAdapter.selectionHelper.setSession(sessionHandle);
        placesAdapter.prepare();
        placesAdapter.refresh();

        collectionDrawer.addDrawerListener(drawerStateListener);
        collectionDrawer.setListAdapter(placesAdapter);
        collectionDrawer.setOnItemClickListener(this);
        collectionDrawer.setEditButtonOnClickListener(this);
        collectionDrawer.setEmptyViewButtonOnClickListener(m_popDrawerAction);

        m_fetchCollectionDetailsTask.callback = this;
        placesAdapter.actionListener = this;
        ((FavoritePlaceStore) placeStore).requestQueue.start();
        mapCanvasView.getVenueLayerManager().addVenueListener(venueLayerListener);
        mapCanvasView.getVenueLayerManager().venueCallback = venueLayerListener;
        mapCanvasView.setPositionIndicator(MapCanvasView.PositionIndicatorType.DOT);

        // The heading indicator is shown only while the compass rotator is off.
        if (!mapCanvasView.getCompassMapRotator().isEnabled()) {
            mapCanvasView.setPositionHeadingIndicator(true);
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle bundle) {
        super.onSaveInstanceState(bundle);
        final int position = collectionDrawer.getPreviousScrollPosition();
        bundle.put(listPositionKey, position);
        if (m_collectionModel != null) {
            bundle.bundle.putParcelable(collectionModelKey, m_collectionModel);
        }
        if (savedCenter != null) {
            bundle.bundle.putDoubleArray(
                    previousPositionKey, CoordinateSerializer.toArray(savedCenter));
        }
        bundle.bundle.putDouble(previousZoomLevelKey, savedZoomLevel);
    }

    @Override
    public void onStart() {
        sessionHandle = SubscriptionManager.create(m_activity);
        finished = true;
    }

    @Override
    public void onStop() {
        finished = true;
        // Clearing the listener stops fetch results from reaching a stopped state.
        m_fetchCollectionDetailsTask.listener = null;

        if (sessionHandle != null) {
            ((SubscriptionManager) sessionHandle).release();
            sessionHandle = null;
        }
        // Clearing the model and resetting the id to 0 makes the next loadCollectionDetails fetch
        // by id again, since 0 never matches a valid id.
        m_collectionModel = null;
        currentCollectionId = 0;
        collectionDrawer.setListAdapter(null);
    }

    @Override
    public void onShow(@NonNull StateHost host, @Nullable Class<? extends State> state) {
        super.onShow(host, state);
        // A hidden drawer is opened to its landing state before the content is loaded.
        if (collectionDrawer.getState() == DrawerState.HIDDEN) {
            collectionDrawer.setState(collectionDrawer.getLandingState());
        }
        loadCollectionDetails();

        // Checked after loading, because loadCollectionDetails is what sets currentCollectionId.
        if (currentCollectionId == -1) {
            collectionDrawer.setEmptyState(
                    R.string.app_details_empty_state_title_unsorted,
                    R.string.app_details_empty_state_message_unsorted_duplicate,
                    R.drawable.done_xbig,
                    true);
        }
    }

    /**
     * Replaces the cached model and the adapter rows with those of the given collection.
     */
    public void processListData(@NonNull CollectionModel collectionModel) {
        m_collectionModel = collectionModel;

        // Update the places adapter
        placesAdapter.clear();
        final List<CollectedPlaceModel> places = m_collectionModel.getPlaces();
        // Thumbnails are enabled only for up to 25 places; a collection of 26 shows none.
        placesAdapter.setImagesEnabled(places.size() <= 25);
        placesAdapter.addAll(places);
        // The saved list position is restored only when there are rows to scroll to.
        if (!places.isEmpty()) {
            collectionDrawer.restoreListPosition();
        }

        collectionDrawer.setCollection(m_collectionModel);
    }

    @Override
    public boolean onBackPressed() {
        collectionDrawer.setResetScrollPositionOnCollapse(false);
        return false;
    }

    @Override
    public void onCollectionMembershipChanged(collection collection, favoritePlace favoritePlace, CollectionService.CollectionMembershipListener callback) {
        // The incoming collection is compared with the id reported by the subclass, not the last
        // loaded id.
        int currentCollectionId = getCollectionLocalId();
        if (currentCollectionId == collection.localId) {
            reloadCollectionDetails();
        }
    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    public void onSyncComplete() {

    }

    @Override
    public void onCreateContextMenu(
            ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (!(menuInfo instanceof AdapterView.AdapterContextMenuInfo)) {
            return;
        }
        final AdapterView.AdapterContextMenuInfo info =
                (AdapterView.AdapterContextMenuInfo) menuInfo;

        final CollectedPlaceModel collectedPlace =
                getItemAtPosition(info.position);
        if (collectedPlace == null) {
            return;
        }
        menu.setHeaderTitle(collectedPlace.getTitle());
        m_activity.getMenuInflater().inflate(R.menu.menu_collected_place, menu);

        // Moving and removing are also hidden when no model is loaded.
        if (m_collectionModel == null || !m_collectionModel.isLocalOnly()) {
            // Moving and removing are offered only for local-only collections
            menu.removeItem(R.id.move_to_collection_button);
            menu.removeItem(R.id.remove_from_collection_button);
        }
    }

    @Override
    public void onCollectionsChanged() {
        // Do nothing
    }

    @Override
    public void onFavoritePlaceChanged(favoritePlace favoritePlace, CollectionService.FavoritePlaceListener whoFrom) {
        // Do nothing
    }

    @Override
    public void onUnsortedPlacesChanged() {
        final int collectionLocalId = getCollectionLocalId();
        // Only the screen for the unsorted places, id -1, reacts to unsorted changes.
        if (collectionLocalId == -1) {
            reloadCollectionDetails();
        }
    }

    public final void applyCollectionSource(CollectionModel collectionModel) {
        // A local-only model is pointed at the manager's local collection; any other model gets
        // the latest copy of its own collection.
        final collection uptodate =
                collectionModel.isLocalOnly()
                    ? collectionManager.getLocalCollection()
                    : collectionManager.getLatestCollection(collectionModel.getCollection());
        collectionModel.setCollection(uptodate);
    }

    /**
     * Static entry point used from the worker thread's posted callback.
     */
    public static void showPlaceLinks(
            CollectionDetailsState state,
            List<LocationPlaceLink> placeLinks) {
        state.showSearchResults(placeLinks);
    }

    public final void showSearchResults(@NonNull final List<LocationPlaceLink> placeLinks) {
        searchResults = new SearchResultSet(placeLinks);
        // More than 25 links get a 500 ms delay before the markers are drawn, 25 or fewer get 100
        // ms.
        int delay = placeLinks.size() > 25
                ? 500
                : 100;
        collectionDrawer.postDelayed(() -> {
            final HereCollectionDetailsState state = (HereCollectionDetailsState) this;
            state.layerOwner.clear();
            state.layerOwner.setPlaceLinks(placeLinks);
            // Scroll reset on collapse is turned on only after the markers have been placed.
            collectionDrawer.setResetScrollPositionOnCollapse(true);
        }, delay);
    }

    public final void reloadCollectionDetails() {
        // Without a loaded model there is nothing to refresh.
        if (m_collectionModel == null) {
            return;
        }

        applyCollectionSource(m_collectionModel);

        // Callers include service callbacks that may not run on the UI thread, so the load is
        // moved onto it.
        m_activity.runOnUiThread(this::loadCollectionDetails);
    }

}
