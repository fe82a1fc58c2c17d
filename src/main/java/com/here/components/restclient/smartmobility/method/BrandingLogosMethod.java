/*
 * Plugs the logo call into the executor's ApiMethodWithInput contract, building it from the
 * service that the ServiceCache supplies and the stored LogosInput.
 */
package com.here.components.restclient.smartmobility.method;

import androidx.annotation.NonNull;

import com.here.components.restclient.smartmobility.input.LogosInput;
import com.here.components.restclient.smartmobility.interfaces.BrandingLogosInterface;
import com.here.components.restclient.smartmobility.model.response.LogosResponse;

import com.here.components.restclient.executor.ApiMethodWithInput;
import com.here.components.restclient.executor.ServiceCache;

import io.reactivex.Single;

public class BrandingLogosMethod extends ApiMethodWithInput<LogosResponse, LogosInput> {
    @Override
    public Single<LogosResponse> createCall(@NonNull ServiceCache retrofit) {
        // Language and size are read from the input now, when the call is built. The Single that
        // Retrofit's RxJava adapter returns sends nothing until it is subscribed.
        return retrofit
                .getService(BrandingLogosInterface.class)
                .logos(
                        getInput().getLang(),
                        getInput().getSize()
                );

    }
}
