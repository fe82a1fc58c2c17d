/*
 * Declares one Retrofit endpoint that POSTs an access token as the JSON body and returns the
 * resulting user info.
 */
package com.here.automotive.dtisdk.base.internal;

import com.here.automotive.dtisdk.model.AccessToken;
import com.here.automotive.dtisdk.model.UserInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserManagementApi {

  @POST("/api/verify/accessToken")
  Call<UserInfo> verifyToken(@Body AccessToken accessToken);

}
