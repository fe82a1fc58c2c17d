package com.here.components.restclient.smartmobility.interfaces;

import com.here.components.restclient.smartmobility.model.input.Size;
import com.here.components.restclient.smartmobility.model.response.LogosResponse;

import h.b.d_2;

import n.k0.e_2;
import n.k0.q;

/**
 * The path comes from Endpoints.BRANDING_LOGO, so changing the version there also moves this call.
 */
public interface BrandingLogosInterface {
    @e_2(Endpoints.BRANDING_LOGO)
    d_2<LogosResponse> logos(@q("lang") String lang, @q("size") Size size);
}
