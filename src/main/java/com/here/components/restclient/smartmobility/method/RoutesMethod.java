/*
 * Plugs the route call into ApiMethodWithInput, getting RoutingInterface from the ServiceCache.
 */
package com.here.components.restclient.smartmobility.method;

import androidx.annotation.NonNull;

import com.here.components.restclient.smartmobility.input.RoutesInput;
import com.here.components.restclient.smartmobility.interfaces.RoutingInterface;
import com.here.components.restclient.smartmobility.model.response.RoutesResponse;

import com.here.components.restclient.executor.ApiMethodWithInput;
import com.here.components.restclient.executor.ServiceCache;

import io.reactivex.Single;

public class RoutesMethod extends ApiMethodWithInput<RoutesResponse, RoutesInput> {
    @Override
    public Single<RoutesResponse> createCall(@NonNull ServiceCache retrofit) {
        // The stored RoutesInput object itself becomes the POST body, so what is sent is the
        // converter's rendering of its fields.
        return retrofit
                .getService(RoutingInterface.class)
                .route(getInput());
    }
}
