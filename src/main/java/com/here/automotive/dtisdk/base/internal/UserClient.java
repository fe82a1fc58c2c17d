/*
 * Retrofit call that posts an AccessToken and reads UserInfo back; the leading slash resolves the
 * path from the host root.
 */
package com.here.automotive.dtisdk.base.internal;

import com.here.automotive.dtisdk.model.AccessToken;
import com.here.automotive.dtisdk.model.UserInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserClient {

    @POST("/api/verify/accessToken")
    Call<UserInfo> verifyToken(@Body final AccessToken request);
}
