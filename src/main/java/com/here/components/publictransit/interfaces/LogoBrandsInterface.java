package com.here.components.publictransit.interfaces;

import com.here.components.publictransit.model.LogosResponse;
import com.here.components.publictransit.model.Size;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Provides the logos of the public transport networks.
 */

public interface LogoBrandsInterface {
    /**
     * Returns logos for all networks included in the public transport timetable data.
     *
     * @param lang       ISO code of the output language
     * @param size       Size of graphic output.
     */
    @GET(Endpoints.BRANDING_LOGOS)
    Call<LogosResponse> logos(@Query("lang") String lang,
                              @Query("size") Size size);

    /**
     * Returns logos for all networks included in the public transport timetable data.
     */
    @GET(Endpoints.BRANDING_LOGOS)
    Call<LogosResponse> logos();
}
