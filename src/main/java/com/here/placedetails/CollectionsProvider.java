/*
 * Keeps the list of collections that the current place link belongs to and reports it to a single
 * listener. setPlaceLink swaps the place, registers for its favorite changes, refills the list
 * synchronously, then schedules a listener callback for after the collection manager finishes
 * pending work. Membership and favorite events from the collection manager, plus favorite changes
 * on the place link, go through collectionsUpdatedMaybe, which debounces refreshes on a
 * main-looper handler. m_listenersOn gates every refresh, so detachListeners silences callbacks
 * until attachListeners runs again.
 */
package com.here.placedetails;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.collections.CollectionManager;
import com.here.components.data.LocationPlaceLink;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.favoritePlace;
import com.here.utils.Preconditions;
import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds static collections information of one place:
 * - collections
 */
public class CollectionsProvider {
    /**
     * Notified when the collections of the place have been loaded.
     */
    public interface CollectionsLoadedListener {
        /**
         * Receives the provider's own list instance, which is cleared and refilled on later
         * updates, so copy it to keep a snapshot.
         */
        void onCollectionsLoaded(List<collection> collections);
    }

    @NonNull
    public final CollectionManager m_collectionManager;
    @NonNull
    public final Handler m_handler;
    /**
     * A single shared Runnable instance, so removeCallbacks can cancel a pending delayed refresh
     * before a new one is posted.
     */
    @NonNull
    public final Runnable m_updateCollectionsRunnable = () -> {
        updateCollectionsRunOnUiThread();
    };
    /**
     * Cleared and refilled in place, never replaced, so getCollections always returns this same
     * live list.
     */
    @NonNull
    public final List<collection> m_collections;
    @Nullable
    public CollectionsLoadedListener m_listener;
    @Nullable
    public LocationPlaceLink m_placeLink;
    /**
     * Starts true in the constructor, although the collection manager listener is only registered
     * by attachListeners.
     */
    public boolean m_listenersOn;

    @NonNull
    public final CollectionManager.EventListener m_collectionManagerEventListener =
            new CollectionManager.SimpleEventListener() {
        @Override
        public void onCollectionMembershipChanged(
                @NonNull collection collection,
                @NonNull favoritePlace favoritePlace,
                @NonNull CollectionManager.CollectionMembershipChangedAction action) {
            collectionsUpdatedMaybe(favoritePlace);
        }

        @Override
        public void onFavoritePlaceChanged(
                @NonNull favoritePlace favoritePlace,
                @NonNull CollectionManager.FavoritePlaceChangedAction action) {
            collectionsUpdatedMaybe(favoritePlace);

        }
    };

    @NonNull
    public final LocationPlaceLink.PlaceLinkListener m_placeLinkDataChangeListener =
            new LocationPlaceLink.PlaceLinkListenerAdapter() {
                @Override
                public void onFavoriteChanged() {
                    // Reads the field once into a local, so the null check and the use see the
                    // same value.
                    LocationPlaceLink placeLink = m_placeLink;
                    if (placeLink != null) {
                        collectionsUpdatedMaybe(placeLink.favorite);
                    }
                }
            };

    public CollectionsProvider() {
        this(Preconditions.checkNotNull(CollectionManager.instance()));
    }

    public CollectionsProvider(@NonNull CollectionManager collectionManager) {
        m_listenersOn = true;
        m_collectionManager = collectionManager;
        m_handler = new Handler(Looper.getMainLooper());
        m_collections = new ArrayList<>();
    }

