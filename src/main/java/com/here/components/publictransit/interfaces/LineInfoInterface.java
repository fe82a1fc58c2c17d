package com.here.components.publictransit.interfaces;

import com.here.components.publictransit.model.LineInfoResponse;
import com.here.components.publictransit.model.Strict;
import com.here.components.publictransit.model.Switch;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Returns all lines passing a station in a public transport network
 */
public interface LineInfoInterface {
    /**
     * Return information on the lines which stop at the specified station
     *
     * @param stationId    The station identifier (e.g. Bern: {@code A=1@O=Bern@X=7439581@Y=46947939})
     * @param max          Maximum number of results.
     * @param modes        Only stops with the given modes will be used in the data computation preprocess.
     * @param graph        Determines if the graphical represention should be returned.
     * @param name         Name filter of the request.
     * @param strict       If {@code stnId} has multiple stations from neighbour areas, {@code OFF} tells the
     *                     service to include names from all of the areas. {@code MAIN} will make the
     *                     service only work with the main station. {@code NEIGHBOUR} respectively
     *                     removes the main station and takes just neighbour stations.
     */
    @GET(Endpoints.LINES_BY_STATION_ID)
    Call<LineInfoResponse> byStationId(@Query("stnId") String stationId,
                                       @Query("max") Integer max,
                                       @Query("modes") String modes,
                                       @Query("graph") Switch graph,
                                       @Query("name") String name,
                                       @Query("strict") Strict strict);
}
