/*
 * Declares the Retrofit GET for branding logos, with language and size as query parameters,
 * emitting one parsed LogosResponse.
 */
package com.here.components.restclient.smartmobility.interfaces;

import com.here.components.restclient.smartmobility.model.input.Size;
import com.here.components.restclient.smartmobility.model.response.LogosResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BrandingLogosInterface {
    @GET(Endpoints.BRANDING_LOGO)
    Single<LogosResponse> logos(@Query("lang") String lang, @Query("size") Size size);
}
