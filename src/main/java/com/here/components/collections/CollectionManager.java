/*
 * Keeps an in-memory copy of a user's collections and favorite places, which are stored through an
 * SCBE service, and mirrors each add, update and removal to that service while telling registered
 * listeners about the change. Data must be loaded with load() before lookups return results.
 * Loading reads collections, then favorites, then the per-user default-collections flag, and then
 * works out which favorites belong to no collection. Each asynchronous edit opens a named pending
 * operation on the shared ScbeConnectionManager and closes it in its response callback. Server
 * synchronization runs after a resettable delay, is queued while another sync runs, and creates
 * default collections for a user who has none.
 */
package com.here.components.collections;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.UnintializedMapEngineException;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.concurrent.NamedExecutors;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLinkFactory;
import com.here.components.data.PlaceForeignId;
import com.here.components.data.PlaceIfc;
import com.here.components.network.NetworkManager;
import com.here.components.scbe.ScbeConnectionManager;
import com.here.components.scbe.ScbeDelegate;
import com.here.components.utils.HereLog;
import com.here.components.utils.Strings;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.scbedroid.ScbeClient;
import com.here.scbedroid.ScbeListResponse;
import com.here.scbedroid.ScbeResponseBase;
import com.here.scbedroid.ScbeResponseT;
import com.here.scbedroid.ScbeService;
import com.here.scbedroid.ScbeSynchronizeResponse;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.favoritePlace;
import com.here.scbedroid.datamodel.favoritesUser;
import com.here.scbedroid.util.ScbeResultNotFoundException;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Three monitors are used: this is taken around the load flags, sync flags and timer fields,
 * m_collectionLock around changes to m_collections and m_unsortedPlaces, and m_favoritesLock
 * around changes to m_favoritePlaces.
 */
public class CollectionManager {
    public static final String LOG_TAG = CollectionManager.class.getSimpleName();
    public static final boolean DEBUG = false;

    /**
     * String resource ids for the default collections' names. createDefaultCollection uses the
     * same index into this array and DEF_COL_DESCS, so both arrays must keep the same length and
     * order.
     */
    public static final int[] DEF_COL_NAMES = new int[]{
        com.here.maps.components.R.string.comp_default_col1_name,
        com.here.maps.components.R.string.comp_default_col2_name,
        com.here.maps.components.R.string.comp_default_col3_name
    };
    public static final int[] DEF_COL_DESCS = new int[]{
        com.here.maps.components.R.string.comp_default_col1_desc,
        com.here.maps.components.R.string.comp_default_col2_desc,
        com.here.maps.components.R.string.comp_default_col3_desc
    };
    /**
     * Radius in meters within which favoritePlaceByNameAndLocation treats a coordinate as the same
     * place as a favorite of the same name.
     */
    public static final int SAME_PLACE_DISTANCE_M = 20;
    /**
     * Default delay for synchronize(). While the timer runs, every service access pushes the sync
     * back by the current delay; see scbeRWOp.
     */
    public static final int DEFAULT_SYNC_DELAY_SEC = 15;
    // delay param value used when requesting immediate synchronization
    public static final int FORCE_SYNC_NOW = 0;

    /**
     * Receives change notifications. Each callback is made inside its own try block, so an
     * exception from one listener does not stop the others from being called.
     */
    public interface EventListener {
        void onCollectionsChanged();
        void onCollectionMembershipChanged(
                final collection collection,
                final favoritePlace place,
                final CollectionMembershipChangedAction action);
        void onFavoritePlaceChanged(final favoritePlace oldPlace, final FavoritePlaceChangedAction action);
        void onUnsortedPlacesChanged();
        void onSyncComplete();
        void onDataLoaded();
    }

    /**
     * No-op implementation of every callback, so a listener can extend it and override only the
     * events it needs.
     */
    @SuppressWarnings("unused")
    public static class SimpleEventListener implements EventListener {
        @Override
        public void onCollectionsChanged() {}

        @Override
        public void onCollectionMembershipChanged(
                final collection collection,
                final favoritePlace place,
                final CollectionMembershipChangedAction action) {
        }

        @Override
        public void onFavoritePlaceChanged(
                final favoritePlace oldPlace,
                final FavoritePlaceChangedAction action) {
        }

        @Override
        public void onUnsortedPlacesChanged() {}

        @Override
        public void onSyncComplete() {}

        @Override
        public void onDataLoaded() {}
    }

    /**
     * Only written to the debug log; listeners receive onCollectionsChanged() without the action.
     */
    public enum CollectionsChangedAction {
        ADD, UPDATE, DELETE
    }

    public enum CollectionMembershipChangedAction {
        ADDED, DELETED
    }

    public enum FavoritePlaceChangedAction {
        ADD, UPDATE, DELETE
    }

    /**
     * Only written to the debug log; listeners receive onUnsortedPlacesChanged() without the
     * action or the place.
     */
    public enum UnsortedPlacesChangedAction {
        ADDED, DELETED
    }

    /**
     * Outcome passed to OnCompleteHandler. The load path reports OK even when a step failed; see
     * load().
     */
    public enum ResponseStatus {
        OK, FAILED
    }

    public interface OnCompleteHandler {
        void onComplete(ResponseStatus responseStatus);
    }

    /**
     * Set by init() and replaced by reset() or setTestableInstance(). The instance keeps only the
     * application context, which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    public static CollectionManager s_instance = null;

    @NonNull
    public final Context m_appContext;
    @NonNull
    public final GeneralPersistentValueGroup m_generalPersistent;

    /**
     * Supplies the ScbeDelegate used for every call, the current user id and the pending-operation
     * bookkeeping.
     */
    public final ScbeConnectionManager m_scbe;
    @NonNull
    public final List<EventListener> m_eventListeners = new CopyOnWriteArrayList<>();
    @NonNull
    public final Object m_collectionLock = new Object();
    @NonNull
    public final Object m_favoritesLock = new Object();
    @NonNull
    public final List<collection> m_collections;
    @NonNull
    public final List<favoritePlace> m_favoritePlaces;
    // Unsorted places are on favorite places list,
    // but not on the list of any real collection.
    @NonNull
    public final List<favoritePlace> m_unsortedPlaces;
    /**
     * Fetches details for places known only by a foreign id. Its results arrive through
     * m_foreignPlaceListener, which the constructor registers.
     */
    public final ForeignPlaceRequestor m_foreignPlaceRequestor;
    /**
     * Set to true only after every loadData step succeeded, and cleared by unload(). Read and
     * written under this.
     */
    public boolean m_dataLoaded;
    /**
     * True from the start of load() until its callback runs. It blocks a second load and lets
     * ensureDataLoaded wait.
     */
    public boolean m_dataLoadInProgress;
    /**
     * A new latch is made for each load(). It is counted down once when the load callback runs,
     * whatever the status.
     */
    public CountDownLatch m_dataLoadedSignal;
    /**
     * Null while unknown: before the first fetch, and after unload() or a user reset.
     * defaultCollectionsCreated() requires it to be non-null.
     */
    public Boolean m_defaultCollectionsCreated;
    /**
     * Executor that holds the pending delayed sync; null when no delayed sync is scheduled.
     */
    public ScheduledExecutorService m_scheduledExecutorService;
    // passed on to next doSynchronize call
    public OnCompleteHandler m_onSyncComplete;
    // timestamp of next scheduled doSynchronize call
    public long m_nextSyncTime;
    /**
     * True while doSynchronize's chain runs. A second doSynchronize during that time only sets
     * m_syncRequestWaiting.
     */
    public boolean m_syncRequestInProgress;
    /**
     * Set when a sync was requested during another one. completeSync then schedules one more
     * delayed sync.
     */
    public boolean m_syncRequestWaiting;
    // seconds to wait for synchronization after CollectionManager data modifications
    public int m_syncDelaySecs = -1;

    // data used in synchronization to detect collection membership changes
    public SparseArray<List<String>> m_favoritePlacesCollectionIds;

    /**
     * Creates the shared instance once; later calls are ignored, even with another context. The
     * connection manager's instance must already exist, because it is checked for null before
     * construction.
     */
    public static synchronized void init(@NonNull final Context context) {
        if (s_instance == null) {
            final ScbeConnectionManager scbe = Preconditions.checkNotNull(ScbeConnectionManager.instance());
            s_instance = new CollectionManager(context, scbe);
        }
    }

    @Nullable
    public static CollectionManager instance() {
        return s_instance;
    }

    /**
     * Online work needs both the user's online-connection setting and a live network.
     * doSynchronize and requestForeignPlacesDetails check this first.
     */
    public static boolean isConnected() {
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                && NetworkManager.getInstance().isConnected();
    }

    /**
     * Logs the status and error fields of a failed synchronize response. All output, including the
     * stack trace, appears only when DEBUG is true.
     */
    public static <T extends ScbeObject> void logError(ScbeSynchronizeResponse<T> r) {
        logd("SCBE status: " + r.Status);
        logd("SCBE error message: " + r.ErrorMessage);
        logd("SCBE server error code: " + r.ServerErrorCode);
        logd("SCBE server error message: " + r.ServerErrorMessage);
        if (DEBUG && r.ErrorException != null) {
            r.ErrorException.printStackTrace();
        }
    }

    /**
     * Single-object version. The try block keeps a formatting failure from reaching the response
     * callback that called it.
     */
    private <T extends ScbeObject> void logError(ScbeResponseT<T> r) {
        try {
            logd(String.format("msg=%1$s, %nhttpsd=%2$s, %nsec=%3$s, %nsem=%4$s", r.ErrorMessage,
                    r.HttpStatusDescription, r.ServerErrorCode, r.ServerErrorMessage));
            if (r.ErrorException == null) {
                logd("r.ErrorException is null");
            }
        } catch (Exception e) {
            // logging must never disturb the caller
        }
    }

