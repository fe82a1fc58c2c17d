package com.here.components.publictransit.interfaces;

import com.here.components.publictransit.model.Switch;
import com.here.components.publictransit.model.response.ConnectionsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Updates an existing trip from last position to target station.
 */
public interface RouteSectionUpdateInterface {
    /**
    * Updates an existing trip from last position to target station. This is used to provide
    * updates to an existing trip, e.g. the target station.
    *
    * @param ctx            Required. The context parameter (trip identifier).
    * @param callbackFun    Used only for JSONP, Defines a function name that the result JSON should be
    *                       wrapped in (rarely used).
    * @param callbackId     Used only for JSONP, Gives a possiblity to identify the call in case
    *                       multiple JSONP calls are performed.
    * @param details        Detailed output.
    * @param graph          Graphical representation of the route.
    * @param lang           ISO code of the output language.
    * */
    @GET(Endpoints.RouteService.SECTION_UPDATE)
    Call<ConnectionsResponse> sectionupdate(@Query("ctx") String ctx,
                                            @Query("callbackFunc") String callbackFun,
                                            @Query("callbackId") Integer callbackId,
                                            @Query("details") Switch details,
                                            @Query("graph") Switch graph,
                                            @Query("lang") String lang);
}
