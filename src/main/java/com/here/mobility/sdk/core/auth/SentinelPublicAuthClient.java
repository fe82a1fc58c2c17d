/*
 * Calls the auth gRPC service for application login and token refresh, with NoAuth as its Auth,
 * which passes stubs and calls through untouched. Both methods build a ResponseFutureInternal from
 * a SentinelAuthProtocol encoder, the matching stub method, a decoder and an AuthErrorTransformer
 * mapping.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.auth.v1.AuthApiGrpc;
import com.here.mobility.sdk.core.ApplicationAuthInfo;
import com.here.mobility.sdk.core.EndPointsCore;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.net.ResponseFutureInternal;

import io.grpc.ManagedChannel;

public final class SentinelPublicAuthClient extends NetworkClient<AuthApiGrpc.AuthApiFutureStub> {

  @VisibleForTesting
  public SentinelPublicAuthClient(
      @NonNull Auth auth, @NonNull AuthApiGrpc.AuthApiFutureStub futureStub) {
    super(false, auth, futureStub);
  }

  /**
   * Creates the stub on the same configured auth endpoint as ChallengeAuthClient, but with NoAuth
   * in place of the application Auth.
   */
  public static @NonNull SentinelPublicAuthClient newInstance() {
    SdkInternal sdkInternal = SdkInternal.getInstance();
    ConfigurationManager configurationManager = sdkInternal.getConfigurationManager();
    ManagedChannel channel =
        getChannelFromAddress(
            configurationManager,
            EndPointsCore.getMPAuthEndPoint(configurationManager),
            sdkInternal.getAppContext());

    AuthApiGrpc.AuthApiFutureStub futureStub = AuthApiGrpc.newFutureStub(channel);
    return new SentinelPublicAuthClient(NoAuth.getInstance(), futureStub);
  }

  @NonNull
  public ResponseFuture<AppLoginResponse> applicationLogin(
      @NonNull ApplicationAuthInfo authInfo, @NonNull String appId) {

    // Application login signs with authInfo's hash and timestamp, and the response becomes an
    // AppLoginResponse with its expiry in seconds.
    return new ResponseFutureInternal<>(
        this,
      futureStub,
        () ->  SentinelAuthProtocol.encodeApplicationLoginRequest(authInfo, appId),
        AuthApiGrpc.AuthApiFutureStub::applicationLogin,
        SentinelAuthProtocol::decodeRefreshTokenResponse,
        AuthErrorTransformer::transformApplicationLoginException,
        "Auth.applicationLogin",
        null);
  }

  @NonNull
  public ResponseFuture<UserLoginResponse> refreshToken(
      @NonNull com.here.mobility.sdk.core.auth.RefreshTokenRequest refreshTokenRequest) {

    // Refresh responses share the UserLoginResponse decoder with user login, so the expiry arrives
    // as epoch milliseconds, and errors go through the same user-token mapping.
    return new ResponseFutureInternal<>(
        this,
        futureStub,
        () -> SentinelAuthProtocol.encodeRefreshTokenRequest(refreshTokenRequest),
        AuthApiGrpc.AuthApiFutureStub::refreshToken,
        SentinelAuthProtocol::decodeUserLoginResponse,
        AuthErrorTransformer::transformUserTokenException,
        "Auth.refreshToken",
        null);
  }
}
