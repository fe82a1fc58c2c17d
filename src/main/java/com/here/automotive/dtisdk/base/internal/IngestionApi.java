package com.here.automotive.dtisdk.base.internal;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Endpoint calls used to send messages to the backend.
 */
public interface IngestionApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @Headers("Content-Type: application/x-unaligned-per")
    @POST("/sdip/1/ingestDENM")
    Call<Void> sendMessage(@Body RequestBody unalignedPerEncodedEvent);

}
