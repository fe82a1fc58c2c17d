package com.here.components.restclient.smartmobility.interfaces;

import com.here.components.restclient.smartmobility.input.RoutesInput;
import com.here.components.restclient.smartmobility.model.response.RoutesResponse;

import h.b.d_2;

import n.k0.a;
import n.k0.l_2;

public interface RoutingInterface {
    /**
     * The whole RoutesInput goes in as one argument rather than as separate query values.
     */
    @l_2(Endpoints.ROUTE)
    d_2<RoutesResponse> route(
            @a RoutesInput input
    );
}
