/*
 * Declares the Retrofit GET for the multiboard-by-coordinate endpoint, mapping its fourteen
 * arguments one-to-one onto query parameters and emitting one parsed MultiboardResponse.
 */
package com.here.components.restclient.smartmobility.interfaces;

import com.here.components.restclient.common.model.input.Coordinate;
import com.here.components.restclient.smartmobility.model.input.Device;
import com.here.components.restclient.smartmobility.model.input.Profile;
import com.here.components.restclient.smartmobility.model.input.Sort;
import com.here.components.restclient.smartmobility.model.response.MultiboardResponse;

import io.reactivex.Single;

import java.util.Date;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MultiboardInterface {
    /**
     * Retrofit leaves out any query parameter whose argument is null, so callers skip optional
     * ones by passing null. Arguments are positional, so MultiboardMethod must keep exactly this
     * order.
     */
    @GET(Endpoints.MULTIBOARD_BY_GEOCOORD)
    Single<MultiboardResponse> multiboard(
            @Query("center") Coordinate center,
            @Query("time") Date time,
            @Query("callbackFunc") String callbackFunc,
            @Query("callbackId") Integer callbackId,
            @Query("device") Device device,
            @Query("lang") String lang,
            @Query("modes") String modes,
            @Query("radius") Integer radius,
            @Query("max") Integer max,
            @Query("maxStn") Integer maxStn,
            @Query("profile") Profile profile,
            @Query("maxPerTransport") Integer maxPerTransport,
            @Query("sort") Sort sort,
            @Query("timespan") Integer timespan
    );
}
