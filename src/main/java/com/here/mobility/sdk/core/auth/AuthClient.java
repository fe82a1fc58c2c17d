/*
 * Obtains a client-to-server token by login over gRPC to the auth endpoint, using the AccountsApi
 * future stub held by the NetworkClient base class. newInstance wires the channel from
 * configuration, and login encodes and decodes through AuthProtocol.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import io.grpc.Channel;
import io.grpc.ManagedChannel;

import com.here.mobility.accounts.AccountsApiGrpc;
import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.core.EndPointsCore;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.net.ResponseFutureInternal;

/**
 * Performs communication with the auth server in order to release auth tokens. It is also
 * responsible for login.
 */
public final class AuthClient extends NetworkClient<AccountsApiGrpc.AccountsApiFutureStub> {

  @NonNull
  public static AuthClient newInstance() {
    ConfigurationManager configurationManager = SdkInternal.getInstance()
        .getConfigurationManager();
    // Constructed with NoAuth as its Auth, together with a channel to the configured auth
    // endpoint.
    return new AuthClient(
        getChannelFromAddress(configurationManager, EndPointsCore.getAuthEndPoint
            (configurationManager)),
        NoAuth.getInstance(), AccountsApiGrpc::newFutureStub);
  }

  @VisibleForTesting
  AuthClient(@NonNull ManagedChannel channel,
      @NonNull Auth auth,
      @NonNull Functions.Function<Channel, AccountsApiGrpc.AccountsApiFutureStub> stubGenerator) {
    super(false, channel, auth, stubGenerator);
  }

  @NonNull
  public final ResponseFuture<LoginResponse> login(@NonNull String applicationKey,
      @NonNull String hash, @NonNull String userId, int expiration) {
    // Each call builds a new ResponseFutureInternal that sends a GetC2STokenRequest through
    // getC2SToken and turns the GetTokenResponse into a LoginResponse holding the token and its
    // expiry in seconds.
    return new ResponseFutureInternal<>(
        this,
        futureStub,
        AuthProtocol.encodeLoginRequest(applicationKey, hash, userId, expiration),
        AccountsApiGrpc.AccountsApiFutureStub::getC2SToken, AuthProtocol::decodeLoginResponse,
        "Auth.login");
  }
}
