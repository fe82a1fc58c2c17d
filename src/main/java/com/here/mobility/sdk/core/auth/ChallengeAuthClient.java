/*
 * Sends the two user-authentication calls of the auth gRPC service: creating a challenge for an
 * email or phone number, and exchanging a completed challenge for an upgraded user token. Each
 * method wraps the shared future stub in a ResponseFutureInternal, giving it a request encoder
 * from SentinelAuthProtocol, the stub method to call, a response decoder and an error mapping from
 * AuthErrorTransformer.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.auth.v1.AuthApiGrpc;
import com.here.mobility.sdk.core.EndPointsCore;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.SdkEventId;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.net.ResponseFutureInternal;
import com.here.mobility.sdk.core.sdk.UserPreferences;

import io.grpc.ManagedChannel;

public class ChallengeAuthClient extends NetworkClient<AuthApiGrpc.AuthApiFutureStub>
    implements IAuthVerifiedUserAuthClient {
  /**
   * Supplies the locale that encodeChallengeRequest writes into each challenge request.
   */
  public final @NonNull UserPreferences userPreferences;

  @VisibleForTesting
  public ChallengeAuthClient(
      @NonNull Auth doNotAuthenticate,
      @NonNull AuthApiGrpc.AuthApiFutureStub mpAuthClient,
      @NonNull UserPreferences userPreferences) {
    super(false, doNotAuthenticate, mpAuthClient);
    this.userPreferences = userPreferences;
  }

  /**
   * Builds a client against the configured auth endpoint with the SDK's application Auth, whereas
   * SentinelPublicAuthClient uses NoAuth for the same endpoint.
   */
  public static @NonNull ChallengeAuthClient newInstance() {
    SdkInternal sdkInternal = SdkInternal.getInstance();
    ConfigurationManager configurationManager = sdkInternal.getConfigurationManager();

    ManagedChannel channel =
        getChannelFromAddress(
            configurationManager,
            EndPointsCore.getMPAuthEndPoint(configurationManager),
            sdkInternal.getAppContext());

    AuthApiGrpc.AuthApiFutureStub mpAuthClient = AuthApiGrpc.newFutureStub(channel);

    return new ChallengeAuthClient(
        sdkInternal.getApplicationAuth(), mpAuthClient, sdkInternal.getUserPreferences());
  }

  public @NonNull ResponseFuture<Void> createChallenge(@NonNull CreateChallengeRequest request) {

    // Encoding sits in a supplier, so it runs when ResponseFutureInternal calls it rather than
    // here; no SdkEventId is attached to this call.
    return new ResponseFutureInternal<>(
        this,
        futureStub,
        () -> SentinelAuthProtocol.encodeChallengeRequest(request, userPreferences),
        AuthApiGrpc.AuthApiFutureStub::createUserChallenge,
        // The challenge response carries nothing the caller needs
        emptyResponse -> null,
        AuthErrorTransformer::transformChallengeException,
        "Auth.createChallenge",
        null);
  }

  @Override
  @NonNull
  public ResponseFuture<UserLoginResponse> getUpgradedToken(@NonNull UserLoginRequest request) {
    // The login response is decoded into a UserLoginResponse with its expiry in epoch
    // milliseconds, and the call is tagged with SdkEventId.SET_USER.
    return new ResponseFutureInternal<>(
        this,
        futureStub,
        () -> SentinelAuthProtocol.encodeUserLoginRequest(request),
        AuthApiGrpc.AuthApiFutureStub::userLogin,
        SentinelAuthProtocol::decodeUserLoginResponse,
        AuthErrorTransformer::transformUserTokenException,
        "Auth.userLogin",
        SdkEventId.SET_USER);
  }
}
