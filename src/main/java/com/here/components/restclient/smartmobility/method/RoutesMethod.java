package com.here.components.restclient.smartmobility.method;

import androidx.annotation.NonNull;

import com.here.components.restclient.smartmobility.input.RoutesInput;
import com.here.components.restclient.smartmobility.interfaces.RoutingInterface;
import com.here.components.restclient.smartmobility.model.response.RoutesResponse;

import app.common.components.rest.core.RestMethod;
import app.common.components.rest.core.ServiceFactory;

import h.b.d_2;

public class RoutesMethod extends RestMethod<RoutesResponse, RoutesInput> {
    @Override
    public d_2<RoutesResponse> createCall(@NonNull ServiceFactory retrofit) {
        // The input object is handed over as it is, not mapped field by field like the other
        // methods, so every RoutesInput field reaches the call.
        return retrofit
                .create(RoutingInterface.class)
                .route(getInput());
    }
}