    /**
     * Both log helpers print nothing while DEBUG is false, but callers still build the message
     * string.
     */
    public static void logv(String msg) {
        if (DEBUG) {
            HereLog.v(LOG_TAG, msg);
        }
    }

    public static void logd(String msg) {
        if (DEBUG) {
            HereLog.d(LOG_TAG, msg);
        }
    }

    /**
     * Adapts a local handler to the connection manager's handler type. The null check lets callers
     * pass no handler.
     */
    @NonNull
    public static ScbeConnectionManager.OnCompleteHandler wrapOnCompleteHandler(
            @Nullable final OnCompleteHandler complete) {
        return (status -> {
            if (complete != null) {
                complete.onComplete(status);
            }
        });
    }

    @NonNull
    public final ScbeConnectionManager.EventListener m_listener = ((oldUserId, newUserId) -> {
        logd("onUserIdChanged: " + oldUserId + "->" + newUserId);
        if (oldUserId != null) {
            // Reset login/logout specific user settings,
            // when changed from one user ID to a next one.
            resetUserPersistentValues();
        }

        if (isDataLoaded()) {
            unload();
        }
    });

    /**
     * When the online setting turns on, a delayed sync is scheduled with the default delay;
     * turning it off does nothing here.
     */
    public PersistentValueChangeListener<Boolean> m_onlineSettingsChanged = enable -> {
        if (enable) {
            synchronize(null);
        }
    };

    @VisibleForTesting
    public CollectionManager(
            @NonNull final Context context,
            @NonNull final ScbeConnectionManager scbe,
            @NonNull final ForeignPlaceRequestor foreignPlaceRequestor,
            @NonNull final GeneralPersistentValueGroup generalPersistent) {
        // Only the application context is kept, so the long-lived instance holds on to no
        // activity.
        m_appContext = context.getApplicationContext();

        m_scbe = scbe;
        m_scbe.addEventListener(m_listener);

        m_generalPersistent = generalPersistent;
        m_generalPersistent.AllowOnlineConnection.addListener(m_onlineSettingsChanged);

        m_collections = new ArrayList<>();
        m_favoritePlaces = new ArrayList<>();
        m_unsortedPlaces = new ArrayList<>();

        m_foreignPlaceRequestor = foreignPlaceRequestor;
        m_foreignPlaceRequestor.addListener(m_foreignPlaceListener);
    }

    /**
     * Production constructor, using a new ForeignPlaceRequestor and the shared persistent
     * settings.
     */
    public CollectionManager(@NonNull Context context, @NonNull ScbeConnectionManager scbe) {
        this(context, scbe, new ForeignPlaceRequestor(),
                GeneralPersistentValueGroup.getInstance());
    }

    /**
     * Clears the shared reference so that the next init() builds a new instance.
     */
    public static void reset() {
        s_instance = null;
    }

    public static void setTestableInstance(@NonNull CollectionManager instance) {
        s_instance = instance;
    }

    /**
     * A listener that is already registered is ignored, so each listener is notified once per
     * event.
     */
    public void addEventListener(final EventListener evh) {
        if (!m_eventListeners.contains(evh)) {
            m_eventListeners.add(evh);
        }
    }

    /**
     * Registers a new favorite with the service and adds the returned copy to the local lists. A
     * place with a non-zero localId is taken as already stored and only reports OK. Returns false
     * only for null; otherwise the result arrives through complete.
     */
    public boolean addPlace(final favoritePlace place, final OnCompleteHandler complete) {
        if (place == null) {
            return false;
        }
        if (place.localId == 0) {
            logd("addPlace " + place.name + " (" + place.placesId + ")");
            newPendingOp(LOG_TAG + ".addPlace");
            // Both timestamps get the same wall-clock value, so a new place starts with
            // createdTime equal to updatedTime.
            place.createdTime = place.updatedTime = currentSCBETime();
            place.creatorId = m_scbe.getUserId();
            getService().register(place, new ScbeService.ResponseTListener() {
                @Override
                public <T extends ScbeObject> void onResponse(ScbeResponseT<T> r) {
                    ResponseStatus responseStatus = ResponseStatus.OK;
                    if (r.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                        String msg = "addPlace: " + r.ErrorMessage;
                        logd(msg);
                        logError(r);
                        responseStatus = ResponseStatus.FAILED;
                    } else {
                        // The copy returned by the service, not the argument, goes into
                        // m_favoritePlaces.
                        favoritePlace p = (favoritePlace) r.Data;
                        addFavoritePlaceToList(p);
                    }
                    callOnCompleteHandler(complete, responseStatus);
                    completePendingOp(LOG_TAG + ".addPlace");
                }
            });
        } else {
            logd("Place " + place.localId + "(" + place.name + ") already added");
            callOnCompleteHandler(complete, ResponseStatus.OK);
        }
        return true;
    }

    /**
     * First makes sure the place is stored (addPlace), then adds it to the collection on the
     * server, re-files it as sorted, notifies listeners and saves the collection so that its
     * updated time changes. Returns false for null arguments; every later outcome comes through
     * complete.
     */
    public boolean addToCollection(
            final collection collection,
            final favoritePlace place,
            final OnCompleteHandler complete) {
        if (place == null || collection == null) {
            return false;
        }

        logd("addToCollection " +
                place.name + " (" + place.localId + ") -> " +
                collection.name + " (" + collection.localId + ")");

        return addPlace(place, status -> {
            if (status != ResponseStatus.OK) {
                callOnCompleteHandler(complete, ResponseStatus.FAILED);
                return;
            }
            newPendingOp(LOG_TAG + ".addToCollection");
            getService().addToCollection(collection, place, new ScbeService.ResponseTListener() {
                @Override
                public <T extends ScbeObject> void onResponse(ScbeResponseT<T> r) {
                    if (r.Status == ScbeResponseBase.ScbeResponseStatus.Completed) {
                        final favoritePlace p2 = (favoritePlace) r.Data;
                        suspectUnsortedFavorite(p2);
                        // Listeners get the caller's place object, while the unsorted check uses
                        // the object returned by the service.
                        notifyCollectionMembershipChanged(CollectionMembershipChangedAction.ADDED, collection, place);
                        // Once the collection update callback fires, OK is reported whatever
                        // status it passed. updateCollection returns false only for a null
                        // collection.
                        if (!updateCollection(collection, status -> {
                            callOnCompleteHandler(complete, ResponseStatus.OK);
                            completePendingOp(LOG_TAG + ".addToCollection");
                        })) {
                            logd("addToCollection failed");
                            callOnCompleteHandler(complete, ResponseStatus.FAILED);
                            completePendingOp(LOG_TAG + ".addToCollection");
                        }
                    } else {
                        logError(r);
                        callOnCompleteHandler(complete, ResponseStatus.FAILED);
                        completePendingOp(LOG_TAG + ".addToCollection");
                    }
                }
            });
        });
    }

    /**
     * Reads a collection by local id from the service's local store, synchronously. Id 0 means no
     * collection and returns null, as does any failed read.
     */
    @SuppressFBWarnings(
            value = "NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE",
            justification = "no null pointer Exception happens here, " +
                    "because if status != completed, the method return early " +
                    "otherwise we dont pass null to logError()")
    @Nullable
    public collection collectionWithId(final int id) {
        if (id == 0) {
            return null;
        }
        final ScbeResponseT<collection> r = getService().localScbeObject(collection.class, id);
        if (r.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
            logd("localScbeObject<collection>: " + r.ErrorMessage);
            logError(r);
            return null;
        }
        return r.Data;
    }

    /**
     * Finds a loaded collection by its server id, ignoring case, by scanning m_collections. A null
     * id or no match gives null, which the notify methods then skip.
     */
    private collection collectionWithId(final String id) {
        if (id == null) {
            return null;
        }
        for (final collection col : m_collections) {
            if (col.id.equalsIgnoreCase(id)) {
                return col;
            }
        }
        return null;
    }

    /**
     * Closes a pending operation opened by newPendingOp. Each asynchronous method opens and closes
     * one with the same tag, closing it on every path of its callback.
     */
    public void completePendingOp(@NonNull final String op) {
        m_scbe.completePendingOp(op);
    }

    /**
     * Stamps the creation data, registers the collection, adds the returned copy to m_collections,
     * and logs a create event marked success or failure. Returns false only for null.
     */
    public boolean createCollection(final collection collection, final OnCompleteHandler complete) {
        if (collection == null) {
            return false;
        }
        logd("createCollection: " + collection.name);
        collection.createdTime = collection.updatedTime = currentSCBETime();
        collection.creatorId = m_scbe.getUserId();
        newPendingOp(LOG_TAG + ".createCollection");
        getService().register(collection, new ScbeService.ResponseTListener() {
            @Override
            public <T extends ScbeObject> void onResponse(ScbeResponseT<T> r) {
                ResponseStatus responseStatus = ResponseStatus.OK;
                if (r.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                    String msg = "createCollection: " + r.ErrorMessage;
                    logd(msg);
                    logError(r);
                    responseStatus = ResponseStatus.FAILED;
                } else {
                    addCollectionToList((collection) r.Data);
                }
                Analytics.log(new AnalyticsEvent.CollectionCreate(
                        r.Status == ScbeResponseBase.ScbeResponseStatus.Completed ?
                                AnalyticsEvent.ResultCode.SUCCESS
                                : AnalyticsEvent.ResultCode.FAILURE));
                callOnCompleteHandler(complete, responseStatus);
                completePendingOp(LOG_TAG + ".createCollection");
            }
        });
        return true;
    }

    /**
     * Wall-clock milliseconds, used for every created and updated timestamp set here.
     */
    public long currentSCBETime() {
        return System.currentTimeMillis();
    }

    /**
     * Throws while the flag is unknown. That holds from unload() or a user change until
     * fetchDefaultCollectionsCreated has run within a load or a sync.
     */
    public boolean defaultCollectionsCreated() {
        Preconditions.checkNotNull(m_defaultCollectionsCreated);
        return m_defaultCollectionsCreated;
    }

