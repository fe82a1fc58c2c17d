/*
 * Contract for a network client that sends a RefreshTokenRequest and yields the result as an
 * asynchronous String.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.net.INetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;

public interface IAuthRefreshVerifiedUserClient extends INetworkClient {

  @NonNull
  ResponseFuture<String> refreshToken(@NonNull RefreshTokenRequest refreshTokenRequest);
}
