package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import b.a.an;

import com.google.b.a.f;
import com.google.b.g.a.d_2;
import com.google.b.g.a.i;
import com.google.b.g.a.n;
import com.google.b.g.a.o;
import com.google.b.g.a.t;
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

  /**
   * The token and expiry persist under their own pref keys. With nothing stored, the token is null
   * and the expiry is 0.
   */
  public SignedApiKeyAuth(@NonNull SdkTime sdkTime,
      @NonNull ConfigurationManager configurationManager) {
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

  /**
   * A new client is built for each retrieval and shut down in both callbacks, so its channel is
   * released whether signing succeeds or fails. A null signed key fails the returned future
   * instead of yielding a null token.
   */
  @Override
  @NonNull
  protected t<TokenAuth.TokenAndExpiration> retrieveAuthTokenAndExpirationFuture() {
    String apiKey = SdkInternal.getInstance().getApiKey();
    SignedApiAuthClient signedApiAuthClient = SignedApiAuthClient.newInstance();
    ResponseFuture<String> signAppIdFuture = signedApiAuthClient.signApiKey(apiKey);
    o.a(signAppIdFuture, new n<String>() {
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
    }, i.INSTANCE);

    // The signed API key never expires
    return d_2
        .a(signAppIdFuture,
            (f<String, TokenAuth.TokenAndExpiration>) input -> new TokenAuth.TokenAndExpiration(
                CodeConditions.requireNonNull(input),
                Long.MAX_VALUE),
            i.INSTANCE);
  }

  @Override
  @NonNull
  protected an createAuthMetadata(@NonNull String token) {
    an metadata = new an();
    metadata.a(AUTHORIZATION_KEY, "appkey " + token);
    return metadata;
  }

}
