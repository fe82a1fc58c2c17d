package com.here.app.states.nearby.api;

import com.here.components.transit.nearby.MultiBoardDepartures;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Implements the method to retrieve the multi departure board bundle of nearby stations.
 */
public interface NextDeparturesApi {

    /**
     * Next departures response for the given position
     * @param startX - Longitude in degrees
     * @param startY - Latitude in degrees
     * @param time - time value to start from
     * @param radiusInMeters - search radius in meters
     * @param modeFilters - product filter as a 16 bit binary string
     * @return the call delivering the departure boards
     */
    @GET("metarouter/rest/boardservice/v1/multiboard/by_geocoord.json")
    Call<MultiBoardDepartures> multiDepartures(@Query("startX") double startX,
                                               @Query("startY") double startY,
                                               @Query("time") String time,
                                               @Query("radius") int radiusInMeters,
                                               @Query("prod") String modeFilters);
}
