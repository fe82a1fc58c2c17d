package com.here.components.publictransit.interfaces;

import com.here.components.publictransit.model.Coordinate;
import com.here.components.publictransit.model.CoverageResponse;
import com.here.components.publictransit.model.Switch;
import com.here.components.publictransit.model.UpdateType;

import java.util.Date;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Returns cities that have public transport.
 *
 *  Important configuration parameters:
 * {@code lang}: Language ISO code to set the output language.
 * {@code politicalView}: The geographical view of the service.
 * {@code max}: Maximum number of results.
 * {@code details}: Result representation, detailed or non-detailed.
 */
public interface CoverageInterface {
    /**
     * Returns all cities with public transport
     *
     * @param politicalView    The geographical view of the service.
     */
    @GET(Endpoints.Coverage.CITY)
    Call<CoverageResponse> byCity(@Query("politicalview") String politicalView);

    /**
     * Returns all cities with public transport around a center point within a radius.
     *
     * @param politicalView    The geographical view of the service.
     * @param details          Detailed output
     * @param nearbyMax        Maximum number of nearby cities that will be added to the query
     * @param radius           Search radius in meters.
     * @param center           The center point for the radius, as WGS 84 coordinate ("latitude, longitude").
     * @param callbackFunc     Used only for JSONP, Defines a function name that the result JSON should be
     *                         wrapped in (rarely used).
     * @param callbackId       Used only for JSONP, Gives a possiblity to identify the call in case multiple
     *                         JSONP calls are performed.
     * @param lang             ISO code of the output language
     * @param max              Maximum number of results
     */
    @GET(Endpoints.Coverage.CITY)
    Call<CoverageResponse> byCityAroundApointWithinRadius(@Query("politicalview") String politicalView,
                                                          @Query("details") Switch details,
                                                          @Query("nearbyMax") int nearbyMax,
                                                          @Query("radius") int radius,
                                                          @Query("center") Coordinate center,
                                                          @Query("callbackFunc") String callbackFunc,
                                                          @Query("callbackId") Integer callbackId,
                                                          @Query("lang") String lang,
                                                          @Query("max") Integer max);

    /**
     * Returns all cities with public transport that were new or updated for the given time.
     *
     * @param politicalView    The geographical view of the service.
     * @param time             The date and time for the respective update scope.
     * @param updatetype       The scope of the update, new, updated cities, or both.
     * @param callbackFunc     Used only for JSONP, Defines a function name that the result JSON should be
     *                         wrapped in (rarely used).
     * @param callbackId       Used only for JSONP, Gives a possiblity to identify the call in case multiple
     *                         JSONP calls are performed.
     * @param lang             ISO code of the output language
     * @param max              Maximum number of results
     */
    @GET(Endpoints.Coverage.CITY)
    Call<CoverageResponse> byCityByUpdateOrNew(@Query("politicalview") String politicalView,
                                               @Query("time") Date time,
                                               @Query("updatetype") UpdateType updatetype,
                                               @Query("callbackFunc") String callbackFunc,
                                               @Query("callbackId") Integer callbackId,
                                               @Query("lang") String lang,
                                               @Query("max") Integer max);

    /**
     * Returns the closest city with public transport.
     *
     * @param politicalView    The geographical view of the service.
     * @param center           The center point, as WGS 84 coordinate ("latitude, longitude").
     * @param details          Detailed output
     * @param lang             ISO code of the output language
     */
    @GET(Endpoints.Coverage.NEARBY)
    Call<CoverageResponse> nearby(@Query("politicalview") String politicalView,
                                  @Query("center") Coordinate center,
                                  @Query("details") Switch details,
                                  @Query("lang") String lang);

    /**
     * Find cities with public transport by name.
     *
     * @param politicalView    The geographical view of the service.
     * @param name             The city/name that shall be searched.
     * @param details          Detailed output
     * @param lang             ISO code of the output language
     * @param max              Maximum number of results
     */
    @GET(Endpoints.Coverage.SEARCH)
    Call<CoverageResponse> search(@Query("politicalview") String politicalView,
                                  @Query("name") String name,
                                  @Query("details") Switch details,
                                  @Query("lang") String lang,
                                  @Query("max") Integer max);
}