    private void collectionsUpdatedMaybe(@NonNull favoritePlace favoritePlace) {
        LocationPlaceLink placeLink = m_placeLink;
        // Events are ignored while detached or when no place is set.
        if (!m_listenersOn || placeLink == null) {
            return;
        }

        ScbeObject scbeFavorite = placeLink.favorite;
        // With no favorite on the place, the refresh runs at once without the debounce, since the
        // place may just have become a favorite.
        if (scbeFavorite == null) {
            // m_placeLink could be not a favorite previously
            // or such object could be added meanwhile
            updateCollectionsRunOnUiThread();
            return;
        }
        // Events about other favorites are dropped by comparing local ids.
        if (scbeFavorite.localId != favoritePlace.localId) {
            // do not need update for not relevant place
            return;
        }

        // Each relevant event cancels the pending refresh and posts a new one 250 ms later. Events
        // at 0, 100 and 200 ms therefore give a single refresh at 450 ms.
        m_handler.removeCallbacks(m_updateCollectionsRunnable);
        m_handler.postDelayed(m_updateCollectionsRunnable, 250);
    }

    private void runOnUiThread(@NonNull Runnable runnable) {
        // Runs inline when already on the main looper's thread and posts otherwise, so list
        // changes and listener calls happen on that thread.
        if (Thread.currentThread() == m_handler.getLooper().getThread()) {
            runnable.run();
        } else {
            m_handler.post(runnable);
        }
    }

    private void updateCollections(@Nullable LocationPlaceLink placeLink) {
        // Cleared first, so a null or non-favorite place, or a null result from the manager,
        // leaves an empty list.
        m_collections.clear();

        if (placeLink == null || !placeLink.isFavorite()) {
            // no data to load here
            return;
        }
        favoritePlace scbeFavorite = placeLink.favorite;
        List<collection> collections = m_collectionManager.listCollectionsForPlace(scbeFavorite);
        if (collections != null) {
            m_collections.addAll(collections);
        }
    }

    private void updateCollectionsRunOnUiThread() {
        if (!m_listenersOn) {
            return;
        }

        // Listener and place are captured now; the delayed callback uses these values even if
        // setListener or setPlaceLink change the fields meanwhile.
        final CollectionsLoadedListener currentListener = m_listener;
        final LocationPlaceLink placeLink = m_placeLink;
        // The refresh waits for the manager to report its pending operations completed; the status
        // value is not inspected.
        m_collectionManager.waitForPendingOperationsCompletion(status -> {
            runOnUiThread(() -> {
                // Checked again because detachListeners may have run while waiting.
                if (!m_listenersOn) {
                    return;
                }
                if (currentListener != null && placeLink != null) {
                    updateCollections(placeLink);
                    currentListener.onCollectionsLoaded(m_collections);
                }
            });
        });
    }

    /**
     * Re-enables refreshes and registers on the manager and the current place; events that arrived
     * while detached are not replayed.
     */
    public void attachListeners() {
        m_listenersOn = true;
        LocationPlaceLink placeLink = m_placeLink;
        m_collectionManager.addEventListener(m_collectionManagerEventListener);
        if (placeLink != null) {
            placeLink.addListener(m_placeLinkDataChangeListener);
        }
    }

    /**
     * Unregisters from the current place and empties the list, but leaves the manager
     * registration, the listener and m_listenersOn unchanged.
     */
    public void clear() {
        LocationPlaceLink placeLink = m_placeLink;
        if (placeLink != null) {
            placeLink.removeListener(m_placeLinkDataChangeListener);
        }
        m_placeLink = null;
        m_collections.clear();
    }

    public void detachListeners() {
        m_listenersOn = false;
        LocationPlaceLink placeLink = m_placeLink;
        m_collectionManager.removeEventListener(m_collectionManagerEventListener);
        if (placeLink != null) {
            placeLink.removeListener(m_placeLinkDataChangeListener);
        }
    }

    @NonNull
    public List<collection> getCollections() {
        return m_collections;
    }

    public void setListener(@Nullable CollectionsLoadedListener listener) {
        m_listener = listener;
    }

    /**
     * Passing the same instance again is a no-op, so repeated calls neither clear nor reload.
     */
    public void setPlaceLink(@Nullable LocationPlaceLink placeLink) {
        if (placeLink == m_placeLink) {
            return;
        }
        clear();
        m_placeLink = placeLink;
        if (placeLink != null) {
            placeLink.addListener(m_placeLinkDataChangeListener);
        }
        updateCollections(m_placeLink);
        updateCollectionsRunOnUiThread();
    }
}
