/*
 * Supplies TokenAuth with a token obtained by having the server sign the app's API key, and sends
 * it as an appkey authorization header. TokenAuth gets preference-backed variables for the token
 * and its expiry. retrieveAuthTokenAndExpirationFuture fetches a fresh signed key, and
 * createAuthMetadata turns a token into request metadata, both overriding TokenAuth methods.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import io.grpc.Metadata;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.common.util.PrefVar;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.utils.SdkTime;

/**
 * Responsible for authenticating with a signed API key.
 */
public class SignedApiKeyAuth extends TokenAuth {

  public SignedApiKeyAuth(@NonNull SdkTime sdkTime,
      @NonNull ConfigurationManager configurationManager) {
    // Token and expiry are kept in the SDK preferences under their own keys, defaulting to null
    // and 0 when nothing is stored.
    super(Logs.taggedAndScoped(SignedApiKeyAuth.class, true), PrefVar.newString(SdkInternal.getInstance()
            .getPrefs(),
        "api_key_auth_token_value", null), PrefVar.newLong
        (SdkInternal.getInstance().getPrefs(),
            "api_key_auth_token_expiry", 0L),
        sdkTime, configurationManager);
  }

  @NonNull
  public static SignedApiKeyAuth newInstance() {
    return new SignedApiKeyAuth(SdkInternal.getInstance().getSdkTime(),
        SdkInternal.getInstance().getConfigurationManager());
  }

  @Override
  @NonNull
  protected ListenableFuture<TokenAuth.TokenAndExpiration> retrieveAuthTokenAndExpirationFuture() {
    String apiKey = SdkInternal.getInstance().getApiKey();
    // A new SignedApiAuthClient is made per fetch; the callback below shuts it down on success and
    // on failure alike.
    SignedApiAuthClient signedApiAuthClient = SignedApiAuthClient.newInstance();
    ResponseFuture<String> signAppIdFuture = signedApiAuthClient.signApiKey(apiKey);
    // Separately from this logging callback, the returned future maps the signed key to a
    // TokenAndExpiration whose expiry is Long.MAX_VALUE.
    Futures.addCallback(signAppIdFuture, new FutureCallback<String>() {
      @Override
      public void onSuccess(String output) {
        log.i("Auth successful, signed API key received");
        signedApiAuthClient.shutdown();
      }

      @Override
      public void onFailure(@NonNull Throwable thr) {
        log.e("Auth failed: " + thr.getMessage(), thr);
        signedApiAuthClient.shutdown();
      }
    }, MoreExecutors.directExecutor());

    // The signed API key never expires
    return Futures
        .transform(signAppIdFuture,
            (Function<String, TokenAuth.TokenAndExpiration>) input -> new TokenAuth.TokenAndExpiration(
                CodeConditions.requireNonNull(input),
                Long.MAX_VALUE),
            MoreExecutors.directExecutor());
  }

  @Override
  @NonNull
  protected Metadata createAuthMetadata(@NonNull String token) {
    Metadata metadata = new Metadata();
    // The header value is the word appkey, a space, then the signed key.
    metadata.put(AUTHORIZATION_KEY, "appkey " + token);
    return metadata;
  }

}
