/*
 * Collects the results of one place-details request into a single ResultSet and passes them on to
 * registered callbacks. The place result arrives through completePlaceReceived. Each intermediate
 * stop result arrives through intermediateStopInfoReceived. The final stop info arrives through
 * completeStopsInfoReceived, which also ends the request by handing m_response to m_request.done.
 * Listeners registered with onPlaceComplete or onStopsInfoComplete wait in a set until their
 * result exists, are called, and are then cleared; once that set is empty, later listeners are
 * called at once. Each completion may happen only once, which checkState on the stored response
 * pair enforces.
 */
package com.here.placedetails.datalayer;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.here.android.mpa.search.ErrorCode;
import com.here.components.data.TransitStopObjectIfc;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.HashSet;
import java.util.Set;

/**
 * Placedetails flavor to ResponseHandler.
 */
public abstract class PlaceDetailsResponseHandler extends ResponseHandler<ResultSet> {

    /**
     * Aggregate result given to m_request.done; it starts as a network result with no error and
     * already carries the request's place link.
     */
    @NonNull
    public final ResultSet m_response;
    /**
     * The set doubles as the lock guarding both its iteration in notifyPlaceReceived and
     * registration in onPlaceComplete.
     */
    @NonNull
    public final Set<Handler<ResultFetchPlaceDetails>> m_placeReceivedHandlers = new HashSet<>();
    @NonNull
    public final Set<Handler<ResultFetchPlaceDetails>> m_stopInfoHandlers = new HashSet<>();
    /**
     * Unlike the other two sets, these listeners are kept after each call so they see every
     * intermediate result; they are cleared only when the final stop info arrives.
     */
    @NonNull
    public final Set<Handler<ResultFetchPlaceDetails>> m_intermediateStopInfoHandlers =
            new HashSet<>();
    /**
     * Set once by completePlaceReceived; a non-null value lets onPlaceComplete serve late
     * listeners directly.
     */
    public Pair<Request<?>, ResultFetchPlaceDetails> m_placeResponse;
    /**
     * Set once by completeStopsInfoReceived, paired with m_request rather than the request that
     * produced the stop data.
     */
    public Pair<Request<?>, ResultFetchPlaceDetails> m_stopsResponse;

    public PlaceDetailsResponseHandler(@NonNull PlaceDetailsRequest request) {
        super(request);
        m_response = new ResultSet(ResponseSource.NETWORK, ErrorCode.NONE);
        m_response.setPlaceLink(
                request.getPlaceLink());
    }

    private void notifyAllStopsInfoReceived() {
        synchronized (m_stopInfoHandlers) {
            for (Handler<ResultFetchPlaceDetails> handler : m_stopInfoHandlers) {
                handler.handle(m_stopsResponse.first, m_stopsResponse.second);
            }
            m_stopInfoHandlers.clear();
        }
        m_intermediateStopInfoHandlers.clear();
    }

    private void notifyPlaceReceived() {
        Preconditions.checkState(m_placeResponse != null,
                "Call to notify place request is done but no response exists");
        // Clearing inside the lock means each queued listener is called once and is not kept for
        // later results.
        synchronized (m_placeReceivedHandlers) {
            for (Handler<ResultFetchPlaceDetails> handler : m_placeReceivedHandlers) {
                handler.handle(m_placeResponse.first, m_placeResponse.second);
            }
            m_placeReceivedHandlers.clear();
        }
    }

    private void notifyStopInfoReceived(
            @NonNull Request<?> request,
            @NonNull ResultFetchPlaceDetails response) {
        synchronized (m_intermediateStopInfoHandlers) {
            for (Handler<ResultFetchPlaceDetails> handler : m_intermediateStopInfoHandlers) {
                handler.handle(request, response);
            }
        }
    }

    /**
     * Station info is copied only from responses not served from the cache, so a cached response
     * leaves the station info already in m_response untouched. Departures status becomes OK only
     * for links that are not a TransitStopObjectIfc; for transit stops that status is left to the
     * stops step.
     */
    @SuppressFBWarnings(value = "NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public void completePlaceReceived(Request<?> request, ResultFetchPlaceDetails response) {
        Preconditions.checkState(m_placeResponse == null, "Place received completed multiple times.");
        m_response.setPlace(response.getPlace());
        m_response.setErrorCode(response.getErrorCode());
        if (response.getSource() != ResponseSource.CACHE) {
            // Station info that did not come from the cache is always marked as online.
            if (response.getStationInfo() != null) {
                response.getStationInfo().online = true;
            }
            m_response.setStationInfo(response.getStationInfo());
        }

        PlaceRequest placeRequest = (PlaceRequest) request;
        if (placeRequest != null && !(placeRequest.getPlaceLink() instanceof TransitStopObjectIfc)) {
            m_response.setDeparturesStatus(ResultSet.DeparturesStatus.OK);
        }

        // Must be stored before notifyPlaceReceived, whose checkState requires it to be non-null.
        m_placeResponse = new Pair<>(request, response);

        notifyPlaceReceived();
    }

    public void completeRequest() {
        m_request.done(m_response);
    }

    /**
     * Station info from this call replaces any set by the place step, and this call finishes the
     * whole request through completeRequest.
     */
    public void completeStopsInfoReceived(@NonNull ResultFetchPlaceDetails response) {
        Preconditions.checkState(m_stopsResponse == null, "Place received completed multiple times.");

        m_response.setStationInfo(response.getStationInfo());
        // An error only lowers the departures status to NETWORK_ISSUE; on success the status set
        // by the place step stays.
        if (response.getErrorCode() != ErrorCode.NONE) {
            m_response.setDeparturesStatus(ResultSet.DeparturesStatus.NETWORK_ISSUE);
        }

        m_stopsResponse = new Pair<>(m_request, response);
        notifyAllStopsInfoReceived();
        completeRequest();
    }

    public void intermediateStopInfoReceived(
            @NonNull Request<?> request,
            @NonNull ResultFetchPlaceDetails response) {
        notifyStopInfoReceived(request, response);
    }

    public PlaceDetailsResponseHandler onPlaceComplete(
            @NonNull final Handler<ResultFetchPlaceDetails> handler) {
        synchronized (m_placeReceivedHandlers) {
            // While the response exists but queued listeners have not yet been notified, a new
            // listener joins the queue instead of running ahead of earlier ones.
            if (m_placeResponse == null || !m_placeReceivedHandlers.isEmpty()) {
                m_placeReceivedHandlers.add(handler);
            } else {
                handler.handle(m_placeResponse.first, m_placeResponse.second);
            }
        }
        return this;
    }

    public PlaceDetailsResponseHandler onStopInfoReceived(
            @NonNull final Handler<ResultFetchPlaceDetails> handler) {
        synchronized (m_intermediateStopInfoHandlers) {
            // Nothing checks for past results, so a listener added late misses intermediate
            // results already delivered.
            m_intermediateStopInfoHandlers.add(handler);
        }
        return this;
    }

    public PlaceDetailsResponseHandler onStopsInfoComplete(
            @NonNull final Handler<ResultFetchPlaceDetails> handler) {
        synchronized (m_stopInfoHandlers) {
            if (m_stopsResponse == null || !m_stopInfoHandlers.isEmpty()) {
                m_stopInfoHandlers.add(handler);
            } else {
                handler.handle(m_stopsResponse.first, m_stopsResponse.second);
            }
        }
        return this;
    }
}
