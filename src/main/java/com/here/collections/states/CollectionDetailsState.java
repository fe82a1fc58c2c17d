/*
 * Shows one collection's saved places as a list in a drawer and as markers on the map. On show,
 * loadCollectionDetails either fills the list from a model already held or, after the drawer
 * animation, runs FetchCollectionDetailsTask, whose worker-thread call to createCollectionModel
 * reads the collection and whose result reaches onCollectionDetailsFetched. That result fills the
 * adapter through processListData and draws markers through showSearchResults. Collection manager
 * events call reloadCollectionDetails, which refreshes the model and loads again on the UI thread.
 * onResume wires listeners and restarts the fetch, onPause unwires them and cancels pending work,
 * and onStop drops the model. The map view captured at construction is put back on destroy unless
 * the user moved to the map or a place.
 */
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

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.app.maps.R;
import com.here.collections.adapters.CollectedPlacesAdapter;
import com.here.collections.adapters.FetchPlaceDetailsAdapter;
import com.here.collections.fragments.PickCollectionDialogFragment;
import com.here.collections.models.CollectedPlaceModel;
import com.here.collections.models.CollectionModel;
import com.here.collections.utils.CollectionsPlaceLinkMarkerLayer;
import com.here.collections.utils.FetchCollectionDetailsTask;
import com.here.collections.widget.CollectionDetailsDrawer;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.animation.AnimationUtils;
import com.here.components.collections.CollectionManager;
import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateBundle;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.experience.share.ShareRequestHelper;
import com.here.experience.venues.VenueSelectionDefaultListener;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.favoritePlace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Abstract Collection details screen state.
 */
