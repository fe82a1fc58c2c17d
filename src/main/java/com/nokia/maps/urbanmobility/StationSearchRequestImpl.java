/*
 * Builds one of three transit station queries, by name near a point, nearby a point, or by station
 * ids, and hands it with the response listener to AbstractListRequestImpl. Setters for limit,
 * result count, option flag and name matching reach the query through getFeature, which yields it
 * only when it has the type that setter needs; when it does not, the setter does nothing.
 * Responses are parsed as station data and turned into a wrapped StationSearchResult, with an
 * analytics report along the way.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.model.CoordinateData;
import com.here.transit.client.api.model.OptionalValue;
import com.here.transit.client.api.model.StationSearchData;
import com.here.transit.client.api.NearbyStationsRequest;
import com.here.transit.client.api.ResponseParser;
import com.here.transit.client.api.StationListRequest;
import com.here.transit.client.api.StationNameSearchRequest;
import com.here.transit.client.api.StationsByIdRequest;
import com.here.transit.client.api.TransitRequest;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.urbanmobility.RequestManager;
import com.here.android.mpa.urbanmobility.StationSearchRequest;
import com.here.android.mpa.urbanmobility.StationSearchResult;
import com.nokia.maps.Analytics;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.Set;

/**
 * UrbanMobilityRequest Implementation Class
 */
public class StationSearchRequestImpl extends AbstractListRequestImpl {

    private static Creator<StationSearchRequest, StationSearchRequestImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(StationSearchRequest.class);
    }

    public StationSearchRequestImpl(final String accessToken, final String dataRouterURL,
            final String transportIdentifiers,
            final GeoCoordinate point,
            final String stationLabel,
            final RequestManager.ResponseListener<StationSearchResult> responseListener) {
        // A non-empty label selects a name search; anything else, null or "", selects a nearby
        // search. Both branches read the point, so point must not be null.
        super(
                47,
                stationLabel != null && !stationLabel.isEmpty()
                        ? new StationNameSearchRequest(
                        accessToken,
                        dataRouterURL,
                        transportIdentifiers,
                        new CoordinateData(
                                point.getLatitude(),
                                point.getLongitude()
                        ),
                        stationLabel)
                        : new NearbyStationsRequest(
                        accessToken,
                        dataRouterURL,
                        transportIdentifiers,
                        new CoordinateData(
                                point.getLatitude(),
                                point.getLongitude()
                        )
                ),
                responseListener
        );
    }

    public StationSearchRequestImpl(final String accessToken, final String dataRouterURL,
            final String transportIdentifiers,
            final Set<String> stationIds,
            final RequestManager.ResponseListener<StationSearchResult> responseListener) {
        // Looks stations up by the given ids, with no position involved.
        super(
                47,
                new StationsByIdRequest(
                        accessToken,
                        dataRouterURL,
                        transportIdentifiers,
                        stationIds
                ),
                responseListener
        );
    }

    public final void setLimit(int limit) {
        // Only a query that is a StationListRequest takes the limit. For any other query nothing
        // changes.
        final OptionalValue<StationListRequest> option = getFeature(StationListRequest.class);
        if (option.isPresent()) {
            option.get().setLimit(limit);
        }
    }

    @Override
    public final void setMaxResults(int maxResults) {
        final OptionalValue<StationListRequest> option = getFeature(StationListRequest.class);
        if (option.isPresent()) {
            option.get().setMaxResults(maxResults);
        }
    }

    public final void setOptionFlag(Boolean extendedData) {
        final OptionalValue<StationListRequest> option = getFeature(StationListRequest.class);
        if (option.isPresent()) {
            option.get().setOptionFlag(extendedData);
        }
    }

    /**
     * Maps FUZZY and STRICT to the client's values and passes null on as null; any other constant
     * throws. A query that is not a name search ignores the call.
     */
    public final void setNameMatchingMethod(StationSearchRequest.NameMatchingMethod nameMatchingMethod) {
        final OptionalValue<StationNameSearchRequest> request = getFeature(StationNameSearchRequest.class);
        if (request.isPresent()) {
            StationNameSearchRequest.NameMatching v;

            if (StationSearchRequest.NameMatchingMethod.FUZZY == nameMatchingMethod) {
                v = StationNameSearchRequest.NameMatching.FUZZY;
            } else if (StationSearchRequest.NameMatchingMethod.STRICT == nameMatchingMethod) {
                v = StationNameSearchRequest.NameMatching.STRICT;
            } else if (nameMatchingMethod == null) {
                v = null;
            } else {
                throw new RuntimeException("Unknown value for Station NameMatchingMethod: " + nameMatchingMethod);
            }

            request.get().setNameMatching(v);
        }
    }

    @Override
    protected final ResponseParser<StationSearchData, TransitRequest> createParser() {
        return ResponseParser.forStations();
    }

    @Override
    protected final void reset() {
        // Reset only repeats the analytics report; no request state is changed here.
        runRequest();
    }

    private void runRequest() {
        if (request instanceof StationNameSearchRequest) {
            Analytics.report();
        } else if (request instanceof NearbyStationsRequest) {
            Analytics.report();
        } else {
            Analytics.report();
        }
    }

    private <T extends TransitRequest> OptionalValue<T> getFeature(Class<T> type) {
        // Yields the query cast to the given type when its runtime class is that type or a subtype
        // of it, and an empty value otherwise.
        return OptionalValue.ofNullable(type.isAssignableFrom(request.getClass())
                ? type.cast(request)
                : null);
    }

    @Override
    protected final Object convertResult(Object result) {
        // The parser's output is cast back to StationSearchData, analytics is reported, and the
        // data is wrapped as the public result type.
        StationSearchData data = (StationSearchData) result;

        runRequest();

        return StationSearchResultImpl.wrap(new StationSearchResultImpl(data));
    }

    public static void setCreator(Creator<StationSearchRequest, StationSearchRequestImpl> c) {
        creator = c;
    }

    /**
     * Null passes through. Otherwise setCreator must have run first.
     */
    public static StationSearchRequest wrap(StationSearchRequestImpl impl) {
        return impl != null ? creator.create(impl) : null;
    }
}
