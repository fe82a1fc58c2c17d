package com.here.components.transit.nextdepartures;

import com.here.components.transit.nearby.MultiBoardDepartures;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service. The path and query names must match the server's exactly. startX is longitude
 * and startY is latitude, so swapping them silently queries a different place.
 */
interface NextDeparturesApi {

    /**
     * @param startX       the longitude part of the coordinates of your location.
     * @param startY       the latitude part of the coordinates of your location.
     * @param time         time used to find departures.
     * @param radius       the radius in which you want to find stations
     * @param prod         search modes
     * @param maxPerStation the maximum number of stations to be taken
     * @param maxPerTransport the maximum number of departures per transport to be taken
     * @return Multi departures around startX, startY in radius from time settings
     */
    @GET("metarouter/rest/boardservice/v1/multiboard/by_geocoord.json")
    Call<MultiBoardDepartures>  multiDepartures(@Query("startX") double startX,
                                                @Query("startY") double startY,
                                                @Query("time") String time,
                                                @Query("radius") int radius,
                                                @Query("prod") String prod,
                                                @Query("max_stn") int maxPerStation,
                                                @Query("maxPerTransport") int maxPerTransport
    );

}
