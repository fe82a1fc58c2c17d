/*
 * Declares the Retrofit POST to the route endpoint, sending a RoutesInput as the request body and
 * emitting one parsed RoutesResponse.
 */
package com.here.components.restclient.smartmobility.interfaces;

import com.here.components.restclient.smartmobility.input.RoutesInput;
import com.here.components.restclient.smartmobility.model.response.RoutesResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RoutingInterface {
    @POST(Endpoints.ROUTE)
    Single<RoutesResponse> route(
            @Body RoutesInput input
    );
}
