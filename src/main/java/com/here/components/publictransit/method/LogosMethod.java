/*
 * Creates the request for the full logos list with no parameters. LogoBrandsInterface is fetched
 * from the ServiceCache, and logos() supplies the Retrofit Call.
 */
package com.here.components.publictransit.method;

import com.here.components.publictransit.executor.ApiMethod;
import com.here.components.publictransit.executor.ServiceCache;
import com.here.components.publictransit.interfaces.LogoBrandsInterface;
import com.here.components.publictransit.model.LogosResponse;

import retrofit2.Call;

/**
 * Logos List API method
 */
public class LogosMethod extends ApiMethod<LogosResponse> {
    /**
     * Extends ApiMethod rather than ApiMethodWithInput, so there is no input to read here.
     */
    @Override
    protected Call<LogosResponse> createCall(ServiceCache cache) {
        return cache.getService(LogoBrandsInterface.class).logos();
    }
}