    /**
     * A collection is deleted only after its members have been asked to leave it. Each member is
     * removed with its own request, and the callback of the last member in the list starts the
     * delete, whatever that removal reported and without waiting for the other removals. Example:
     * members [A, B] start two removals, and B's callback calls deleteCollectionInternal. With no
     * members, the delete starts at once. Each removal can also delete a place or move it to
     * unsorted; see removeFromCollection.
     */
    public boolean deleteCollection(final collection collection, final OnCompleteHandler onComplete) {
        if (collection == null) {
            return false;
        }
        logd("deleteCollection: " + collection.name);
        List<favoritePlace> members = listMembers(collection);
        if (members.size() > 0) {
            for (int i = 0; i < members.size(); i++) {
                final boolean isLastMember = (i == members.size() - 1);
                final favoritePlace place = members.get(i);
                if (!removeFromCollection(collection, place, status -> {
                    if (status != ResponseStatus.OK) {
                        logd("async failed to remove from collection place #" + place.localId);
                    } else {
                        logd("removed from collection place #" + place.localId);
                    }
                    if (isLastMember) {
                        logd("processing last member: " + place.localId);
                        deleteCollectionInternal(collection, onComplete);
                    }
                })) {
                    // removeFromCollection refuses synchronously only a null argument or a place
                    // with localId 0. Removals already started for earlier members keep running.
                    logd("sync failed to remove from collection place #" + place.localId);
                    return false;
                }
            }
        } else {
            deleteCollectionInternal(collection, onComplete);
        }
        return true;
    }

