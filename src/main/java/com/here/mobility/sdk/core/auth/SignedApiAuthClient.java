/*
 * Asks the server to sign the application API key over gRPC, reaching the SDK endpoint rather than
 * the auth endpoint that AuthClient uses. SignedApiKeyAuth creates one per token fetch and shuts
 * it down once the reply arrives.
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
 * Responsible for signing API key.
 */
public class SignedApiAuthClient extends NetworkClient<AccountsApiGrpc.AccountsApiFutureStub> {

  @NonNull
  public static SignedApiAuthClient newInstance() {
    ConfigurationManager configurationManager = SdkInternal.getInstance()
        .getConfigurationManager();
    // The channel comes from the configured SDK endpoint address, and the client is given NoAuth.
    return new SignedApiAuthClient(getChannelFromAddress(configurationManager,
        EndPointsCore.getSdkEndPoint(configurationManager)), NoAuth.getInstance(),
        AccountsApiGrpc::newFutureStub);
  }

  @VisibleForTesting
  SignedApiAuthClient(@NonNull ManagedChannel channel,
      @NonNull Auth auth,
      @NonNull Functions.Function<Channel, AccountsApiGrpc.AccountsApiFutureStub> stubGenerator) {
    super(true, channel, auth, stubGenerator);
  }

  /**
   * Signs the given API key.
   *
   * @param apiKey API key to be signed.
   * @return A {@link ResponseFuture} of the signed API key.
   */
  @NonNull
  public ResponseFuture<String> signApiKey(@NonNull String apiKey) {
    // Sends a SignApplicationKeyRequest through signApplicationKey and decodes the reply into the
    // signed key string, labelled SignedApiAuth.signAppId.
    return new ResponseFutureInternal<>(
        this,
        futureStub,
        AuthProtocol.encodeSignApiKeyRequest(apiKey),
        AccountsApiGrpc.AccountsApiFutureStub::signApplicationKey,
        AuthProtocol::decodeSignApiKeyResponse,
        "SignedApiAuth.signAppId");
  }
}
