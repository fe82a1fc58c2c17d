package com.here.automotive.dtisdk.base.internal;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The API used to send messages to SDIP.
 */
public interface ApiClient {

    /**
     * The leading slash makes this path resolve from the host root, dropping any path in the base
     * URL.
     */
    @POST("/sdip/1/ingestDENM")
    @Headers("Content-Type: application/x-unaligned-per")
    Call<Void> sendMessage(@Body final RequestBody message);
}
