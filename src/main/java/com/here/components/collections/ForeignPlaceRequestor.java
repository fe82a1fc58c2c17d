/*
 * Fetches place details for places identified by foreign ids and hands successful results to
 * listeners. requestPlaceDetails starts at most one PlaceRequest per id and records it in a map
 * guarded by this object's lock. Each result, whether it arrives through the callback or as an
 * immediate error from execute, goes through handlePlaceRequestResult. That method removes the
 * matching map entry so the id can be requested again, then notifies listeners only when a place
 * came back without error. cancelAll cancels and forgets every outstanding request.
 */
package com.here.components.collections;

import androidx.annotation.NonNull;

import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Place;
import com.here.android.mpa.search.PlaceRequest;
import com.here.components.data.PlaceForeignId;
import com.here.components.data.PlaceIfc;
import com.here.components.data.PlaceImpl;
import com.here.utils.Preconditions;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Queries place details from places API for the given foreign places and delivers the response to
 * registered listeners.
 */

public class ForeignPlaceRequestor {

    public static final String LOG_TAG = "ForeignPlaceRequestor";

    /**
     * Allows only one outstanding request per foreign id. Every read and write happens while
     * holding this object's lock.
     */
    public final Map<PlaceForeignId, PlaceRequest>
            m_pendingRequests = new HashMap<>();
    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop is running,
     * without taking the object's lock.
     */
    public final CopyOnWriteArrayList<Listener> m_listeners = new CopyOnWriteArrayList<>();

    private void handlePlaceRequestResult(
            PlaceRequest source,
            @NonNull PlaceForeignId foreignId,
            Place place,
            ErrorCode errorCode
    ) {
        // The entry is removed only if the finishing request is still the one stored for this id.
        // A late callback from an earlier request, for example one started before cancelAll and
        // then requested again, therefore cannot drop the newer entry.
        synchronized (this) {
            // this request is completed, remove it from the list of pending requests
            if (source.equals(m_pendingRequests.get(foreignId))) {
                m_pendingRequests.remove(foreignId);
            }
        }

        // Failed requests and null places reach no listener. They only free the id for another
        // attempt.
        if (errorCode == ErrorCode.NONE && place != null) {
            PlaceIfc placeImpl = new PlaceImpl(place);
            // Listeners run outside the lock, on whichever thread delivered the result.
            for (Listener listener : m_listeners) {
                listener.onForeignPlaceRequestResult(foreignId, placeImpl);
            }
        }
    }

    public void addListener(Listener listener) {
        // Adding the same listener twice still gives one notification per result.
        m_listeners.addIfAbsent(listener);
    }

    /**
     * Requests cancelled here that still call back later find no matching map entry, so the
     * removal step does nothing for them.
     */
    public synchronized void cancelAll() {
        for (PlaceRequest request : m_pendingRequests.values()) {
            request.cancel();
        }
        m_pendingRequests.clear();
    }

    public void removeListener(Listener listener) {
        m_listeners.remove(listener);
    }

    public synchronized void requestPlaceDetails(Collection<PlaceForeignId> foreignIds) {
        for (PlaceForeignId foreignId : foreignIds) {
            // Each id is null-checked before any request starts. The lock is held for the whole
            // loop, because the private overload re-enters the same monitor.
            requestPlaceDetails(Preconditions.checkNotNull(foreignId));
        }
    }

    private synchronized void requestPlaceDetails(@NonNull PlaceForeignId foreignId) {
        // Duplicate ids, whether in this batch or already in flight, are skipped rather than
        // queued.
        if (m_pendingRequests.containsKey(foreignId)) {
            // there is already a pending request for this place, don't do anything
            return;
        }

        final PlaceRequest request =
                new PlaceRequest(foreignId.source, foreignId.foreignId);
        // Stored before execute, so a callback that fires right away finds its entry. A callback
        // on another thread blocks on the lock until this method returns.
        m_pendingRequests.put(foreignId, request);

        ErrorCode errorCode = request.execute(
                (place, error) -> {
                    handlePlaceRequestResult(
                            request,
                            foreignId,
                            place,
                            error
                    );
                }
        );

        // An immediate failure from execute goes through the same handler, which clears the
        // pending entry. No listener is called, because the error is not NONE.
        if (errorCode != ErrorCode.NONE) {
            handlePlaceRequestResult(
                    request,
                    foreignId,
                    null,
                    errorCode
            );
        }
    }

    public interface Listener {
        void onForeignPlaceRequestResult(
                @NonNull PlaceForeignId foreignId,
                @NonNull PlaceIfc place
        );
    }
}
