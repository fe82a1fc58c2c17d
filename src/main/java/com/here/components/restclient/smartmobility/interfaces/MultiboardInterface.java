package com.here.components.restclient.smartmobility.interfaces;

import com.here.components.restclient.common.model.input.Coordinate;
import com.here.components.restclient.smartmobility.model.input.Device;
import com.here.components.restclient.smartmobility.model.input.Profile;
import com.here.components.restclient.smartmobility.model.input.Sort;
import com.here.components.restclient.smartmobility.model.response.MultiboardResponse;

import h.b.d_2;

import java.util.Date;

import n.k0.e_2;
import n.k0.q;

/**
 * The parameter order here must match the argument order in MultiboardMethod.createCall. Several
 * Integer and String parameters sit side by side, so a swapped pair still compiles but sends
 * values under the wrong query names.
 */
public interface MultiboardInterface {
    @e_2(Endpoints.MULTIBOARD_BY_GEOCOORD)
    d_2<MultiboardResponse> multiboard(
            @q("center") Coordinate center,
            @q("time") Date time,
            @q("callbackFunc") String callbackFunc,
            @q("callbackId") Integer callbackId,
            @q("device") Device device,
            @q("lang") String lang,
            @q("modes") String modes,
            @q("radius") Integer radius,
            @q("max") Integer max,
            @q("maxStn") Integer maxStn,
            @q("profile") Profile profile,
            @q("maxPerTransport") Integer maxPerTransport,
            @q("sort") Sort sort,
            @q("timespan") Integer timespan
    );
}
