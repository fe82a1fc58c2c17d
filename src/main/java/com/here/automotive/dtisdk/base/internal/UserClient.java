package com.here.automotive.dtisdk.base.internal;

import com.here.automotive.dtisdk.model.AccessTokenRequest;
import com.here.automotive.dtisdk.model.AccessTokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserClient {

    /**
     * The leading slash makes this path resolve from the host root, dropping any path in the base
     * URL.
     */
    @POST("/api/verify/accessToken")
    Call<AccessTokenResponse> verifyToken(@Body final AccessTokenRequest request);
}