public abstract class CollectionDetailsState extends HereMapActivityState<HereMapOverlayView>
        implements FetchCollectionDetailsTask.FetchCollectionDetailsTaskAdapter, AdapterView.OnItemClickListener,
        View.OnClickListener, CollectionManager.EventListener {

    /**
     * List adapter of the drawer, built in the constructor over collectedPlaces and refilled by
     * processListData.
     */
    @NonNull
    public final CollectedPlacesAdapter placesAdapter;
    /**
     * Fetches place details for the list rows; started in onResume, stopped in onPause, where each
     * row's outstanding request is also cancelled.
     */
    @NonNull
    public final FetchPlaceDetailsAdapter placeStore;
    /**
     * Same map view as the inherited mapCanvasView, assigned in the constructor.
     */
    @NonNull
    public final MapCanvasView mapCanvas;
    /**
     * Registers the collections view action and the maps and collections categories that this
     * state is matched against.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(CollectionDetailsState.class) {
        /** {@inheritDoc} */
        @Override
        public void initialize() {
            final String action = "com.here.intent.action.COLLECTIONS_VIEW";
            addActions(action);
            addCategories("com.here.intent.category.MAPS", "com.here.intent.category.COLLECTIONS");
        }
    };

    public static final String logTag = CollectionDetailsState.class.getSimpleName();
    public static final String className = CollectionDetailsState.class.getName();

    /**
     * Bundle keys are prefixed with the full class name so they stay distinct from keys written by
     * other classes.
     */
    public static final String listPositionKey = className + ".LIST_POSITION";
    public static final String collectionModelKey = className + ".COLLECTION_MODEL";
    public static final String previousPositionKey = className + ".PREVIOUS_POSITION";
    public static final String previousZoomLevelKey = className + ".PREVIOUS_ZOOM_LEVEL";

    /**
     * Backing list handed to placesAdapter; getItemAtPosition and onPause read it by position.
     */
    public final List<CollectedPlaceModel> collectedPlaces;
    /**
     * Posts work from the thread pool back to the main thread, as loadPlacesRunnable does with its
     * place links.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One task instance reused for every load; its collection id is set only when
     * currentCollectionId changes.
     */
    public final FetchCollectionDetailsTask m_fetchCollectionDetailsTask =
            new FetchCollectionDetailsTask();
    /**
     * Pops this state; used as the action of the drawer's empty-view button.
     */
    @NonNull
    public final View.OnClickListener m_popDrawerAction =
            v -> m_activity.popState();
    /**
     * Created in onCreate; every later lifecycle method uses it without a null check.
     */
    public CollectionDetailsDrawer collectionDrawer;
    /**
     * The collection's places on the map, created when they are first shown.
     */
    @Nullable
    public CollectionsPlaceLinkMarkerLayer placeLinkLayer;
    /**
     * Queued drawing of the markers, if any.
     */
    @Nullable
    private Runnable pendingMarkersRunnable;
    /**
     * Registered as the venue selection and tap listener in onResume and removed again in onPause.
     */
    @NonNull
    public final VenueSelectionDefaultListener venueLayerListener;
    /**
     * Zoom level captured in the constructor or restored from the bundle, and applied back to the
     * map in onDestroy.
     */
    public double savedZoomLevel;
    @Nullable
    public GeoCoordinate savedCenter;
    /**
     * Last loaded collection id.
     */
    public int currentCollectionId = 0;
    /**
     * When true, loadCollectionDetails reruns the fetch task even if a model is held; cleared
     * after a successful fetch, and set again on pause and by reloadCollectionDetails.
     */
    public boolean needsFullReload = true;
    /**
     * Search results, if any.
     */
    @Nullable
    public SearchResultSet searchResults;
    /**
     * The delayed fetch started by loadCollectionDetails, kept so onPause can remove it before it
     * runs.
     */
    @Nullable
    public Runnable pendingLoadRunnable;
    /**
     * When set, the next onRestoreInstanceState reads nothing from the bundle and clears the flag.
     */
    public boolean skipRestore;
    /**
     * Model on screen; set by processListData or restored from the bundle, and cleared in onStop.
     */
    @Nullable
    public CollectionModel m_collectionModel;
    /**
     * When true, collapsing the drawer from fullscreen fits the map to the collection's places.
     */
    public boolean m_panToResults = true;
    /**
     * If true, will restore previous map state.
     */
    public boolean shouldRestoreMapView = true;
    /**
     * Tracks a user drag: the state it began in and the last scroll offset, used to tell
     * drag-driven state changes from other ones.
     */
    public final HereDrawerListener drawerStateListener = new SimpleHereDrawerListener() {
        public DrawerState startState = null;
        public Float offset = null;

        @Override
        public void onDrawerScrollStarted(@NonNull final HereDrawer drawer) {
            startState = drawer.getState();
            offset = null;
        }

        @Override
        public void onDrawerScrolled(@NonNull HereDrawer drawer, float translationY) {

            offset = translationY;
        }

        @Override
        public void onDrawerStateChanged(@NonNull HereDrawer drawer, @NonNull HereDrawerStateTransition transition) {
            final DrawerState fromState = transition.getFromState();
            final DrawerState toState = transition.getTargetState();
            // The switch events are logged only for a real drag, and only when the snap point
            // nearest the last offset is the target state's own. Example: a drag from FULLSCREEN
            // that ends on the collapsed snap point turns off restoring the map and logs a switch
            // to the map.
            if (startState != null && offset != null) {
                HereDrawerSnapPoint previousPos = collectionDrawer.getClosestSnapPoint(offset);
                if (previousPos != null && startState != toState) {
                    HereDrawerSnapPoint currentPos = drawer.getSnapPoint(toState);
                    if (currentPos != null && currentPos.equals(previousPos)) {
                        if (toState == DrawerState.COLLAPSED) {
                            shouldRestoreMapView = false;
                            Analytics.log(new AnalyticsEvent.CollectionSwitchToMap());
                        } else if (toState == DrawerState.FULLSCREEN) {
                            Analytics.log(new AnalyticsEvent.CollectionSwitchToList());
                        }
                    }
                }
            }
            // Reset so a later state change that had no scroll is not credited to this drag.
            startState = null;
            offset = null;

            // Display-mode events are logged for any change into or out of fullscreen, dragged or
            // not.
            if (fromState != DrawerState.FULLSCREEN && toState == DrawerState.FULLSCREEN) {
                Analytics.log(new AnalyticsEvent.CollectionView(AnalyticsEvent.CollectionView.DisplayMode.LISTVIEW));
            } else if (fromState == DrawerState.FULLSCREEN && toState == DrawerState.COLLAPSED) {
                // The user now looks at the map, so the old view is not put back in onDestroy.
                shouldRestoreMapView = false;
                Analytics.log(new AnalyticsEvent.CollectionView(AnalyticsEvent.CollectionView.DisplayMode.MAPVIEW));
                if (m_panToResults) {
                    // The compass and position tracking are turned off first so the map is not
                    // held on the user's position while it fits the places.
                    m_mapActivity.turnCompassOff();
                    mapCanvas.setTrackingMode(HereMap.TrackingMode.FREE_MODE);
                    // Pan to the results shown on the map
                    zoomToPlaceLinks();
                }
            }
        }
    };
    /**
     * Runs on the thread pool: builds the place links off the main thread and posts the marker
     * drawing back to it.
     */
    public final Runnable loadPlacesRunnable = new Runnable() {
        @Override
        public void run() {
            // Read once into a local so a model cleared meanwhile, as onStop does, cannot turn
            // null during the run.
            final CollectionModel collectionModel = m_collectionModel;
            if (collectionModel == null) {
                return;
            }
            final List<LocationPlaceLink> placeLinks = createLocationPlaceLinks(collectionModel);
            mainHandler.post(() -> showPlaceLinks(CollectionDetailsState.this, placeLinks));
        }
    };
    /**
     * Drawer animation duration; the delayed fetch in loadCollectionDetails waits one millisecond
     * longer than this.
     */
    public final long loadDelayMs;

    public final CollectionManager collectionManager;

    /**
     * @param placeStore
     *     Place store.
     */
    public CollectionDetailsState(
            @NonNull final MapStateActivity activity,
            final CollectionManager collectionManager,
            @NonNull final FetchPlaceDetailsAdapter placeStore) {
        // The map's zoom and center are read right after super, before this state moves the map,
        // so onDestroy can put them back.
        super(activity);

        this.collectionManager = collectionManager;
        this.placeStore = placeStore;
        // Starts empty; rows arrive only through processListData.
        this.collectedPlaces = new ArrayList<>(0);
        this.placesAdapter = new CollectedPlacesAdapter(activity, collectedPlaces, this.placeStore);
        // Loading waits for the drawer to open.
        this.loadDelayMs = AnimationUtils.getDrawerAnimationDuration(m_activity);
        mapCanvas = mapCanvasView;
        savedZoomLevel = mapCanvas.getMap().getZoomLevel();
        savedCenter = mapCanvas.getMap().getCenter();
        venueLayerListener = new VenueSelectionDefaultListener(activity);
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
        // Places whose getPlaceLink returns null are skipped, so the result can be shorter than
        // the model's places: five places with one null link give four links. onItemClick relies
        // on this when it counts.
        final List<LocationPlaceLink> placeLinks = new ArrayList<>();
        List<CollectedPlaceModel> collectedPlaceModels = collectionModel.getPlaces();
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
        // With no model held the collection is fetched by id after the drawer opens; with a model
        // the list is filled at once.
        if (m_collectionModel == null) {
            final int collectionId = getCollectionLocalId();
            // -1 stands for the virtual collection of unsorted places
            if (collectionId <= 0 && collectionId != -1) {
                Log.e(logTag, "onShow(): Error! No valid collection local id found!");
                m_activity.popState();
            } else {
                // The task learns the new id only when it differs from the last one loaded.
                if (currentCollectionId != collectionId) {
                    currentCollectionId = collectionId;
                    m_fetchCollectionDetailsTask.setCollectionLocalId(collectionId);
                }
                // The delay lets the drawer finish opening before the fetch starts; the runnable
                // is kept so onPause can remove it.
                final long delay = loadDelayMs + 1;
                pendingLoadRunnable = () -> {
                    // Cleared before executing so onPause does not try to remove a callback that
                    // already ran.
                    pendingLoadRunnable = null;
                    m_fetchCollectionDetailsTask.execute(m_activity);
                };
                m_activity.postDelayed(pendingLoadRunnable, delay);
            }
        } else {
            // The held model, from a restore or an earlier fetch, names the collection instead of
            // getCollectionLocalId.
            final int collectionId = m_collectionModel.backingCollection.localId;
            if (currentCollectionId != collectionId) {
                currentCollectionId = collectionId;
                m_fetchCollectionDetailsTask.setCollectionLocalId(collectionId);
            }
            processListData(m_collectionModel);
            // Without a full reload only the markers are rebuilt on the thread pool; otherwise the
            // task re-reads the collection.
            if (!needsFullReload) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(loadPlacesRunnable);
            } else {
                m_fetchCollectionDetailsTask.execute(m_activity);
            }
        }
    }

    /**
     * @return The local collection ID, or -1 for the unsorted places.
     */
    public abstract int getCollectionLocalId();

    /**
     * Opens the details of a place of this collection (the app's place details state).
     */
    public abstract void openPlaceDetails(@NonNull LocationPlaceLink placeLink);

    /**
     * Opens the editor of this collection's details (the app's edit state), with the description
     * dialog open when showEditDescription is set.
     */
    public abstract void startEditDetails(@NonNull CollectionModel collectionModel,
            boolean showEditDescription);

    /**
     * Reads the collection with its places; runs on the fetch task's worker thread.
     */
    @Nullable
    @Override
    public CollectionModel createCollectionModel(int collectionLocalId) {
        // Returns null when the manager's data could not be loaded.
        if (!collectionManager.ensureDataLoaded()) {
            return null;
        }
        final collection collection;
        // The unsorted collection is built in memory with the localized name rather than looked up
        // in the manager.
        if (collectionLocalId == -1) {
            // the virtual collection of unsorted places
            collection = new collection();
            collection.name = getString(R.string.app_unsorted_collection_name);
            collection.localId = -1;
        } else {
            collection = collectionManager.collectionWithId(collectionLocalId);
        }
        // A missing collection or one marked deleted yields null.
        if (collection == null || collection.deleted) {
            return null;
        }
        final CollectionModel model = new CollectionModel(collection);
        // Members come from the unsorted places for -1 and from the collection's member list
        // otherwise.
        model.setPlaces(collectionLocalId == -1
                ? collectionManager.unsortedPlaces()
                : collectionManager.listMembers(collection));
        return model;
    }

    @Override
    public void onCollectionDetailsFetched(
            @Nullable FetchCollectionDetailsTask.FetchCollectionDetailsResult result) {
        // A collection that no longer exists has nothing to show.
        if (result == null || result.model == null) {
            Log.e(logTag, "onCollectionDetailsFetched(): collection " + currentCollectionId
                    + " not found");
            m_activity.popState();
            return;
        }
        // Cleared so a later loadCollectionDetails holding this model only rebuilds markers
        // instead of fetching again.
        needsFullReload = false;
        processListData(result.model);
        // Markers are drawn from the links the fetch already built.
        showSearchResults(result.locationPlaceLinks);
    }

    public CollectedPlaceModel getItemAtPosition(final int position) {
        // Positions past the end of the list give null, which every caller treats as no place.
        if (position < collectedPlaces.size()) {
            return collectedPlaces.get(position);
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by view id: the edit button, the description and a row's
        // thumbnail.
        final int id = view.getId();

        if (id == R.id.toggle_edit_mode_button) {
            final CollectionModel collectionModel = m_collectionModel;
            if (collectionModel != null) {
                startEditDetails(collectionModel, false);
            }
        } else if (id == R.id.collection_description) {
            // True when there is no manager or the model's description is empty; only then does a
            // description click open the editor, with the description dialog shown.
            final boolean isCreateDescription =
                    collectionManager == null
                            || (m_collectionModel != null
                            && TextUtils.isEmpty(m_collectionModel.getDescription()));

            if (!isCreateDescription) {
                return;
            }

            if (m_collectionModel != null) {
                startEditDetails(m_collectionModel, true);
            }
        } else if (id == R.id.place_thumbnail_image) {
            // Handle place actions
            final Integer position =
                    (Integer) view.getTag(R.id.collection_details_list_item_key_position);
            // The row position comes from the view's tag; a missing tag or an out-of-range
            // position gives no place and nothing happens.
            final CollectedPlaceModel collectedPlace =
                    position == null ? null : getItemAtPosition(position);
            if (collectedPlace != null) {
                final CollectedPlaceModel placeModel = collectedPlaces.get(position);
                // Show a toast as actions aren't currently implemented
                Toast.makeText(m_activity, "Not implemented yet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem menuItem) {
        // Info is null for a menu item that did not come from an adapter view, and then no place
        // is found.
        final AdapterView.AdapterContextMenuInfo info =
                (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();

        final CollectedPlaceModel collectedPlaceModel = info == null ? null : getItemAtPosition(info.position);
        // Without a place the base class handles the item and false is returned.
        if (collectedPlaceModel == null) {
            Log.e(logTag, "onContextItemSelected(): ERROR! Context item clicked but place model"
                    + " is null!");
            super.onContextItemSelected(menuItem);
            return false;
        }

        // Each recognized item returns true once handled; directions and moving fall through to
        // the error log below when the place has no link.
        if (menuItem.getItemId() == R.id.get_directions_button) {
            final LocationPlaceLink placeLink = collectedPlaceModel.getPlaceLink(m_activity);
            if (placeLink != null) {
                // Routing starts as soon as the directions state shows, with this place as
                // destination.
                final GetDirectionsIntent intent = new GetDirectionsIntent();
                intent.setStartRoutingOnShow(true);
                intent.setDestinationPlaceLink(placeLink);
                m_activity.start(intent);
                return true;
            }
        } else if (menuItem.getItemId() == R.id.share_button) {
            final LocationPlaceLink placeLink = collectedPlaceModel.getPlaceLink(m_activity);
            if (placeLink != null) {
                ShareRequestHelper.sharePlace(placeLink, null, m_activity);
            }
            // Sharing counts as handled even when the place has no link.
            return true;
        } else if (menuItem.getItemId() == R.id.move_to_collection_button) {
            final LocationPlaceLink placeLink = collectedPlaceModel.getPlaceLink(m_activity);
            if (placeLink != null) {
                // The flag marks the picked place as unsorted for the collection picker dialog.
                Bundle data = new Bundle();
                data.putBoolean("UnsortedPlace", true);
                PickCollectionDialogFragment.show(m_activity.getSupportFragmentManager(), placeLink, data, null);
                return true;
            }
        } else if (menuItem.getItemId() == R.id.remove_from_collection_button) {
            final LocationPlaceLink placeLink = collectedPlaceModel.getPlaceLink(m_activity);
            // A place without a link is treated as handled and nothing is removed.
            if (placeLink == null) {
                return true;
            }
            // Show progress while saving
            m_activity.getDialogManager().showProgressDialog(getResources().getString(R.string.col_saving_changes), null);
            // The collection service is loaded before the removal; a successful removal reloads
            // this screen and refreshes the service.
            // Only unsorted places can be removed here: they belong to no collection, so removing
            // one deletes the collected place.
            final boolean started = collectionManager.removePlace(collectedPlaceModel.place, result -> {
                // Only a successful removal reloads the screen and schedules a sync with the
                // default delay.
                if (result == CollectionManager.ResponseStatus.OK) {
                    reloadCollectionDetails();
                    collectionManager.synchronize(null, CollectionManager.DEFAULT_SYNC_DELAY_SEC);

                }
                // The callback may run off the UI thread, so the progress dialog is dismissed
                // there, whatever the status.
                m_activity.runOnUiThread(() -> m_activity.getDialogManager().dismissDialogs());
            });
            // When the removal was not started the progress dialog is dismissed here at once.
            if (!started) {
                m_activity.getDialogManager().dismissDialogs();
            }
            return true;
        } else {
            // Any other item counts as handled.
            return true;
        }
        // Reached only when getting directions or moving had no place link.
        Log.e(logTag, "onContextItemSelected(): ERROR! Get directions clicked but place link is null!");
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The overlay layout is set before the drawer is registered.
        setMapOverlayId(R.layout.map_overlay_buttons);
        // The cast requires the registered layout's view to be a CollectionDetailsDrawer.
        collectionDrawer = (CollectionDetailsDrawer) registerView(R.layout.simple_collection_details_drawer);
    }

    @Override
    public void onDestroy() {
        // A queued marker drawing is removed so it cannot create a new layer after this state is
        // gone.
        if (pendingMarkersRunnable != null) {
            collectionDrawer.removeCallbacks(pendingMarkersRunnable);
            pendingMarkersRunnable = null;
        }
        // Only clear the map objects while the map is available
        if (mapCanvasView.isMapAttached()) {
            if (placeLinkLayer != null) {
                // the layers hidden for the collection's places are shown again
                placeLinkLayer.clear();
                placeLinkLayer.restoreSavedLayerState();
                mapCanvasView.getLayers().remove(placeLinkLayer);
                placeLinkLayer = null;
            }
            // The old map view comes back only if no drag, collapse or place click turned
            // restoring off.
            if (shouldRestoreMapView && savedCenter != null && mapCanvasView.isMapAttached()) {
                mapCanvas.getMap().setZoomLevel(savedZoomLevel, Map.Animation.NONE);
                mapCanvas.getMap().setCenter(savedCenter, Map.Animation.NONE);
            }
            searchResults = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(
            @NonNull AdapterView<?> parent, @NonNull View view, int position, long id) {
        // The place comes from the drawer's own position lookup; a null result means the click was
        // not on a place.
        final CollectedPlaceModel collectedPlaceModel = collectionDrawer.getPlaceAt(position);
        if (collectedPlaceModel != null) {
            final LocationPlaceLink placeLink = collectedPlaceModel.getPlaceLink(m_activity);
            if (placeLink != null) {
                // Opening a place keeps the current map view and the list's scroll position.
                shouldRestoreMapView = false;
                collectionDrawer.setResetScrollPositionOnCollapse(false);
                if (searchResults != null) {
                    // Places without a place link have no search result, so they are not counted.
                    final int adapterPosition = placesAdapter.getPosition(collectedPlaceModel);
                    int resultPosition = 0;
                    for (int i = 0; i < adapterPosition; i++) {
                        final CollectedPlaceModel model = placesAdapter.getItem(i);
                        if (model != null && model.getPlaceLink(m_activity) != null) {
                            resultPosition++;
                        }
                    }
                    searchResults.setSelectedIndex(resultPosition);
                }
                // Saved before leaving so restoreListPosition can return to it when the list is
                // refilled.
                collectionDrawer.saveListPosition();
                openPlaceDetails(placeLink);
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
    public void onMapPlaceLinkSelected(@NonNull final LocationPlaceLink placeLink) {
        openPlaceDetails(placeLink);
    }

    @Override
    public boolean onShowInfoBubbleOnMapObjectSelection(final MapObjectView<?> mapObject) {
        // A tapped marker of a place opens its details.
        if (mapObject != null && mapObject.getData() instanceof LocationPlaceLink) {
            // Returning true marks the tap as handled here.
            onMapPlaceLinkSelected((LocationPlaceLink) mapObject.getData());
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        // Collection events are ignored while paused; onResume adds the listener again.
        collectionManager.removeEventListener(this);

        for (CollectedPlaceModel model : collectedPlaces) {

            // Each outstanding details request is cancelled by its request time, and each callback
            // is dropped so no result reaches a paused list.
            if (model.pendingRequestTime > 0) {
                placeStore.cancelFetch(model.pendingRequestTime);
                model.pendingRequestTime = 0;
            }
            model.pendingCallback = null;
        }

        if (pendingLoadRunnable != null) {
            m_activity.removeCallbacks(pendingLoadRunnable);
            pendingLoadRunnable = null;
        }

        // A running fetch is cancelled with interruption allowed.
        if (m_fetchCollectionDetailsTask.isFetchInProgress()) {
            m_fetchCollectionDetailsTask.cancel(true);
        }

        collectionDrawer.setResetScrollPositionOnCollapse(false);

        // Forces the next show to fetch again instead of reusing the held model.
        needsFullReload = true;

        // Every listener set in onResume is removed here, and the task no longer reports to this
        // state.
        m_fetchCollectionDetailsTask.setAdapter(null);
        collectionDrawer.removeDrawerListener(drawerStateListener);
        collectionDrawer.setOnItemClickListener(null);
        collectionDrawer.setEditButtonOnClickListener(null);
        placesAdapter.setOnAddPhotoClickListener(null);
        collectionDrawer.setEmptyViewButtonOnClickListener(null);
        placeStore.stop();
        mapCanvasView.getVenueLayerManager().removeVenueSelectionListener(venueLayerListener);
        mapCanvasView.getVenueLayerManager().setOnTapListener(null);
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle bundle) {
        super.onRestoreInstanceState(bundle);
        // A skipped restore still lets the base class restore its own state first.
        if (skipRestore) {
            skipRestore = false;
            return;
        }

        final Bundle data = bundle.getBundle();
        // The scroll position is applied only when saved.
        if (data.containsKey(listPositionKey)) {
            collectionDrawer.setPrevScrollPosition(data.getInt(listPositionKey));
        }
        // No saved model gives null, and loadCollectionDetails then fetches by id.
        m_collectionModel = (CollectionModel) data.getParcelable(collectionModelKey);
        // latitude, longitude
        final double[] prevCoordinate = data.getDoubleArray(previousPositionKey);
        if (prevCoordinate != null) {
            // The coordinate is stored as a latitude, longitude pair.
            savedCenter = new GeoCoordinate(prevCoordinate[0], prevCoordinate[1]);
        }
        // onSaveInstanceState always writes the zoom level; an absent key would read as 0.
        savedZoomLevel = data.getDouble(previousZoomLevelKey);
    }

    @Override
    public void onResume() {
        // The manager's listener list is checked directly so this state is never added twice.
        if (!collectionManager.m_eventListeners.contains(this)) {
            collectionManager.addEventListener(this);
        }

        // The fetch is started on every resume once a collection has been loaded; the first one
        // is started by loadCollectionDetails on show, which sets the collection id.
        m_fetchCollectionDetailsTask.setAdapter(this);
        if (m_fetchCollectionDetailsTask.hasValidCollectionId()) {
            m_fetchCollectionDetailsTask.execute(m_activity);
        }
        // The adapter refreshes its position before redrawing its rows.
        placesAdapter.updateCurrentPosition();
        placesAdapter.notifyDataSetChanged();

        collectionDrawer.addDrawerListener(drawerStateListener);
        collectionDrawer.setListAdapter(placesAdapter);
        collectionDrawer.setOnItemClickListener(this);
        collectionDrawer.setEditButtonOnClickListener(this);
        collectionDrawer.setEmptyViewButtonOnClickListener(m_popDrawerAction);

        placesAdapter.setOnAddPhotoClickListener(this);
        placeStore.start();
        mapCanvasView.getVenueLayerManager().addVenueSelectionListener(venueLayerListener);
        mapCanvasView.getVenueLayerManager().setOnTapListener(venueLayerListener);
        mapCanvasView.setPositionIndicator(MapCanvasView.PositionIndicatorType.DOT);

        // The heading indicator is shown only while the compass is off.
        if (!mapCanvasView.getCompassMapRotator().isCompassOn()) {
            mapCanvasView.setPositionHeadingIndicator(true);
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle bundle) {
        super.onSaveInstanceState(bundle);
        final Bundle data = bundle.getBundle();
        // The drawer's scroll position is always saved, the model and center only when present.
        final int position = collectionDrawer.getPreviousScrollPosition();
        data.putInt(listPositionKey, position);
        if (m_collectionModel != null) {
            data.putParcelable(collectionModelKey, m_collectionModel);
        }
        if (savedCenter != null) {
            data.putDoubleArray(previousPositionKey,
                    new double[] {savedCenter.getLatitude(), savedCenter.getLongitude()});
        }
        data.putDouble(previousZoomLevelKey, savedZoomLevel);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        m_fetchCollectionDetailsTask.setAdapter(null);

        // Clearing the model and setting the id to 0 makes the next show read the id again and
        // hand it to the task.
        m_collectionModel = null;
        currentCollectionId = 0;
        collectionDrawer.setListAdapter(null);
        super.onStop();
    }

    @Override
    public void onShow(@NonNull TransitionStyle host, @Nullable Class<? extends ActivityState> state) {
        super.onShow(host, state);
        // A hidden drawer is opened to its landing state before loading.
        if (collectionDrawer.getState() == DrawerState.HIDDEN) {
            collectionDrawer.setState(collectionDrawer.getLandingState());
        }
        loadCollectionDetails();

        // Checked after loading, which sets currentCollectionId; the unsorted collection gets its
        // own empty-state texts.
        if (currentCollectionId == -1) {
            collectionDrawer.setEmptyState(
                    R.string.app_details_empty_state_title_unsorted,
                    R.string.app_details_empty_state_message_unsorted_duplicate,
                    R.drawable.done_xbig,
                    true);
        }
    }

    public void processListData(@NonNull CollectionModel collectionModel) {
        m_collectionModel = collectionModel;

        // Update the places adapter
        placesAdapter.clear();
        final List<CollectedPlaceModel> places = m_collectionModel.getPlaces();
        // Downloading is enabled for at most 25 places: 25 enable it, 26 disable it.
        if (places.size() <= 25) {
            placesAdapter.enableDownloading();
        } else {
            placesAdapter.disableDownloading();
        }
        placesAdapter.addAll(places);
        // The saved scroll position is applied only when there are rows to scroll.
        if (!places.isEmpty()) {
            collectionDrawer.restoreListPosition();
        }

        collectionDrawer.setCollection(m_collectionModel);
    }

    @Override
    public boolean onBackPressed() {
        // Keeps the list's scroll position and returns false so default back handling still runs.
        collectionDrawer.setResetScrollPositionOnCollapse(false);
        return false;
    }

    @Override
    public void onCollectionMembershipChanged(collection collection, favoritePlace favoritePlace, CollectionManager.CollectionMembershipChangedAction callback) {
        // The local shadows the field and compares the id of this screen's collection with the
        // changed one.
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
        // Only list rows from an adapter view get a menu.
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
        // The place's title heads the menu inflated for it.
        menu.setHeaderTitle(collectedPlace.getTitle());
        m_activity.getMenuInflater().inflate(R.menu.menu_collected_place, menu);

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
    public void onFavoritePlaceChanged(favoritePlace favoritePlace, CollectionManager.FavoritePlaceChangedAction whoFrom) {
        // Do nothing
    }

    @Override
    public void onUnsortedPlacesChanged() {
        final int collectionLocalId = getCollectionLocalId();
        // Only the unsorted screen reloads when unsorted places change.
        if (collectionLocalId == -1) {
            reloadCollectionDetails();
        }
    }

    public final void applyCollectionSource(CollectionModel collectionModel) {
        // A local-only model keeps its own collection; any other takes the manager's current copy
        // with the same local id.
        final collection uptodate =
                collectionModel.isLocalOnly()
                    ? collectionModel.getCollection()
                    : collectionManager.collectionWithId(collectionModel.getCollection().localId);
        // A collection deleted meanwhile keeps its last copy.
        if (uptodate != null) {
            collectionModel.setCollection(uptodate);
        }
    }

    /**
     * Takes the state as a parameter; loadPlacesRunnable posts it to the main thread.
     */
    public static void showPlaceLinks(
            CollectionDetailsState state,
            List<LocationPlaceLink> placeLinks) {
        state.showSearchResults(placeLinks);
    }

    public final void showSearchResults(@NonNull final List<LocationPlaceLink> placeLinks) {
        // Results are replaced at once, so zoomToPlaceLinks and onItemClick see them before the
        // markers are drawn.
        searchResults = new SearchResultSet(placeLinks);
        // More than 25 links wait 500 ms, otherwise 100 ms.
        int delay = placeLinks.size() > 25
                ? 500
                : 100;
        // A drawing still queued is removed, so only the latest list is drawn.
        if (pendingMarkersRunnable != null) {
            collectionDrawer.removeCallbacks(pendingMarkersRunnable);
        }
        pendingMarkersRunnable = () -> {
            pendingMarkersRunnable = null;
            // The marker layer is created on first use and then cleared and refilled on each later
            // drawing.
            if (placeLinkLayer == null) {
                placeLinkLayer = new CollectionsPlaceLinkMarkerLayer(m_activity, mapCanvasView);
            }
            placeLinkLayer.clear();
            placeLinkLayer.addAll(placeLinks);
            // Once markers are drawn, collapsing the drawer resets the list's scroll position.
            collectionDrawer.setResetScrollPositionOnCollapse(true);
        };
        collectionDrawer.postDelayed(pendingMarkersRunnable, delay);
    }

    /**
     * Fits the map to the collection's places; nothing happens while none are shown.
     */
    public final void zoomToPlaceLinks() {
        if (searchResults == null || searchResults.getPlaceLinks().isEmpty()) {
            return;
        }
        // Collects each place's position to build the box that holds them all.
        final List<GeoCoordinate> coordinates = new ArrayList<>();
        for (LocationPlaceLink placeLink : searchResults.getPlaceLinks()) {
            coordinates.add(placeLink.getPosition());
        }
        final GeoBoundingBox box = GeoBoundingBox.getBoundingBoxContainingGeoCoordinates(coordinates);
        // With no box the map stays as it is.
        if (box != null) {
            mapCanvas.getMap().zoomTo(box, Map.Animation.BOW, -1f);
        }
    }

    public final void reloadCollectionDetails() {
        // Nothing loaded means nothing to reload.
        if (m_collectionModel == null) {
            return;
        }

        applyCollectionSource(m_collectionModel);

        // The manager's callbacks may arrive off the UI thread, so loading runs there, with a full
        // reload forced so the task reads the collection again.
        m_activity.runOnUiThread(() -> {
            needsFullReload = true;
            loadCollectionDetails();
        });
    }

}
