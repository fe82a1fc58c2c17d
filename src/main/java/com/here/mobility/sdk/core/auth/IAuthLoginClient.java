/*
 * Contract for a network client that turns a LoginRequest into an asynchronous LoginResponse.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.net.INetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;

public interface IAuthLoginClient extends INetworkClient {

  @NonNull
  ResponseFuture<LoginResponse> login(@NonNull LoginRequest loginRequest);
}
