package com.here.components.publictransit.interfaces;

import com.here.components.publictransit.model.Coordinate;
import com.here.components.publictransit.model.Sort;
import com.here.components.publictransit.model.response.MultiNextDeparturesResponse;
import com.here.components.publictransit.model.response.NextDeparturesResponse;

import java.util.Date;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NextNearbyDeparturesInterface {
    /**
     * Returns next departures based on a station id.
     *
     * @param stationId     The station identifier (e.g. Bern: A=1@O=Bern@X=7439581@Y=46947939)
     * @param time          The date and time for the respective time.
     * @param callbackFun   Used only for JSONP, Defines a function name that the result JSON should be
     *                      wrapped in (rarely used).
     * @param callbackId    Used only for JSONP, Gives a possiblity to identify the call in case multiple
     *                      JSONP calls are performed.
     * @param lang          ISO code of the output language
     * @param modes         Transport modes, only stops with the given modes will be used as departure
     *                      station in the data computation process.
     * @param max           Maximum number of results.
     * @param strict        Handling of neighbour stations.
     * @param maxPerTransport Maximum number of results per transport details.
     * @param sort            Sorting of the results.
     * @param timespan        The time intervall in minutes, in which departures shall be returned.
     */
    @GET(Endpoints.BoardService.BOARD)
    Call<NextDeparturesResponse> board(@Query("stnId") String stationId,
                                       @Query("time") Date time,
                                       @Query("callbackFunc") String callbackFun,
                                       @Query("callbackId") Integer callbackId,
                                       @Query("lang") String lang,
                                       @Query("modes") String modes,
                                       @Query("max") Integer max,
                                       @Query("strict") Integer strict,
                                       @Query("maxPerTransport") Integer maxPerTransport,
                                       @Query("sort") Sort sort,
                                       @Query("timespan") Integer timespan);

    /**
     * Returns next departures based on x, y coordinates.
     *
     * @param center            The center point, as WGS 84 coordinate
     * @param time              The date and time for the respective time.
     * @param callbackFunc      Used only for JSONP, Defines a function name that the result JSON
     *                          should be wrapped in (rarely used).
     * @param callbackId        Used only for JSONP, Gives a possiblity to identify the call in case
     *                          multiple JSONP calls are performed.
     * @param lang              ISO code of the output language
     * @param modes             Transport modes, only stops with the given modes will be used as departure
     *                          station in the data computation process.
     * @param radius            The search radius in meters.
     * @param max               Maximum number of results per station.
     * @param maxStn            Maximum number of stations to be returned.
     * @param maxPerTransport   Maximum number of results per transport details.
     * @param sort              Sorting of the results.
     * @param timespan          The time intervall in minutes, in which departures shall be returned.
     */
    @GET(Endpoints.BoardService.MULTIBOARD_BY_GEOCOORD)
    Call<MultiNextDeparturesResponse> byGeocoord(@Query("center") Coordinate center,
                                                 @Query("time") Date time,
                                                 @Query("callbackFunc") String callbackFunc,
                                                 @Query("callbackId") Integer callbackId,
                                                 @Query("lang") String lang,
                                                 @Query("modes") String modes,
                                                 @Query("radius") Integer radius,
                                                 @Query("max") Integer max,
                                                 @Query("maxStn") Integer maxStn,
                                                 @Query("maxPerTransport") Integer maxPerTransport,
                                                 @Query("sort") Sort sort,
                                                 @Query("timespan") Integer timespan);

    /**
     * Returns next departures based on multiple station ids.
     *
     * @param stationIds      Separated by comma includes several main station IDs (e.g. Bern: A=1@O=Bern@X=7439581@Y=46947939).
     * @param time            The date and time for the respective time.
     * @param callbackFunc    Used only for JSONP, Defines a function name that the result JSON should be
     *                        wrapped in (rarely used).
     * @param callbackId      Used only for JSONP, Gives a possiblity to identify the call in case multiple
     *                        JSONP calls are performed.
     * @param lang            ISO code of the output language.
     * @param modes           Transport modes, only stops with the given modes will be used as departure
     *                        station in the data computation process.
     * @param max             Maximum number of results per station.
     * @param maxPerTransport Maximum number of results per transport details.
     * @param sort            Sorting of the results.
     * @param timespan        The time intervall in minutes, in which departures shall be returned.
     */
    @GET(Endpoints.BoardService.MULTIBOARD_BY_STATIONS_IDS)
    Call<MultiNextDeparturesResponse> byStationsIds(@Query("stnIds") String stationIds,
                                                    @Query("time") Date time,
                                                    @Query("callbackFunc") String callbackFunc,
                                                    @Query("callbackId") Integer callbackId,
                                                    @Query("lang") String lang,
                                                    @Query("modes") String modes,
                                                    @Query("max") Integer max,
                                                    @Query("maxPerTransport") Integer maxPerTransport,
                                                    @Query("sort") Sort sort,
                                                    @Query("timespan") Integer timespan);
}
