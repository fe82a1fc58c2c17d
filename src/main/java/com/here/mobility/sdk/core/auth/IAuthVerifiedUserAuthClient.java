/*
 * Contract for a network client that exchanges a UserLoginRequest for an asynchronous
 * UserLoginResponse; ChallengeAuthClient implements it.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.net.INetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;

public interface IAuthVerifiedUserAuthClient extends INetworkClient {
  @NonNull
  ResponseFuture<UserLoginResponse> getUpgradedToken(@NonNull UserLoginRequest userLoginRequest);
}
