/*
 * Adapts a PlaceDetailsQuery to the fetch-details adapter. Each fetch builds a PlaceRequest with
 * cache use turned off, and its group id is returned to the caller as the request handle. Two
 * concurrent maps keyed by that id hold the caller's callback and the query's response handler.
 * The shared m_responseHandler looks both up when a response arrives, calls the callback and drops
 * both entries, while cancelFetch cancels the request and drops them early. The query is started
 * in the constructor, and start and stop forward to it.
 */
package com.here.app.collections;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.collections.adapters.FetchPlaceDetailsAdapter;
import com.here.collections.models.CollectedPlaceModel;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceIfc;
import com.here.placedetails.datalayer.Cache;
import com.here.placedetails.datalayer.PlaceDetailsQuery;
import com.here.placedetails.datalayer.PlaceRequest;
import com.here.placedetails.datalayer.ResponseHandler;
import com.here.placedetails.datalayer.ResultFetchPlaceDetails;
import com.here.utils.Preconditions;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class FetchPlaceDetailsProxy implements FetchPlaceDetailsAdapter {

    public static final String LOG_TAG = "FetchPlaceDetailsProxy";

    @NonNull
    public PlaceDetailsQuery m_placeQuery;

    @NonNull
    public final ConcurrentMap<Long, CollectedPlaceModel.FetchDetailsCallback> m_callbacks =
            new ConcurrentHashMap<>();

    @NonNull
    public final ConcurrentMap<Long, ResponseHandler<ResultFetchPlaceDetails>> m_requestHandlers =
            new ConcurrentHashMap<>();

    @NonNull
    public final ResponseHandler.Handler<ResultFetchPlaceDetails> m_responseHandler =
            (request, response) -> {
                // A response whose group has no stored handler, for example one already removed by
                // cancelFetch, is rejected by this state check before any callback lookup.
                Preconditions.checkState(m_requestHandlers.containsKey(request.getGroup()),
                        "Got response for undesired request");

                // Removing rather than reading the callback means a callback is taken from the map
                // at most once per group id.
                final CollectedPlaceModel.FetchDetailsCallback callback = m_callbacks.remove(request.getGroup());
                callback.onComplete(response.getPlace(), response.getErrorCode());

                // remove handler
                m_requestHandlers.remove(request.getGroup());
            };

    /**
     * Executes consecutive fetch details requests
     * @param externalCache A place cache
     */
    public FetchPlaceDetailsProxy(Cache<ResultFetchPlaceDetails, PlaceIfc> externalCache) {
        // Building the query through the overridable createPlaceDetailsQuery lets a test supply
        // its own query; it is started here, so fetches work without a separate start call.
        m_placeQuery =  createPlaceDetailsQuery(externalCache);
        m_placeQuery.start();
    }

    @Override
    public void cancelFetch(long requestId) {

        String format = "cancelFetch(%d): numActiveRequests = %d";
        Object[] args = new Object[]{ requestId, m_callbacks.keySet().size() };
        String.format(format, args);

        // if active cancel it
        ResponseHandler<ResultFetchPlaceDetails> handler = m_requestHandlers.get(requestId);
        // The handler is null for an unknown id or a request that already completed. The removals
        // below still run, and removing an absent key does nothing, so cancelling twice is
        // harmless.
        if (handler != null) {
            handler.cancel();
        }

        // remove callback and handler
        m_requestHandlers.remove(requestId);
        m_callbacks.remove(requestId);
    }

    @NonNull
    @VisibleForTesting
    public PlaceDetailsQuery createPlaceDetailsQuery(
            @NonNull Cache<ResultFetchPlaceDetails, PlaceIfc> externalCache) {
        return new PlaceDetailsQuery(externalCache);
    }

    @Override
    public long fetchPlaceDetails(@NonNull LocationPlaceLink place,
                                  @NonNull CollectedPlaceModel.FetchDetailsCallback callback) {

        // fetch place details
        PlaceRequest request = new PlaceRequest(place);
        request.setUseCache(false);
        ResponseHandler<ResultFetchPlaceDetails> handler = m_placeQuery.fetch(request);

        // store callback and handler
        handler.onComplete(m_responseHandler);
        // The group id keys both maps and is the value returned below, so it is the id a caller
        // later passes to cancelFetch.
        m_callbacks.put(request.getGroup(), callback);
        m_requestHandlers.put(request.getGroup(), handler);

        // return fetch operation handle
        return request.getGroup();
    }

    @Override
    public void start() {
        m_placeQuery.start();
    }

    @Override
    public void stop() {
        m_placeQuery.stop();
    }
}