    /**
     * Deletes the user's server data in order: collections, then favorite places, then the user
     * record, each step starting only after the previous one completed. The first failure stops
     * the chain and reports FAILED. After the third step succeeds, the local persistent values are
     * reset and the data unloaded.
     */
    public void deleteUserData(final OnCompleteHandler onComplete) {
        logd("deleteUserData");
        newPendingOp(LOG_TAG + ".deleteUserData");
        getService().deleteUserData(collection.class, r -> {
            if (r.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                logd("deleteUserData<collection>: " + r.ErrorMessage + "," + r.ServerErrorMessage);
                callOnCompleteHandler(onComplete, ResponseStatus.FAILED);
                completePendingOp(LOG_TAG + ".deleteUserData");
            } else {
                getService().deleteUserData(favoritePlace.class, r1 -> {
                    if (r1.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                        logd("deleteUserData<favoritePlace>: " +
                                r1.ErrorMessage + "," + r1.ServerErrorMessage);
                        callOnCompleteHandler(onComplete, ResponseStatus.FAILED);
                        completePendingOp(LOG_TAG + ".deleteUserData");
                    } else {
                        getService().deleteUserData(favoritesUser.class, r2 -> {
                            if (r2.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                                logd("deleteUserData<favoritesUser>: " +
                                        r2.ErrorMessage + "," + r2.ServerErrorMessage);
                                callOnCompleteHandler(onComplete, ResponseStatus.FAILED);
                                completePendingOp(LOG_TAG + ".deleteUserData");
                            } else {
                                resetUserPersistentValues();
                                unload();
                                callOnCompleteHandler(onComplete, ResponseStatus.OK);
                                completePendingOp(LOG_TAG + ".deleteUserData");
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Returns true at once when data is loaded and false at once when no load is running.
     * Otherwise it blocks the calling thread for up to 60 seconds on the load latch. A true result
     * from the wait means the load callback ran, not that loading succeeded; false means a timeout
     * or an interruption.
     */
    public boolean ensureDataLoaded() {
        if (isDataLoaded()) {
            return true;
        }

        if (!isDataLoadInProgress()) {
            return false;
        }

        try {
            return m_dataLoadedSignal.await(60, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
            return false;
        }
    }

    /**
     * Finds a loaded favorite whose trimmed name equals the trimmed search name, ignoring case,
     * and whose position lies within SAME_PLACE_DISTANCE_M of coord. Example: " Home" at 15 m
     * matches a favorite named "home"; at 25 m it does not. Favorites without a location or
     * position are skipped, and the first match in list order wins.
     */
    public favoritePlace favoritePlaceByNameAndLocation(
            final GeoCoordinate coord,
            final String name) {
        if (name == null || coord == null) {
            return null;
        }

        if (!isDataLoaded()) {
            return null;
        }

        final String searchName = name.trim();
        for (final favoritePlace place : m_favoritePlaces) {
            if (place.name.trim().equalsIgnoreCase(searchName) && place.location != null &&
                    place.location.position != null) {
                GeoCoordinate placeLocation = new GeoCoordinate(
                        place.location.position.latitude, place.location.position.longitude);
                if (coord.distanceTo(placeLocation) <= SAME_PLACE_DISTANCE_M) {
                    return place;
                }
            }
        }

        return null;
    }

    /**
     * Same as collectionWithId(int), for favorite places.
     */
    @SuppressFBWarnings(
            value = "NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE",
            justification = "no null pointer Exception happens here, " +
                    "because if status != completed, the method return early " +
                    "otherwise we dont pass null to logError()")
    @Nullable
    public favoritePlace favoritePlaceWithId(final int id) {
        if (id == 0) {
            return null;
        }
        final ScbeResponseT<favoritePlace> r = getService().localScbeObject(favoritePlace.class, id);
        if (r.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
            logd("localScbeObject<favoritePlace>: " + r.ErrorMessage);
            logError(r);
            return null;
        }
        return r.Data;
    }

    /**
     * Case-insensitive match on the place id; favorites without one never match. A null id, or
     * data that is not loaded, gives null.
     */
    public favoritePlace favoritePlaceWithPlaceId(final String placeId) {
        if (placeId == null) {
            return null;
        }

        if (!isDataLoaded()) {
            return null;
        }

        for (final favoritePlace place : m_favoritePlaces) {
            if (place.placesId != null && placeId.equalsIgnoreCase(place.placesId)) {
                return place;
            }
        }

        return null;
    }

    /**
     * Compares the foreign id derived from each favorite with the given one using equals, so
     * favorites whose derived id is null never match.
     */
    public favoritePlace favoritePlaceWithPlacesForeignId(final PlaceForeignId foreignId) {
        if (foreignId == null) {
            return null;
        }

        if (!isDataLoaded()) {
            return null;
        }

        for (final favoritePlace place : m_favoritePlaces) {
            final PlaceForeignId favoriteForeignId = PlaceForeignId.fromFavoritePlace(place);
            if (foreignId.equals(favoriteForeignId)) {
                return place;
            }
        }

        return null;
    }

    /**
     * Provides a list of the user favorite places that matches the given filter.
     * Results are sorted with {@link FavoritePlaceUpdateComparator}.
     *
     * @param filter The filter to use to run the search.
     * @param limit How many elements must be returned.
     * @return The list of favorite places that match the given filter. May return an empty list,
     * or null if the data is not loaded.
     */
    public List<favoritePlace> findFavoritePlacesWithText(final String filter, final int limit) {
        if (!isDataLoaded()) {
            return null;
        }

        // Built once per call. It is null for an empty filter, and then every named favorite
        // matches.
        final Pattern pattern = patternForMatchesFilter(filter);
        synchronized (m_favoritesLock) {
            // Works on a sorted copy, so removing non-matches never touches m_favoritePlaces.
            List<favoritePlace> updateList = new ArrayList<>();
            updateList.addAll(m_favoritePlaces);
            Collections.sort(updateList, new FavoritePlaceUpdateComparator());
            // Non-matches are removed in place and i steps back so the next element is not
            // skipped. Once limit matches are kept, the first limit entries are returned. Example
            // with limit 2 over [A match, B no, C match, D match]: A stays at i=0; B is removed
            // and i goes back to 0; C moves to index 1 and stays; 1+1 equals 2, so [A, C] is
            // returned without looking at D. A limit of 0 or less returns every match.
            for (int i = 0; i < updateList.size(); ++i) {
                if (!matchesFilter(Preconditions.checkNotNull(updateList.get(i)), pattern)) {
                    updateList.remove(i);
                    --i;
                } else {
                    if (limit > 0 && (i + 1) == limit) {
                        // subList returns a view of the local copy.
                        return updateList.subList(0, i + 1);
                    }
                }
            }
            return updateList;
        }
    }

    public boolean hasPendingOps() {
        return m_scbe.hasPendingOps();
    }

    /**
     * These getters read the flags under this, so they see writes made by callbacks on other
     * threads.
     */
    public boolean isDataLoadInProgress() {
        synchronized (this) {
            return m_dataLoadInProgress;
        }
    }

    public boolean isDataLoaded() {
        synchronized (this) {
            return m_dataLoaded;
        }
    }

    public boolean isSyncRequestInProgress() {
        synchronized (this) {
            return m_syncRequestInProgress;
        }
    }

    public boolean isSyncRequestWaiting() {
        synchronized (this) {
            return m_syncRequestWaiting;
        }
    }

    /**
     * Stored as milliseconds. After a user reset it is 0, which gives the epoch.
     */
    public Date lastSuccessfulSyncTime() {
        return new Date(CollectionPersistentValueGroup.getInstance().LastSuccessfulSyncTime.get());
    }

    /**
     * Returns a snapshot; an empty list, not null, when data is not loaded.
     */
    @NonNull
    public List<collection> listCollections() {
        if (!isDataLoaded()) {
            return new ArrayList<>();
        }
        synchronized (m_collectionLock) {
            List<collection> copy = new ArrayList<collection>();
            copy.addAll(0, m_collections);
            return copy;
        }
    }

    /**
     * Re-reads the place from the local store by localId, so membership comes from the latest
     * stored state rather than from the argument. Returns null for a null place or one that is not
     * stored (localId 0 or unknown); otherwise returns whatever retrieveCollections gives.
     */
    public List<collection> listCollectionsForPlace(final favoritePlace place) {
        if (place == null) {
            return null;
        }

        favoritePlace latestData = favoritePlaceWithId(place.localId);
        if (latestData == null) {
            logd("favoritePlaceWithId " + place.localId + " not found");
            return null;
        }

        List<collection> result = getService().retrieveCollections(latestData);

        logv("Place " + place.localId + "(" + place + ") has " +
                ((result == null) ? "null" : result.size()) + " collections: " + place.localCollectionId);

        return result;
    }

    /**
     * Queries the service directly, so it works before load(). Used by prepareUnsortedCollection
     * and deleteCollection.
     */
    public List<favoritePlace> listMembers(final collection collection) {
        return getService().retrieveCollectionMembers(favoritePlace.class, collection);
    }

    /**
     * Starts the load chain (see loadData). Returns false without doing anything if data is
     * already loaded or a load is running. The latch is created and the in-progress flag set
     * before the asynchronous chain starts, so ensureDataLoaded can wait on it.
     */
    public boolean load(final OnCompleteHandler complete) {
        if (isDataLoaded()) {
            logd("Data is loaded, call unload() if you would like to reload first");
            return false;
        }

        if (isDataLoadInProgress()) {
            logd("Data load is in progress, " +
                    "use isDataLoadInProgress(handler) to get notified when load will complete");
            return false;
        }

        logd("load");
        m_dataLoadedSignal = new CountDownLatch(1);
        setDataLoadInProgress(true);

        newPendingOp(LOG_TAG + ".load");
        // The callback ignores status: listeners get onDataLoaded and complete gets OK even if a
        // step failed, in which case isDataLoaded() stays false.
        loadData(status -> {
            setDataLoadInProgress(false);
            notifyDataLoaded();
            callOnCompleteHandler(complete, ResponseStatus.OK);
            logd("load complete");
            // Released after the handlers ran, so a thread waiting in ensureDataLoaded resumes
            // after listeners have been told.
            m_dataLoadedSignal.countDown();
            completePendingOp(LOG_TAG + ".load");
        });
        return true;
    }

    /**
     * Copies the list so that later changes to a place's id list do not alter the snapshot in
     * m_favoritePlacesCollectionIds; null stays null.
     */
    public List<String> makeCopy(List<String> list) {
        return list == null ? null : new ArrayList<>(list);
    }

    public void newPendingOp(@NonNull final String op) {
        m_scbe.newPendingOp(op);
    }

    public void removeEventListener(final EventListener evh) {
        m_eventListeners.remove(evh);
    }

    /**
     * Removes a stored place from a collection and saves the collection. A place left in no
     * collection is then deleted when the developer option is on, and otherwise moved to unsorted.
     * Returns false for null arguments or for localId 0, a place never registered.
     */
    public boolean removeFromCollection(
            final collection collection,
            final favoritePlace place,
            final OnCompleteHandler complete) {
        if (place == null || collection == null) {
            return false;
        }

        if (place.localId == 0) {
            return false;
        }

        logd("removeFromCollection " +
                place.name + " (" + place.localId + ") -= " +
                collection.name + " (" + collection.localId + ")");

        newPendingOp(LOG_TAG + ".removeFromCollection");
        getService().removeFromCollection(collection, place, new ScbeService.ResponseTListener() {
            @Override
            public <T extends ScbeObject> void onResponse(ScbeResponseT<T> r) {
                logd("getService().removeFromCollection result: " + r.Status +
                        " for place " + place.localId);
                if (r.Status == ScbeResponseBase.ScbeResponseStatus.Completed) {
                    logd("removeFromCollection success for " + place +
                            " (" + place.localId + "): " + place.localCollectionId);
                    // The membership notice waits for the collection update, so listeners see the
                    // saved collection.
                    if (!updateCollection(collection, status -> {
                        if (status == ResponseStatus.OK) {
                            notifyCollectionMembershipChanged(CollectionMembershipChangedAction.DELETED, collection, place);
                            // Membership is re-read after the removal; null or empty means the
                            // place is now in no collection. Every branch below reports once and
                            // closes the pending operation once.
                            List<collection> collections = getService().retrieveCollections(place);
                            if (collections == null || collections.size() == 0) {
                                if (deletePlaceOnRemoveFromLastCollection()) {
                                    logd("Removing last instance of place " + place.localId);
                                    if (!removePlace(place, status0 -> {
                                        callOnCompleteHandler(complete, ResponseStatus.OK);
                                        completePendingOp(LOG_TAG + ".removeFromCollection");
                                    })) {
                                        logd("removePlace failed");
                                        callOnCompleteHandler(complete, ResponseStatus.FAILED);
                                        completePendingOp(LOG_TAG + ".removeFromCollection");
                                    }
                                } else {
                                    suspectUnsortedFavorite(place);
                                    callOnCompleteHandler(complete, ResponseStatus.OK);
                                    completePendingOp(LOG_TAG + ".removeFromCollection");
                                }
                            } else {
                                callOnCompleteHandler(complete, ResponseStatus.OK);
                                completePendingOp(LOG_TAG + ".removeFromCollection");
                            }
                        } else {
                            logd("updateCollection failed in removeFromCollection");
                            callOnCompleteHandler(complete, ResponseStatus.FAILED);
                            completePendingOp(LOG_TAG + ".removeFromCollection");
                        }
                    })) {
                        logd("updateCollection failed in removeFromCollection");
                        callOnCompleteHandler(complete, ResponseStatus.FAILED);
                        completePendingOp(LOG_TAG + ".removeFromCollection");
                    }
                } else {
                    logError(r);
                    callOnCompleteHandler(complete, ResponseStatus.FAILED);
                    completePendingOp(LOG_TAG + ".removeFromCollection");
                }
            }
        });
        return true;
    }

    /**
     * Deletes the place on the server. Only after success is it removed from the local lists, with
     * listeners notified. Returns false only for null.
     */
    public boolean removePlace(final favoritePlace place, final OnCompleteHandler complete) {
        if (place == null) {
            return false;
        }
        logd("removePlace: " + place.name + " (" + place.localId + ")");
        newPendingOp(LOG_TAG + ".removePlace");
        getService().delete(place, r -> {
            if (r.Status == ScbeResponseBase.ScbeResponseStatus.Completed) {
                removeFavoritePlaceFromList(place);
                callOnCompleteHandler(complete, ResponseStatus.OK);
            } else {
                logd("Removing of place from SCBE failed: " + r.ErrorMessage);
                callOnCompleteHandler(complete, ResponseStatus.FAILED);
            }
            completePendingOp(LOG_TAG + ".removePlace");
        });
        return true;
    }

    /**
     * Requests details for favorites that have no place id but from which a foreign id can be
     * derived; results come back to m_foreignPlaceListener. Nothing happens when offline. The ids
     * are gathered under m_favoritesLock, and the request is made after the lock is released.
     */
    public void requestForeignPlacesDetails() {
        if (!isConnected()) {
            return;
        }

        final Collection<PlaceForeignId> foreignIds = new LinkedList<>();
        synchronized (m_favoritesLock) {
            for (final favoritePlace favorite : m_favoritePlaces) {
                if (TextUtils.isEmpty(favorite.placesId)) {
                    final PlaceForeignId foreignId = PlaceForeignId.fromFavoritePlace(favorite);
                    if (foreignId != null) {
                        foreignIds.add(foreignId);
                    }
                }
            }
        }

        try {
            m_foreignPlaceRequestor.requestPlaceDetails(foreignIds);
        } catch (UnintializedMapEngineException ignored) {
            HereLog.wtf(LOG_TAG, "Engine issue in class 5 collections");
        }
    }

    public void requestSetForceOffline() {
        m_scbe.requestSetForceOffline();
    }

    /**
     * Counterpart of waitForPendingOperationsCompletion. The wrapper passes the status through to
     * a non-null handler.
     */
    public void stopWaitingForPendingOperationsCompletion(@Nullable final OnCompleteHandler complete) {
        m_scbe.stopWaitingForPendingOperationsCompletion(wrapOnCompleteHandler(complete));
    }

    /**
     * Postpones synchronization until specified, 15s default, time elapses with no updates posted.
     *
     * @param onSyncComplete optional callback, that is called after synchronization complete.
     */
    public void synchronize(final OnCompleteHandler onSyncComplete) {
        synchronize(onSyncComplete, DEFAULT_SYNC_DELAY_SEC);
    }

    /**
     * Synchronizes immediately when immediately = true, otherwise postpones
     * synchronization by the default 15s.
     *
     * @param onSyncComplete optional callback, that is called after synchronization complete.
     * @param immediately when true flushes pending requests.
     */
    public void synchronize(final OnCompleteHandler onSyncComplete, final boolean immediately) {
        synchronize(onSyncComplete, immediately ? FORCE_SYNC_NOW : DEFAULT_SYNC_DELAY_SEC);
    }

    /**
     * Postpones synchronization until delay (in seconds) elapses with no modifications posted.
     * A delay of zero or less synchronizes immediately.
     *
     * @param onSyncComplete optional callback, that is called after synchronization complete.
     * @param delay in seconds to wait until next automatic synchronization will occur.
     */
    public void synchronize(final OnCompleteHandler onSyncComplete, final int delay) {
        synchronized (this) {
            // A delay of 0 or less runs doSynchronize directly with its callback and leaves any
            // pending timer and stored callback untouched.
            if (delay <= FORCE_SYNC_NOW) {
                doSynchronize(onSyncComplete);
                return;
            }

            // Only one delayed callback is stored. A later non-null one replaces it, and the
            // replaced one is never called. A null callback keeps the stored one.
            if (onSyncComplete != null) {
                synchronized (this) {
                    if (m_onSyncComplete != null) {
                        logd("Replacing existing callback for synchronize()" +
                                " - previous will not be called: " + m_onSyncComplete);
                    }
                    m_onSyncComplete = onSyncComplete;
                }
            }

            // shorten the pending delay if this request asks for a shorter one
            boolean restart = false;
            synchronized (this) {
                // Example: with no timer, delay 15 sets m_syncDelaySecs to 15 and starts a 15 s
                // timer. A later call with delay 5 lowers it to 5; the running timer fires later
                // than now + 5 s, so it is restarted for 5 s. A further call with delay 20 changes
                // nothing, since the stored delay is already lower.
                if (m_syncDelaySecs == -1 || m_syncDelaySecs > delay) {
                    m_syncDelaySecs = delay;

                    // keep the running timer if it fires no later than the new delay
                    long syncTime = System.currentTimeMillis() + m_syncDelaySecs * 1000;
                    if (m_nextSyncTime > 0 && m_nextSyncTime <= syncTime) {
                        logd("Not restarting timer - sync will occur sooner");
                    } else {
                        restart = true;
                    }
                }
            }
            // The restart happens outside the inner block but still under this, because the whole
            // method holds the monitor.
            if (restart) {
                restartDelayedSyncTimer();
            }
        }
    }

    /**
     * Drops all loaded data and any pending delayed sync. The lists are emptied in place because
     * the fields are final. Afterwards, lookups return null or empty results and load() may run
     * again.
     */
    public void unload() {
        logd("unload");
        setDataLoaded(false);

        cancelDelayedSyncTimer();

        m_collections.clear();
        m_favoritePlaces.clear();
        m_unsortedPlaces.clear();

        m_defaultCollectionsCreated = null;
    }

    /**
     * Snapshot of the unsorted places, taken under m_collectionLock, which is used for this list.
     * Returns null when data is not loaded, whereas listCollections returns an empty list.
     */
    public List<favoritePlace> unsortedPlaces() {
        if (!isDataLoaded()) {
            return null;
        }
        synchronized (m_collectionLock) {
            List<favoritePlace> copy = new ArrayList<>();
            copy.addAll(0, m_unsortedPlaces);
            return copy;
        }
    }

    /**
     * Stamps updatedTime, sends the collection, and on success replaces the entry with the same
     * localId by the returned copy. Returns false only for null.
     */
    public boolean updateCollection(final collection collection, final OnCompleteHandler complete) {
        if (collection == null) {
            return false;
        }
        logd("updateCollection: " + collection.name + " (" + collection.localId + ")");
        collection.updatedTime = currentSCBETime();
        newPendingOp(LOG_TAG + ".updateCollection");
        getService().update(collection, new ScbeService.ResponseTListener() {
            @Override
            public <T extends ScbeObject> void onResponse(ScbeResponseT<T> r) {
                ResponseStatus returnCode = ResponseStatus.OK;
                if (r.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                    String msg = "updateCollection: " + r.ErrorMessage;
                    logd(msg);
                    logError(r);
                    returnCode = ResponseStatus.FAILED;
                } else {
                    collection c = (collection) r.Data;
                    updateCollectionInList(c);
                }
                callOnCompleteHandler(complete, returnCode);
                completePendingOp(LOG_TAG + ".updateCollection");
            }
        });
        return true;
    }

    /**
     * On success the argument object, not the response data, replaces the list entry, so local
     * edits made to it stay visible.
     */
    public boolean updatePlace(final favoritePlace place, final OnCompleteHandler complete) {
        if (place == null) {
            return false;
        }
        logd("updatePlace: " + place.name + " (" + place.localId + ")");
        newPendingOp(LOG_TAG + ".updatePlace");
        getService().update(place, new ScbeService.ResponseTListener() {
            @Override
            public <T extends ScbeObject> void onResponse(ScbeResponseT<T> r) {
                if (r.Status == ScbeResponseBase.ScbeResponseStatus.Completed) {
                    updateFavoritePlaceInList(place);
                    callOnCompleteHandler(complete, ResponseStatus.OK);
                } else {
                    String msg = "Updating place in SCBE failed: " + r.ErrorMessage;
                    logd(msg);
                    logError(r);
                    callOnCompleteHandler(complete, ResponseStatus.FAILED);
                }
                completePendingOp(LOG_TAG + ".updatePlace");
            }
        });
        return true;
    }

    /**
     * The connection manager decides when to call the handler; the wrapper passes its status
     * through.
     */
    public void waitForPendingOperationsCompletion(@NonNull final OnCompleteHandler complete) {
        m_scbe.waitForPendingOperationsCompletion(wrapOnCompleteHandler(complete));
    }

    /**
     * Runs a handler and swallows its exceptions, so the completePendingOp call that follows in
     * each callback still runs if a caller's handler throws. A null handler is a no-op.
     */
    final void callOnCompleteHandler(final OnCompleteHandler complete, ResponseStatus status) {
        if (complete != null) {
            try {
                complete.onComplete(status);
            } catch (Exception e) {
                logd("Error calling " + complete + ": " + e.getMessage());
            }
        }
    }

    /**
     * An invalid collection (null or unnamed) is dropped with only a debug line, here and in
     * loadCollections.
     */
    private void addCollectionToList(collection collection) {
        if (isInvalidCollection(collection)) {
            logd("Collection is invalid: " + collection);
            return;
        }

        synchronized (m_collectionLock) {
            m_collections.add(collection);
        }

        notifyCollectionsChanged(CollectionsChangedAction.ADD, collection);
    }

    /**
     * Adds a valid place, files it as unsorted if it has no collections, then notifies an ADD and
     * one membership ADDED for each collection id it already carries. Ids that match no loaded
     * collection produce no notice, because the notify method skips a null collection.
     */
    private void addFavoritePlaceToList(favoritePlace place) {
        if (isInvalidFavoritePlace(place)) {
            logd("Skipping invalid favoritePlace: " + place + "(" +
                    (place == null ? "" : place.localId) + ")");
            return;
        }

        synchronized (m_favoritesLock) {
            m_favoritePlaces.add(place);
        }
        suspectUnsortedFavorite(place);
        // place might contain localCollectionId, if it does, notifications should be sent
        notifyFavoritePlaceChanged(FavoritePlaceChangedAction.ADD, place);

        if (place.collectionId != null) {
            logd("Place added with collections on server: " + place.localId);
            for (final String colId : place.collectionId) {
                collection col = collectionWithId(colId);
                // for every collection the place was added to, notifications must be sent
                notifyCollectionMembershipChanged(CollectionMembershipChangedAction.ADDED, col, place);
            }
        }
    }

    /**
     * Shuts down the executor of the pending delayed sync and forgets it. m_syncDelaySecs and
     * m_nextSyncTime keep their values.
     */
    private void cancelDelayedSyncTimer() {
        synchronized (this) {
            if (m_scheduledExecutorService != null) {
                m_scheduledExecutorService.shutdown();
                m_scheduledExecutorService = null;
            }
        }
    }

    /**
     * Ends a sync run. It clears the in-progress flag, stores the success time (only on OK),
     * notifies listeners, and then calls the caller's handler and the stored delayed-sync handler,
     * which is then cleared. A sync requested in the meantime is scheduled with the default delay
     * rather than run at once.
     */
    private void completeSync(ResponseStatus responseStatus, OnCompleteHandler complete) {
        setSyncRequestInProgress(false);

        if (responseStatus == ResponseStatus.OK) {
            CollectionPersistentValueGroup.getInstance().LastSuccessfulSyncTime.setAsync(
                    (new Date()).getTime()
            );
        }

        notifySyncComplete();

        // Call complete handler passed to the request that started this sync
        callOnCompleteHandler(complete, responseStatus);

        // Call complete handler registered for delayed synchronization
        OnCompleteHandler synchronizeOnComplete;
        synchronized (this) {
            // Read under this and called outside the lock.
            synchronizeOnComplete = m_onSyncComplete;
        }
        if (synchronizeOnComplete != null) {
            callOnCompleteHandler(synchronizeOnComplete, responseStatus);
            synchronized (this) {
                m_onSyncComplete = null;
            }
        }

        if (isSyncRequestWaiting()) {
            setSyncRequestWaiting(false);
            synchronize(null);
        }
        completePendingOp(LOG_TAG + ".completeSync");
    }

    /**
     * idx selects both the name and the description resource; the valid range is 0 to
     * DEF_COL_NAMES.length - 1.
     */
    private void createDefaultCollection(final int idx, final OnCompleteHandler complete) {
        logd("createDefaultCollection: " + idx);
        collection c = new collection();
        c.name = m_appContext.getResources().getString(DEF_COL_NAMES[idx]);
        c.description = m_appContext.getResources().getString(DEF_COL_DESCS[idx]);
        createCollection(c, status -> {
            logd("createDefaultCollection: onComplete #" + idx);
            if (status != ResponseStatus.OK) {
                logd("createDefaultCollections: " + status);
            }
            callOnCompleteHandler(complete, status);
        });
    }

    /**
     * @noinspection OverlyComplexAnonymousInnerClass, Convert2Lambda
     */
    private void createDefaultCollections(final OnCompleteHandler complete) {
        // Runs only for the last default collection. On OK it records on the server that the
        // defaults exist, then saves the device flag and schedules a delayed sync. The results of
        // the earlier creations are not observed.
        OnCompleteHandler onSingleCompleteHandler = status -> {
            if (status == ResponseStatus.OK) {
                setDefaultCollectionsCreated(true, status1 -> {
                    if (status1 == ResponseStatus.OK) {
                        // save on device that default collections
                        // were created by this user on this device
                        CollectionPersistentValueGroup.getInstance().DefaultCollectionsCreatedOnThisDevice.set(true);
                        synchronize(null);
                    }
                    callOnCompleteHandler(complete, status1);
                });
            } else {
                callOnCompleteHandler(complete, status);
            }
        };

        // All creations start at once, without waiting for one another. With three names, indexes
        // 0 and 1 get no handler and index 2 gets onSingleCompleteHandler.
        for (int i = 0; i < DEF_COL_NAMES.length; ++i) {
            final boolean isLastElement = i == DEF_COL_NAMES.length - 1;
            createDefaultCollection(i, isLastElement ? onSingleCompleteHandler : null);
        }
    }

    /**
     * Deletes the collection on the server and, only on success, removes it from m_collections and
     * logs a delete event.
     */
    private void deleteCollectionInternal(final collection collection, final OnCompleteHandler complete) {
        newPendingOp(LOG_TAG + ".deleteCollectionInternal");
        getService().delete(collection, r -> {
            ResponseStatus responseStatus = ResponseStatus.OK;
            if (r.Status == ScbeResponseBase.ScbeResponseStatus.Completed) {
                removeCollectionFromList(collection);
                Analytics.log(new AnalyticsEvent.CollectionDelete());
            } else {
                String msg = "deleteCollection: " + r.ErrorMessage;
                logd(msg);
                responseStatus = ResponseStatus.FAILED;
            }
            callOnCompleteHandler(complete, responseStatus);
            completePendingOp(LOG_TAG + ".deleteCollectionInternal");
        });
    }

    private boolean deletePlaceOnRemoveFromLastCollection() {
        // Delete the place object altogether on remove from last collection
        // if this developer option has set. The default behavior
        // is to move the place to unsorted.
        boolean value = m_generalPersistent.DevOptionDeleteFavoriteRecordOnRemoveFromLastCollection.get();
        logv("deletePlaceOnRemoveFromLastCollection=" + value);
        return value;
    }

    /**
     * Compares the place's collection ids against the snapshot taken before syncFavorites and
     * sends one notice per difference. Example: snapshot [a, b] and new [b, c] send ADDED for c
     * and DELETED for a. Without a snapshot entry, every new id counts as added. Outside a sync
     * the snapshot is null and nothing happens.
     */
    private void detectCollectionChanges(final favoritePlace newPlace) {
        if (m_favoritePlacesCollectionIds != null) {
            List<String> oldCollections = null;
            if (m_favoritePlacesCollectionIds.get(newPlace.localId) != null) {
                oldCollections = m_favoritePlacesCollectionIds.get(newPlace.localId);
            } else {
                logd("detectCollectionChanges: unable to find oldCollections" +
                        " for place " + newPlace.localId);
            }
            if (newPlace.collectionId != null) {
                for (final String newColId : newPlace.collectionId) {
                    if (oldCollections == null || !oldCollections.contains(newColId)) {
                        final collection col = collectionWithId(newColId);
                        notifyCollectionMembershipChanged(CollectionMembershipChangedAction.ADDED, col, newPlace);
                    }
                }
            }
            if (oldCollections != null) {
                for (final String oldColId : oldCollections) {
                    if (newPlace.collectionId == null || !newPlace.collectionId.contains(oldColId)) {
                        final collection col = collectionWithId(oldColId);
                        notifyCollectionMembershipChanged(CollectionMembershipChangedAction.DELETED, col, newPlace);
                    }
                }
            }
        }
    }

    /**
     * Sync chain: collections, then favorites, then the default-collections flag, creating default
     * collections when the user has none. Any failure ends the run through completeSync.
     * Collections go first, so membership notices during the favorites step can resolve newly
     * added collection ids.
     */
    private void doSynchronize(OnCompleteHandler complete) {
        newPendingOp(LOG_TAG + ".doSynchronize");

        // Cannot synchronize if no data loaded
        if (!isDataLoaded()) {
            completeSync(ResponseStatus.FAILED, complete);
            return;
        }

        // Synch request already in progress - post request to wait
        if (isSyncRequestInProgress()) {
            logd("Sync in progress; queing new sync request");
            // Only the flag is kept, not the handler passed in; completeSync of the current run
            // schedules the next sync.
            setSyncRequestWaiting(true);
            completePendingOp(LOG_TAG + ".doSynchronize");
            return;
        }

        // Must have server connection to synch
        if (!isConnected()) {
            logd("Sync request ignored: either connection is not allowed or not available");
            completeSync(ResponseStatus.FAILED, complete);
            return;
        }

        logd("synchronize");
        setSyncRequestInProgress(true);
        setSyncRequestWaiting(false);

        syncCollections(status -> {
            if (status != ResponseStatus.OK) {
                completeSync(status, complete);
            } else {
                syncFavorites(status1 -> {
                    if (status1 != ResponseStatus.OK) {
                        completeSync(status1, complete);
                    } else {
                        fetchDefaultCollectionsCreated(status2 -> {
                            if (status2 != ResponseStatus.OK) {
                                completeSync(status2, complete);
                            } else {
                                // Only when no collection exists after the sync and the server
                                // flag says defaults were never made. The flag is non-null here
                                // because the fetch has just succeeded.
                                if (m_collections.size() == 0 && !m_defaultCollectionsCreated) {
                                    createDefaultCollections(status3 -> completeSync(status3, complete));
                                } else {
                                    completeSync(status2, complete);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Debug listing of membership ids before and after syncFavorites; it prints nothing unless
     * DEBUG is true.
     */
    private void dumpCollectionIds(final String header) {
        if (DEBUG) {
            logd("** " + header + " **");
            for (final collection col : m_collections) {
                logd(col.name + " (" + col.localId + "): " + col.localFavoritePlaceId);
            }
            for (final favoritePlace fp : m_favoritePlaces) {
                logd(fp.name + " (" + fp.localId + "): " + fp.localCollectionId);
            }
        }
    }

    /**
     * Reads the user record into m_defaultCollectionsCreated. A not-found error, or any failure
     * while no user id is set, counts as "not created" and reports OK; other failures report
     * FAILED. A successful response with no record also counts as not created.
     */
    private void fetchDefaultCollectionsCreated(final OnCompleteHandler complete) {
        final ScbeDelegate con = getService();
        newPendingOp(LOG_TAG + ".fetchDefaultCollectionsCreated");
        con.retrieveById(favoritesUser.class, con.getUserId(), new ScbeService.ResponseTListener() {
            @Override
            public <T extends ScbeObject> void onResponse(ScbeResponseT<T> r) {
                if (r.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                    if (!(r.ErrorException instanceof ScbeResultNotFoundException) &&
                            !TextUtils.isEmpty(con.getUserId())) {
                        final String msg = "retrieveById<favoritesUser.class>: " + r.ErrorMessage + "," + r.ServerErrorMessage;
                        logd(msg);
                        callOnCompleteHandler(complete, ResponseStatus.FAILED);
                    } else {
                        m_defaultCollectionsCreated = false;
                        callOnCompleteHandler(complete, ResponseStatus.OK);
                    }
                } else {
                    logd("retrieveById<favoritesUser.class> completed successfully");
                    favoritesUser user = (favoritesUser) r.Data;
                    if (user != null) {
                        m_defaultCollectionsCreated = user.defaultCollectionsCreated;
                    } else {
                        m_defaultCollectionsCreated = false;
                    }
                    callOnCompleteHandler(complete, ResponseStatus.OK);
                }
                completePendingOp(LOG_TAG + ".fetchDefaultCollectionsCreated");
            }
        });
    }

    /**
     * Every service access goes through here. As a side effect it pushes back a pending delayed
     * sync (scbeRWOp), so a sync waits for a quiet period.
     */
    @NonNull
    private ScbeDelegate getService() {
        final ScbeDelegate result = m_scbe.getService();
        scbeRWOp();
        return result;
    }

    private boolean isInvalidCollection(final collection collection) {
        return collection == null || TextUtils.isEmpty(collection.name);
    }

    /**
     * Places without a name or a location are kept out of the lists, both on load and on add.
     */
    private boolean isInvalidFavoritePlace(final favoritePlace place) {
        return place == null || TextUtils.isEmpty(place.name) || place.location == null;
    }

    /**
     * Replaces m_collections with the service's full list, dropping invalid entries. On failure
     * the list is left as it was.
     */
    private void loadCollections(final OnCompleteHandler complete) {
        getService().retrieveAll(collection.class, ScbeClient.FilterOptions.Deleted, new ScbeService.ResponseListListener() {
            @Override
            public <T extends ScbeObject> void onResponse(ScbeListResponse<T> r) {
                if (r.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                    callOnCompleteHandler(complete, ResponseStatus.FAILED);
                    return;
                }
                final List<collection> collections = (List<collection>) r.Data;
                synchronized (m_collectionLock) {
                    m_collections.clear();
                    for (collection col : collections) {
                        if (isInvalidCollection(col)) {
                            logd("loadCollections(): Encountered collection with null/empty name id = (" + col.localId + ")");
                            continue;
                        }
                        m_collections.add(col);
                    }
                }
                callOnCompleteHandler(complete, ResponseStatus.OK);
            }
        });
    }

    /**
     * The steps run strictly in order and stop at the first failure, passing that status on. The
     * unsorted list is computed only after both lists are in and before the loaded flag is set, so
     * no reader sees loaded data without it.
     */
    private void loadData(final OnCompleteHandler complete) {
        loadCollections(status -> {
            if (status != ResponseStatus.OK) {
                callOnCompleteHandler(complete, status);
            } else {
                loadFavoritePlaces(status1 -> {
                    if (status1 != ResponseStatus.OK) {
                        callOnCompleteHandler(complete, status1);
                    } else {
                        fetchDefaultCollectionsCreated(status2 -> {
                            if (status2 != ResponseStatus.OK) {
                                callOnCompleteHandler(complete, status2);
                            } else {
                                prepareUnsortedCollection();
                                setDataLoaded(true);
                                callOnCompleteHandler(complete, ResponseStatus.OK);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Replaces m_favoritePlaces with the service's full list, dropping invalid entries. On failure
     * the list is left as it was.
     */
    private void loadFavoritePlaces(final OnCompleteHandler complete) {
        getService().retrieveAll(favoritePlace.class, ScbeClient.FilterOptions.Deleted, new ScbeService.ResponseListListener() {
            @Override
            public <T extends ScbeObject> void onResponse(ScbeListResponse<T> r) {
                if (r.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                    callOnCompleteHandler(complete, ResponseStatus.FAILED);
                    return;
                }
                final List<favoritePlace> places = (List<favoritePlace>) r.Data;
                synchronized (m_favoritesLock) {
                    m_favoritePlaces.clear();
                    for (favoritePlace p : places) {
                        if (isInvalidFavoritePlace(p)) {
                            logd("Skipping invalid favoritePlace: " + p + "(" + (p == null ? "" : p.localId) + ")");
                            continue;
                        }
                        m_favoritePlaces.add(p);
                    }
                }
                callOnCompleteHandler(complete, ResponseStatus.OK);
            }
        });
    }

    /**
     * Uses the custom name when it is set, and the name otherwise. The name is normalized the same
     * way as the filter before matching.
     */
    private boolean matchesFilter(@NonNull final favoritePlace favorite, final Pattern filterPattern) {
        final String name;
        if (!TextUtils.isEmpty(favorite.customName)) {
            name = favorite.customName;
        } else {
            name = favorite.name;
        }
        if (TextUtils.isEmpty(name)) {
            HereLog.wtf(LOG_TAG, "Can't handle favorite place w/o a name");
            return false;
        }
        if (filterPattern == null) {
            return true;
        }
        final String normalizedName = Strings.normalizeAndRemoveAccents(name);
        return filterPattern.matcher(normalizedName).find();
    }

    /**
     * Skips a null place or collection; a null collection comes from an id that matches no loaded
     * collection.
     */
    final void notifyCollectionMembershipChanged(final CollectionMembershipChangedAction action, collection col, final favoritePlace place) {
        if (place == null) {
            return;
        }
        if (col == null) {
            return;
        }
        logd("notifyCollectionMembershipChanged: " + action + " " +
                place.name + " (" + place.localId + "); col=" + col.name + " (" + col.localId + ")");
        for (EventListener eh : m_eventListeners) {
            try {
                eh.onCollectionMembershipChanged(col, place, action);
            } catch (Exception e) {
                // Don't care
            }
        }
    }

    /**
     * Listeners learn only that collections changed; the action and the collection appear only in
     * the log.
     */
    private void notifyCollectionsChanged(final CollectionsChangedAction action, final collection col) {
        if (col == null) {
            return;
        }
        logd("notifyCollectionsChanged: " + action + " " + col.name + " (" + col.localId + ")");
        for (EventListener eh : m_eventListeners) {
            try {
                eh.onCollectionsChanged();
            } catch (Exception e) {
                // Don't care
            }
        }
    }

    /**
     * Called from load()'s callback even when loading failed.
     */
    private void notifyDataLoaded() {
        logd("notifyDataLoaded");
        for (EventListener eh : m_eventListeners) {
            try {
                eh.onDataLoaded();
            } catch (Exception e) {
                // Don't care
            }
        }
    }

    private void notifyFavoritePlaceChanged(final FavoritePlaceChangedAction action, final favoritePlace place) {
        if (place == null) {
            return;
        }
        logd("notifyFavoritePlaceChanged: " + action + " " + place.name + " (" + place.localId + ")");
        for (EventListener eh : m_eventListeners) {
            try {
                eh.onFavoritePlaceChanged(place, action);
            } catch (Exception e) {
                // Don't care
            }
        }
    }

    /**
     * Called by completeSync for every finished run, failed ones included.
     */
    private void notifySyncComplete() {
        logd("notifySyncComplete");
        for (EventListener eh : m_eventListeners) {
            try {
                eh.onSyncComplete();
            } catch (Exception e) {
                // Don't care
            }
        }
    }

    /**
     * Listeners get no action or place, only the fact that the unsorted list changed.
     */
    private void notifyUnsortedPlacesChanged(final UnsortedPlacesChangedAction action, final favoritePlace place) {
        if (place == null) {
            return;
        }
        logd("notifyUnsortedPlacesChanged: " + action + " " + place.name + " (" + place.localId + ")");
        for (EventListener eh : m_eventListeners) {
            try {
                eh.onUnsortedPlacesChanged();
            } catch (Exception e) {
                // Don't care
            }
        }
    }

    @SuppressWarnings("NonThreadSafeLazyInitialization")
    private Pattern patternForMatchesFilter(final String filterString) {
        if (TextUtils.isEmpty(filterString)) {
            return null;
        }

        // match the filter at the start of the name or of any word in it
        final String analyzedTitle = Strings.normalizeAndRemoveAccents(filterString);
        // Pattern.quote makes every character of the filter literal. Example: "mar" finds "Central
        // Market" (after a space) and "Marina" (at the start), but not "Summary", where no
        // boundary precedes "mar".
        final String overallPattern =
                "(^|\\b|\\s)" + Pattern.quote(analyzedTitle);

        return Pattern.compile(overallPattern, Pattern.CASE_INSENSITIVE);
    }

    /**
     * Example: favorites [A, B, C], collection X with [A] and collection Y with [A, C] leave [B].
     * remove(Object) drops the first element equal to each member.
     */
    private void prepareUnsortedCollection() {
        synchronized (m_collectionLock) {
            m_unsortedPlaces.clear();
            m_unsortedPlaces.addAll(m_favoritePlaces);
            for (final collection col : m_collections) {
                for (final favoritePlace fp : listMembers(col)) {
                    m_unsortedPlaces.remove(fp);
                }
            }
        }
    }

    /**
     * Removes the first entry with the same localId. Listeners are notified even when no entry
     * matched.
     */
    private void removeCollectionFromList(collection collection) {
        synchronized (m_collectionLock) {
            for (int i = 0; i < m_collections.size(); i++) {
                if (m_collections.get(i).localId == collection.localId) {
                    m_collections.remove(i);
                    break;
                }
            }
        }
        notifyCollectionsChanged(CollectionsChangedAction.DELETE, collection);
    }

    /**
     * Removes the place by localId from the favorites and from the unsorted list. The unsorted
     * notice is sent only if the place was found there, and the delete notice is always sent.
     */
    private void removeFavoritePlaceFromList(favoritePlace place) {
        boolean update = false;

        synchronized (m_favoritesLock) {
            for (int i = 0; i < m_favoritePlaces.size(); i++) {
                if (m_favoritePlaces.get(i).localId == place.localId) {
                    m_favoritePlaces.remove(i);
                    break;
                }
            }
        }

        synchronized (m_collectionLock) {
            for (int i = 0; i < m_unsortedPlaces.size(); i++) {
                if (m_unsortedPlaces.get(i).localId == place.localId) {
                    m_unsortedPlaces.remove(i);
                    update = true;
                    break;
                }
            }
        }

        if (update) {
            notifyUnsortedPlacesChanged(UnsortedPlacesChangedAction.DELETED, place);
        }

        notifyFavoritePlaceChanged(FavoritePlaceChangedAction.DELETE, place);
    }

    /**
     * Clears the five per-user persistent values set here and the in-memory default-collections
     * flag, so that flag is fetched again on the next load or sync.
     */
    private void resetUserPersistentValues() {
        CollectionPersistentValueGroup persistent = CollectionPersistentValueGroup.getInstance();
        persistent.LastSuccessfulSyncTime.setAsync(0L);
        persistent.UnsortedPlacesHintDismissed.setAsync(false);
        persistent.DefaultCollectionsHintDismissed.setAsync(false);
        persistent.DefaultCollectionsCreatedOnThisDevice.setAsync(false);
        persistent.UnsortedPlacesFirstPlaceMoved.setAsync(false);

        m_defaultCollectionsCreated = null;
    }

    /**
     * Replaces any pending timer with a fresh single-thread executor that runs doSynchronize(null)
     * after m_syncDelaySecs seconds. Example: a delay of 15 at time T sets m_nextSyncTime to T +
     * 15000 ms.
     */
    private void restartDelayedSyncTimer() {
        synchronized (this) {
            logd("restartDelayedSyncTimer");
            cancelDelayedSyncTimer();

            final ScheduledExecutorService executor = NamedExecutors.newSingleThreadScheduledExecutor(
                    "CollectionsSyncExecutor");
            // The state is cleared before syncing, so a synchronize() made during the run starts a
            // new timer instead of seeing one as pending. The run's callback comes from
            // m_onSyncComplete through completeSync.
            Runnable syncRunnable = () -> {
                synchronized (this) {
                    m_syncDelaySecs = -1;
                    m_scheduledExecutorService = null;
                    m_nextSyncTime = 0;
                }
                executor.shutdown();
                doSynchronize(null);
            };
            synchronized (this) {
                m_scheduledExecutorService = executor;
                m_nextSyncTime = System.currentTimeMillis() + m_syncDelaySecs * 1000;
            }
            logv("m_nextSyncTime: " + m_nextSyncTime + " in " + m_syncDelaySecs + "s");
            m_scheduledExecutorService.schedule(syncRunnable, m_syncDelaySecs, TimeUnit.SECONDS);
        }
    }

    /**
     * Snapshot used by detectCollectionChanges. It is rebuilt at each syncFavorites from the
     * loaded favorites.
     */
    private void saveCollectionIds() {
        m_favoritePlacesCollectionIds = new SparseArray<>();

        for (final favoritePlace fp : m_favoritePlaces) {
            m_favoritePlacesCollectionIds.put(fp.localId, makeCopy(fp.collectionId));
        }
    }

    /**
     * Restarts the timer only when one is pending with a positive delay. Example: with a 15 s
     * delay, service accesses at 0 s and 10 s move the sync from 15 s to 25 s.
     */
    private void scbeRWOp() {
        boolean restartTimer = false;
        synchronized (this) {
            if (m_scheduledExecutorService != null && m_syncDelaySecs > 0) {
                restartTimer = true;
            }
        }
        if (restartTimer) {
            restartDelayedSyncTimer();
        }
    }

    private void setDataLoadInProgress(boolean dataLoadInProgress) {
        synchronized (this) {
            m_dataLoadInProgress = dataLoadInProgress;
        }
    }

    private void setDataLoaded(boolean dataLoaded) {
        synchronized (this) {
            m_dataLoaded = dataLoaded;
        }
    }

    /**
     * @noinspection OverlyComplexAnonymousInnerClass
     */
    private void setDefaultCollectionsCreated(boolean created,
                                              final OnCompleteHandler complete) {
        // Read-modify-write of the user record: the record is fetched, the flag is set, and the
        // record is saved. The local field changes only after the save succeeds. A failed fetch, a
        // missing record or a failed save reports FAILED.
        logd("Setting defaultCollectionsCreated to " + created);
        final boolean defaultCollectionsCreatedValue = created;
        final ScbeDelegate con = getService();
        newPendingOp(LOG_TAG + ".setDefaultCollectionsCreated");
        con.retrieveById(favoritesUser.class, con.getUserId(), new ScbeService.ResponseTListener() {
            @Override
            public <T extends ScbeObject> void onResponse(ScbeResponseT<T> qr) {
                if (qr.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                    logd("retrieveById<favoritesUser.class>: " +
                            qr.ErrorMessage + "," + qr.ServerErrorMessage);
                    callOnCompleteHandler(complete, ResponseStatus.FAILED);
                    completePendingOp(LOG_TAG + ".setDefaultCollectionsCreated");
                } else {
                    favoritesUser user = (favoritesUser) qr.Data;
                    if (user == null) {
                        callOnCompleteHandler(complete, ResponseStatus.FAILED);
                        completePendingOp(LOG_TAG + ".setDefaultCollectionsCreated");
                    } else {
                        user.defaultCollectionsCreated = defaultCollectionsCreatedValue;
                        con.update(user, new ScbeService.ResponseTListener() {
                            @Override
                            public <T2 extends ScbeObject> void onResponse(ScbeResponseT<T2> r) {
                                if (r.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                                    logd("retrieveById<favoritesUser.class>: " +
                                            r.ErrorMessage + "," + r.ServerErrorMessage);
                                    callOnCompleteHandler(complete, ResponseStatus.FAILED);
                                } else {
                                    m_defaultCollectionsCreated = defaultCollectionsCreatedValue;
                                    callOnCompleteHandler(complete, ResponseStatus.OK);
                                }
                                completePendingOp(LOG_TAG + ".setDefaultCollectionsCreated");
                            }
                        });
                    }
                }
            }
        });
    }

    private void setSyncRequestInProgress(boolean syncRequestInProgress) {
        synchronized (this) {
            m_syncRequestInProgress = syncRequestInProgress;
        }
    }

    private void setSyncRequestWaiting(boolean waiting) {
        synchronized (this) {
            m_syncRequestWaiting = waiting;
        }
    }

    /**
     * Keeps suspected unsorted place in the correct list.
     * Will not handle adding the place to the list of favorites.
     *
     * @param suspectedUnsortedFavorite to be handled.
     */
    final void suspectUnsortedFavorite(favoritePlace suspectedUnsortedFavorite) {
        final int idx = m_unsortedPlaces.indexOf(suspectedUnsortedFavorite);
        final List<collection> collections = listCollectionsForPlace(suspectedUnsortedFavorite);

        // Example: a place with no collections that is not in the list gets added, and a place in
        // the list that now has collections gets removed; other cases change nothing. A place the
        // local store cannot find gives null collections and counts as having none.
        if (idx < 0) {
            if (collections == null || collections.size() == 0) {
                m_unsortedPlaces.add(suspectedUnsortedFavorite);
                notifyUnsortedPlacesChanged(UnsortedPlacesChangedAction.ADDED,
                        suspectedUnsortedFavorite);
            }
        } else {
            if (collections != null && collections.size() > 0) {
                m_unsortedPlaces.remove(suspectedUnsortedFavorite);
                notifyUnsortedPlacesChanged(UnsortedPlacesChangedAction.DELETED,
                        suspectedUnsortedFavorite);
            }
        }
    }

    /**
     * @noinspection OverlyComplexAnonymousInnerClass, Convert2Lambda
     */
    private void syncCollections(final OnCompleteHandler complete) {
        // Applies the server's changes in the order deleted, updated, new, each through the list
        // helpers, so listeners are notified per item.
        newPendingOp(LOG_TAG + ".syncCollections");
        getService().synchronize(collection.class, new ScbeService.ResponseSyncListener() {
            @Override
            public <T extends ScbeObject> void onResponse(ScbeSynchronizeResponse<T> r) {
                logd("syncCollections::onResponse");
                ResponseStatus responseStatus = ResponseStatus.OK;
                if (r.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                    String msg = "ScbeSynchronizeResponse: " + r.Status;
                    logd(msg);
                    logError(r);
                    responseStatus = ResponseStatus.FAILED;
                } else {
                    List<T> aNew = r.New;
                    List<T> aUpdated = r.Updated;
                    List<T> aDeleted = r.Deleted;

                    if (DEBUG) {
                        logd("Collections successfully synchronized. New: " + aNew.size() +
                                " Updated: " + aUpdated.size() +
                                " Deleted: " + aDeleted.size());
                    }

                    for (T col : r.Deleted) {
                        removeCollectionFromList(((collection) col));
                    }
                    for (T col : r.Updated) {
                        updateCollectionInList(((collection) col));
                    }
                    for (T col : r.New) {
                        addCollectionToList(((collection) col));
                    }
                }
                callOnCompleteHandler(complete, responseStatus);
                completePendingOp(LOG_TAG + ".syncCollections");
            }
        });
    }

    /**
     * @noinspection OverlyComplexAnonymousInnerClass, Convert2Lambda
     */
    private void syncFavorites(final OnCompleteHandler complete) {
        logv("syncFavorites");

        // The snapshot is taken before the request, so detectCollectionChanges can compare against
        // it. It is cleared after the response, whatever the status.
        saveCollectionIds();
        dumpCollectionIds("Before sync");

        logv("getService().synchronize(favoritePlace.class...");
        newPendingOp(LOG_TAG + ".syncFavorites");
        getService().synchronize(favoritePlace.class, new ScbeService.ResponseSyncListener() {
            @Override
            public <T extends ScbeObject> void onResponse(ScbeSynchronizeResponse<T> r) {
                logd("syncFavorites::onResponse");
                ResponseStatus responseStatus = ResponseStatus.OK;
                if (r.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                    String msg = "ScbeSynchronizeResponse: " + r.Status;
                    logd(msg);
                    logError(r);
                    responseStatus = ResponseStatus.FAILED;
                } else {
                    final List<T> aNew = r.New;
                    final List<T> aUpdated = r.Updated;
                    final List<T> aDeleted = r.Deleted;

                    logd("Favorites successfully synchronized. New: " + aNew.size() +
                            " Updated: " + aUpdated.size() +
                            " Deleted: " + aDeleted.size());

                    for (T p : r.Deleted) {
                        removeFavoritePlaceFromList(((favoritePlace) p));
                    }
                    for (T p : r.Updated) {
                        updateFavoritePlaceInList(((favoritePlace) p));
                    }
                    for (T p : r.New) {
                        addFavoritePlaceToList(((favoritePlace) p));
                    }
                }
                m_favoritePlacesCollectionIds = null;
                dumpCollectionIds("After sync");
                callOnCompleteHandler(complete, responseStatus);
                completePendingOp(LOG_TAG + ".syncFavorites");
            }
        });
    }

    /**
     * Replaces the entry by localId and notifies UPDATE even when no entry matched; an unknown
     * collection is not added.
     */
    private void updateCollectionInList(collection collection) {
        synchronized (m_collectionLock) {
            for (int i = 0; i < m_collections.size(); i++) {
                if (m_collections.get(i).localId == collection.localId) {
                    m_collections.set(i, collection);
                    break;
                }
            }
        }
        notifyCollectionsChanged(CollectionsChangedAction.UPDATE, collection);
    }

    /**
     * Replaces the entry by localId in both lists, then reports membership changes (only during a
     * sync), re-files the place as sorted or unsorted, and notifies an UPDATE.
     */
    private void updateFavoritePlaceInList(favoritePlace place) {
        synchronized (m_favoritesLock) {
            for (int i = 0; i < m_favoritePlaces.size(); i++) {
                if (m_favoritePlaces.get(i).localId == place.localId) {
                    m_favoritePlaces.set(i, place);
                    break;
                }
            }
        }

        synchronized (m_collectionLock) {
            for (int i = 0; i < m_unsortedPlaces.size(); i++) {
                if (m_unsortedPlaces.get(i).localId == place.localId) {
                    m_unsortedPlaces.set(i, place);
                    break;
                }
            }
        }

        detectCollectionChanges(place);
        suspectUnsortedFavorite(place);
        notifyFavoritePlaceChanged(FavoritePlaceChangedAction.UPDATE, place);
    }

    /**
     * Applies fetched details to a favorite that still exists and still has no place id. The id,
     * name, location and categories are copied from the converted place and saved with
     * updatePlace, and other fields keep their values.
     */
    public final ForeignPlaceRequestor.Listener m_foreignPlaceListener =
            new ForeignPlaceRequestor.Listener() {
                @Override
                public void onForeignPlaceRequestResult(
                        @NonNull final PlaceForeignId foreignId,
                        @NonNull final PlaceIfc place) {
                    final favoritePlace favorite = favoritePlaceWithPlacesForeignId(foreignId);
                    if (favorite == null || favorite.deleted) {
                        // may have been deleted since the request started
                        return;
                    }
                    if (favorite.placesId != null) {
                        // already resolved
                        return;
                    }
                    final LocationPlaceLinkFactory factory =
                            new LocationPlaceLinkFactory(m_appContext);
                    final favoritePlace updateFavorite = factory.fromPlace(place).toFavoritePlace();
                    favorite.placesId = updateFavorite.placesId;
                    favorite.name = updateFavorite.name;
                    favorite.location = updateFavorite.location;
                    favorite.categories = updateFavorite.categories;
                    logd("add details to foreign place: " + foreignId);
                    updatePlace(favorite, null);
                }
            };
}
