/*
 * Retrofit declaration that POSTs an access token as the body and returns the matching UserInfo.
 */
package com.here.iot.dtisdk2.internal.model.service;

import com.here.iot.dtisdk2.UserInfo;
import com.here.iot.dtisdk2.internal.model.entity.AccessToken;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface UserManagementApi {

    @POST("/api/verify/accessToken")
    Call<UserInfo> verifyToken(@Body AccessToken accessToken);
}
