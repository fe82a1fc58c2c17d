/*
 * Takes the result of a transit stop discovery and creates one place details request for each stop
 * found, all collected under one ResponseHandlerSet. Each single answer goes to
 * PlaceDetailsResponseHandler as an intermediate result. When all answers are in, their station
 * infos are merged into one final result. A failed or empty discovery goes straight to the
 * completion call without making any stop requests.
 */
package com.here.placedetails.datalayer;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.here.android.mpa.search.ErrorCode;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.transit.StationInfo;
import com.here.placedetails.utils.TransitUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Handles stop discovery results, requesting each transit stop individually
 */
public class StopsHandler implements ResponseHandler.Handler<ResultFetchTransitStops> {
    public final PlaceDetailsResponseHandler m_requestHandler;
    /**
     * Holds the merged station info; it is never reset, so a second completion on the same handler
     * merges onto the earlier total.
     */
    public StationInfo m_stationInfo;

    public StopsHandler(final PlaceDetailsResponseHandler requestHandler) {
        m_requestHandler = requestHandler;
    }

    public ResponseHandlerSet.HandlerSet<ResultFetchPlaceDetails> m_mergeStopsHandler =
                    new ResponseHandlerSet.HandlerSet<ResultFetchPlaceDetails>() {
                        @Override
                        public void handle(@NonNull
                                           Set<Pair<? extends Request,
                                                   ResultFetchPlaceDetails>>
                                                   responses) {
                            // Starts as UNKNOWN and becomes NONE if any single stop succeeded; for
                            // example, one NONE and two failures give NONE, while all failures
                            // give UNKNOWN rather than their own codes.
                            ErrorCode errorCode = ErrorCode.UNKNOWN;
                            for (Pair<? extends Request, ResultFetchPlaceDetails> resultPair
                                    : responses) {
                                if (resultPair.second.getErrorCode() == ErrorCode.NONE) {
                                    errorCode = ErrorCode.NONE;
                                }
                                // Merged for every response, whether or not that stop succeeded.
                                m_stationInfo = TransitUtils.mergeStationInfo(m_stationInfo,
                                                resultPair.second.getStationInfo());
                            }
                            ResultFetchPlaceDetails finalResponse = new ResultFetchPlaceDetails(
                                            ResponseSource.NETWORK, errorCode);
                            finalResponse.setStationInfo(m_stationInfo);

                            m_requestHandler.completeStopsInfoReceived(finalResponse);
                        }
                    };

    public ResponseHandler.Handler<ResultFetchPlaceDetails> m_stopHandler = new ResponseHandler.Handler<ResultFetchPlaceDetails>() {
        @Override
        public void handle(@NonNull Request request, @NonNull ResultFetchPlaceDetails response) {
            // Passes each stop's answer on as it arrives, together with the request that produced
            // it.
            m_requestHandler.intermediateStopInfoReceived(request, response);
        }
    };

    @Override
    public void handle(@NonNull Request discoveryRequestInfo,
                       @NonNull ResultFetchTransitStops response) {
        // A HashSet, so the requests' own equality decides whether two discovered places end up as
        // one request.
        Set<PlaceRequest> stopRequests = new HashSet<>();
        // The short path keeps the discovery's source and error code, so an empty list with NONE
        // is reported as NONE with no station info.
        if (response.getErrorCode() != ErrorCode.NONE ||
                response.getDiscoveryResults().size() == 0) {
            m_requestHandler.completeStopsInfoReceived(new ResultFetchPlaceDetails(
                    response.getSource(), response.getErrorCode()));
            return;
        }
        for (PlaceLinkIfc discoveryResult : response.getDiscoveryResults()) {
            PlaceRequest stopPlaceDetailsRequest = new PlaceRequest(discoveryResult);
            stopPlaceDetailsRequest.setQuery(discoveryRequestInfo.getQuery());
            stopPlaceDetailsRequest.setUseCache(false);
            stopRequests.add(stopPlaceDetailsRequest);
        }
        // Every fetch reports to this one set, which is built from all the requests before any
        // fetch starts.
        ResponseHandlerSet responseHandlerSet = new ResponseHandlerSet(stopRequests);
        for (PlaceRequest r : stopRequests) {
            r.getQuery().fetch(r).onComplete(responseHandlerSet);
        }
        responseHandlerSet.onIntermediate(m_stopHandler).onComplete(m_mergeStopsHandler);
    }
}
