package com.here.components.publictransit.interfaces;

import com.here.components.publictransit.model.CoordinateWithText;
import com.here.components.publictransit.model.Routing;
import com.here.components.publictransit.model.Switch;
import com.here.components.publictransit.model.Walk;
import com.here.components.publictransit.model.response.ConnectionsResponse;

import java.util.Date;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Parameters of route match the fields of TransitRoutingInput, whose constructor makes
 * departurePoint, arrivalPoint, routing and time required. The rest may be null, and Retrofit then
 * leaves them out of the URL. All arguments are positional and many share the Switch type, so
 * swapping details and graph, for example, still compiles but sends the wrong parameters. arrival
 * decides whether time is read as the arrival or the departure time.
 */
public interface TransitRoutingInterface {
    /**
     * Connection search between a departure and arrival coordinate.
     *
     * @param departurePoint    The starting point.
     * @param arrivalPoint      The destination point.
     * @param routing           Route parameters.
     * @param time              The date and time for the respective time.
     * @param arrival           Shows if the time parameter is interpreted as arrival time or as
     *                          departure time
     * @param max               Maximum number of connection variants.
     * @param callbackFun       Used only for JSONP, Defines a function name that the result JSON should be
     *                          wrapped in (rarely used).
     * @param callbackId        Used only for JSONP, Gives a possiblity to identify the call in case multiple
     *                          JSONP calls are performed.
     * @param changes           Maximum number of changes.
     * @param details           Detailed output.
     * @param graph             Graphical representation of the route.
     * @param lang              ISO code of the output language.
     * @param modes             Transport modes to be used.
     * @param strict            Handling of neighbour stations.
     * @param walk              Walking parameters.
     * @param secCtx            If on, a context parameter will be returned for each section.
     * @param maneuvers         If on, maneuvers will be part of the response.
     * @param firstLastMile     If on, a first/last mile result set will be added if available.
     */
    @GET(Endpoints.RouteService.ROUTE)
    Call<ConnectionsResponse> route(@Query("dep") CoordinateWithText departurePoint,
                                    @Query("arr") CoordinateWithText arrivalPoint,
                                    @Query("routing") Routing routing,
                                    @Query("time") Date time,
                                    @Query("arrival") Switch arrival,
                                    @Query("max") Integer max,
                                    @Query("callbackFunc") String callbackFun,
                                    @Query("callbackId") Integer callbackId,
                                    @Query("changes") Integer changes,
                                    @Query("details") Switch details,
                                    @Query("graph") Switch graph,
                                    @Query("lang") String lang,
                                    @Query("modes") String modes,
                                    @Query("strict") Switch strict,
                                    @Query("walk") Walk walk,
                                    @Query("secCtx") Switch secCtx,
                                    @Query("maneuvers") Switch maneuvers,
                                    @Query("firstLastMile") Switch firstLastMile);
}
