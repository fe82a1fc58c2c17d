package com.here.iot.dtisdk2.internal.model.service;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Message Service API interface
 */
interface MessageApi {

    /**
     * @param contentType The content type related to the body content
     * @param path The path related to the body
     * @param body The library message encoded as a bytes
     * @return The server response
     */
    @POST("/sdip/1/{path}")
    Call<Void> sendMessage(@Header("Content-Type") String contentType,
                           @Path("path") String path,
                           @Body RequestBody body);

}
