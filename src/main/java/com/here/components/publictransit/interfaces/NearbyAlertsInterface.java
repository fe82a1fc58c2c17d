package com.here.components.publictransit.interfaces;

import com.here.components.publictransit.model.Coordinate;
import com.here.components.publictransit.model.Filter;
import com.here.components.publictransit.model.response.NearbyAlertsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * {@code NearbyAlertsInterface} provides alerts occuring around a given position.
 * */
public interface NearbyAlertsInterface {
    /**
     * Returns the current nearby alerts for the given center coordinate.
     *
     * @param center           The center point, as WGS 84 coordinate
     * @param lines            Comma separated list of lines.
     * @param max              Maximum number of results to be returned.
     * @param modes            Comma separated list of mode names.
     * @param validOn          Evaluates the alerts valid on a given time point.
     * @param filter           Turn the filters on or off.
     */
    @GET(Endpoints.NEARBY_ALERTS)
    Call<NearbyAlertsResponse> alerts(@Query("center") Coordinate center,
                                      @Query("lines") String lines,
                                      @Query("max") Integer max,
                                      @Query("modes") String modes,
                                      @Query("validOn") Double validOn,
                                      @Query("filter") Filter filter);
}
