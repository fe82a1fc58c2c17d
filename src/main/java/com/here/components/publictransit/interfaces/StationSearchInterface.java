package com.here.components.publictransit.interfaces;

import com.here.components.publictransit.model.Coordinate;
import com.here.components.publictransit.model.Method;
import com.here.components.publictransit.model.Switch;
import com.here.components.publictransit.model.response.StationsRespone;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Station lookup by area, by name or by station id, built as Retrofit Calls that send nothing
 * until executed. Null optional arguments are left out of the query, so the service applies its
 * own defaults. byName combines a name or part of one with a center and radius. byStationsIds
 * expects the ids joined by commas into one stnIds string, the same form
 * NextNearbyDeparturesInterface.byStationsIds uses. Lang, callbackFunc and callbackId are all
 * strings, as are name and stationIds, so swapping two of them still compiles and only shows up in
 * the response.
 */
public interface StationSearchInterface {
    /**
     * Returns multiple stations in an area.
     *
     * @param center        The center point, as WGS 84 coordinate.
     * @param callbackFunc  Used only for JSONP, Defines a function name that the result JSON should be
     *                      wrapped in (rarely used).
     * @param callbackId    Used only for JSONP, Gives a possibility to identify the call in case multiple
     *                      JSONP calls are performed.
     * @param details       Detailed output.
     * @param lang          ISO code of the output language.
     * @param max           Maximum number of results for the search.
     * @param radius        The search radius in meters.
     */
    @GET(Endpoints.StationSearch.BY_GEOCOORD)
    Call<StationsRespone> byGeocoord(@Query("center") Coordinate center,
                                     @Query("callbackFunc") String callbackFunc,
                                     @Query("callbackId") String callbackId,
                                     @Query("details") Switch details,
                                     @Query("lang") String lang,
                                     @Query("max") Integer max,
                                     @Query("radius") Integer radius);

    /**
     * Returns multiple stations for a given name or part of the name.
     *
     * @param center        The center point, as WGS 84 coordinate.
     * @param name          Station name or part of the station name.
     * @param callbackFunc  Used only for JSONP, Defines a function name that the result JSON should be
     *                      wrapped in (rarely used).
     * @param callbackId    Used only for JSONP, Gives a possiblity to identify the call in case multiple
     *                      JSONP calls are performed.
     * @param details       Detailed output.
     * @param lang          ISO code of the output language.
     * @param max           Maximum number of results for the search.
     * @param method        Search method.
     * @param radius        The search radius in meters.
     */
    @GET(Endpoints.StationSearch.BY_NAME)
    Call<StationsRespone> byName(@Query("center") Coordinate center,
                                 @Query("name") String name,
                                 @Query("callbackFunc") String callbackFunc,
                                 @Query("callbackId") String callbackId,
                                 @Query("details") Switch details,
                                 @Query("lang") String lang,
                                 @Query("max") Integer max,
                                 @Query("method") Method method,
                                 @Query("radius") Integer radius);

    /**
     * Returns information for given stations.
     *
     * @param stationIds    Separated by comma includes several main station IDs (e.g. Bern: A=1@O=Bern@X=7439581@Y=46947939).
     * @param callbackFunc  Used only for JSONP, Defines a function name that the result JSON should be
     *                      wrapped in (rarely used).
     * @param callbackId    Used only for JSONP, Gives a possiblity to identify the call in case multiple
     *                      JSONP calls are performed.
     * @param details       Detailed output.
     * @param lang          ISO code of the output language.
     */
    @GET(Endpoints.StationSearch.BY_STATIONS_IDS)
    Call<StationsRespone> byStationsIds(@Query("stnIds") String stationIds,
                                        @Query("callbackFunc") String callbackFunc,
                                        @Query("callbackId") String callbackId,
                                        @Query("details") Switch details,
                                        @Query("lang") String lang);
}
