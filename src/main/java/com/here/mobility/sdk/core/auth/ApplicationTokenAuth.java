/*
 * Obtains the application access token from the public auth service and hands it to the inherited
 * token logic. fetchToken logs in with a fresh client, stores the returned token and forwards the
 * response to AuthService. retrieveAuthTokenFuture never renews anything, so an expired token is
 * replaced only by another fetchToken call.
 */
package com.here.mobility.sdk.core.auth;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.common.util.PrefVar;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.ApplicationAuthInfo;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.Logs;

import com.google.common.base.Function;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ApplicationTokenAuth extends TokenAuth {

  /**
   * Called once per fetchToken, so each login gets its own client, which that call later shuts
   * down.
   */
  @NonNull public Functions.Supplier<SentinelPublicAuthClient> authClientSupplier;

  @VisibleForTesting
  public ApplicationTokenAuth(
      @NonNull SharedPreferences prefs,
      @NonNull Functions.Supplier<SentinelPublicAuthClient> authClientSupplier,
      @NonNull ConfigurationManager configurationManager) {
    // The token is kept in a string preference under the application_auth_token_value key, with
    // null as the default when nothing is stored yet.
    super(
        Logs.taggedAndScoped(ApplicationTokenAuth.class, false),
        PrefVar.newString(prefs, "application_auth_token_value", null),
        configurationManager);
    this.authClientSupplier = authClientSupplier;
  }

  @NonNull
  public static ApplicationTokenAuth newInstance(
      @NonNull SharedPreferences prefs, @NonNull ConfigurationManager configurationManager) {
    return new ApplicationTokenAuth(prefs, SentinelPublicAuthClient::newInstance, configurationManager);
  }

  /** Fetch the token and store it to be used in future calls. */
  @NonNull
  public ListenableFuture<Void> fetchToken(
      @NonNull ApplicationAuthInfo applicationAuthInfo, @NonNull String nonce) {
    final SentinelPublicAuthClient authClient = authClientSupplier.get();

    // Shut the client down once the login call completes.
    final ListenableFuture<AppLoginResponse> responseFuture = authClient.applicationLogin(applicationAuthInfo,
            nonce);
    // The direct-executor listener runs on success and failure alike, so the client is closed even
    // when login fails.
    responseFuture.addListener(authClient::shutdown, MoreExecutors.directExecutor());

    return com.google.common.util.concurrent.Futures.transform(responseFuture, (Function<AppLoginResponse, Void>) response -> {
      // A failed login future skips this function and fails the returned future with the same
      // cause, leaving the stored token unchanged.
      CodeConditions.requireNonNull(response);
      setToken(response.getToken());

      // Hand the received app token over to AuthService.
      AppContext appContext = SdkInternal.getInstance().getAppContext();
      AuthService.onAppTokenReceived(appContext, response);

      // The future only signals completion and carries no value.
      return null;
    }, MoreExecutors.directExecutor());
  }

  @NonNull
  @Override
  public ListenableFuture<String> retrieveAuthTokenFuture() {
    return Futures.immediateFailedFuture(
        new HMAuthApplicationTokenExpiredException("Application token expired. Renew it using MobilitySdk.authenticateApplication()"));
  }
}
