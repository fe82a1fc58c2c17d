package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import io.grpc.Channel;
import io.grpc.ManagedChannel;

import com.here.mobility.accounts.AccountsApiGrpc;
import com.here.mobility.accounts.GetTokenResponse;
import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.core.EndPointsCore;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.net.ResponseFutureInternal;

/**
 * Responsible for refreshing phone verified users auth tokens.
 */
public class RefreshVerifiedUserAuthClient
    extends NetworkClient<AccountsApiGrpc.AccountsApiFutureStub> {

  /**
   * Uses the same auth end point and NoAuth as AuthClient. The old tokens travel in the request
   * itself.
   */
  @NonNull
  public static RefreshVerifiedUserAuthClient newInstance() {
    ConfigurationManager configurationManager = SdkInternal.getInstance()
        .getConfigurationManager();
    return new RefreshVerifiedUserAuthClient(getChannelFromAddress(configurationManager,
        EndPointsCore.getAuthEndPoint(configurationManager)), NoAuth.getInstance(),
        AccountsApiGrpc::newFutureStub);
  }

  /**
   * Package-private. Passes false to NetworkClient like AuthClient, while SignedApiAuthClient
   * passes true.
   */
  RefreshVerifiedUserAuthClient(@NonNull ManagedChannel channel,
      @NonNull Auth auth,
      @NonNull Functions.Function<Channel, AccountsApiGrpc.AccountsApiFutureStub> stubGenerator) {
    super(false, channel, auth, stubGenerator);
  }

  /**
   * Exchanges the old token to a new one.
   *
   * @param oldToken The old authentication token.
   * @param oldRefreshToken The out of date refresh token.
   * @return A {@link ResponseFuture} of a new token and a new refresh token.
   */
  @NonNull
  public ResponseFuture<GetTokenResponse> refreshToken(@NonNull String oldToken,
      @NonNull String oldRefreshToken) {
    // The decoder's output type is GetTokenResponse itself, so callers get the raw response rather
    // than a LoginResponse.
    return new ResponseFutureInternal<>(
        this,
        futureStub,
        AuthProtocol.encodeRefreshTokenRequest(oldToken, oldRefreshToken),
        AccountsApiGrpc.AccountsApiFutureStub::refreshToken,
        identityResponseDecoder(),
        "upgradedUserAuth.refreshToken");
  }
}
