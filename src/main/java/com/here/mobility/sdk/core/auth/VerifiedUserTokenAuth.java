/*
 * Supplies tokens for a verified user, all kept in SharedPreferences: a first token comes from a
 * challenge login through verifyChallenge, and later ones are renewed with the stored verified and
 * refresh tokens. Both paths end in upgradeTokenResponseReceived, which stores the new token as
 * the current one, updating TokenAuth's authFuture, and as the verified token, along with the
 * refresh token. TokenAuth calls retrieveAuthTokenFuture whenever it needs a token, and that call
 * fails with HMAuthPhoneNotVerifiedException until both stored tokens exist.
 */
package com.here.mobility.sdk.core.auth;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.common.util.PrefVar;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.net.ResponseFutureUtils;

import com.google.common.base.Function;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;

public final class VerifiedUserTokenAuth extends TokenAuth {

  public static final Logs.Tagged LOG = Logs.tagged(VerifiedUserTokenAuth.class);
  /**
   * Refresh token and last verified token; isVerified and retrieveAuthTokenFuture need both to be
   * set.
   */
  public final @NonNull PrefVar<String> refreshTokenValue;
  public final @NonNull PrefVar<String> verifiedTokenForRefresh;
  /**
   * The suppliers are asked for a client on each use, not at construction.
   */
  public final @NonNull Functions.Supplier<IAuthVerifiedUserAuthClient> authClientProvider;
  public final @NonNull Functions.Supplier<SentinelPublicAuthClient> refreshAuthClientProvider;

  @VisibleForTesting
  public VerifiedUserTokenAuth(
      @NonNull SharedPreferences prefs,
      @NonNull Functions.Supplier<IAuthVerifiedUserAuthClient> authClientProvider,
      @NonNull Functions.Supplier<SentinelPublicAuthClient> refreshAuthClientProvider,
      @NonNull ConfigurationManager confMgr) {

    // The current token lives under verified_token_value; TokenAuth's constructor reads it, so a
    // stored token is reused before any refresh.
    super(Logs.taggedAndScoped(VerifiedUserTokenAuth.class, false), PrefVar.newString(prefs, "verified_token_value", null), confMgr);
    refreshTokenValue = PrefVar.newString(prefs, "verified_token_refresh_token", null);
    verifiedTokenForRefresh = PrefVar.newString(prefs, "verified_token_for_refresh", null);
    this.authClientProvider = authClientProvider;
    this.refreshAuthClientProvider = refreshAuthClientProvider;
  }

  @NonNull
  public static VerifiedUserTokenAuth newInstance(
      @NonNull SharedPreferences prefs, @NonNull ConfigurationManager confMgr) {
    return new VerifiedUserTokenAuth(
            prefs,
            ChallengeAuthClient::newInstance,
            SentinelPublicAuthClient::newInstance,
            confMgr);
  }

  public @Nullable String getRefreshToken() {
    return refreshTokenValue.get();
  }

  /** Invalidates verified tokens. */
  public void invalidate() {
    LOG.i("invalidating verified token");
    // The refresh token is cleared before invalidateAndFetchToken, so the fetch it starts finds a
    // token missing and authFuture becomes a failed HMAuthPhoneNotVerifiedException future instead
    // of a refresh with the old tokens.
    refreshTokenValue.clear();
    invalidateAndFetchToken();
    verifiedTokenForRefresh.clear();
  }

  /**
   * Whether the current user is verified.
   *
   * @return true if both the refresh token and the verified token exist
   */
  public boolean isVerified() {
    boolean isVerified = refreshTokenValue.get() != null && verifiedTokenForRefresh.get() != null;
    LOG.v("isUserVerified " + (isVerified ? "true" : "false"));
    return isVerified;
  }

  /**
   * Refresh token with verification service.
   *
   * <p>Returns a future failed with {@link HMAuthPhoneNotVerifiedException} when the verified
   * token or the refresh token is missing.
   */
  @NonNull
  @Override
  public ListenableFuture<String> retrieveAuthTokenFuture() {
    final String verifiedToken = verifiedTokenForRefresh.get();
    final String refreshToken = refreshTokenValue.get();
    if (verifiedToken != null && refreshToken != null) {
      // A new client per refresh; the listener below shuts it down when the future completes,
      // whether it succeeds or fails.
      SentinelPublicAuthClient sentinelPublicAuthClient = refreshAuthClientProvider.get();
      ListenableFuture<String> future =
          com.google.common.util.concurrent.Futures.transform(
              sentinelPublicAuthClient.refreshToken(
                  RefreshTokenRequest.create(verifiedToken, refreshToken)),
              (Function<UserLoginResponse, String>) this::upgradeTokenResponseReceived,
              MoreExecutors.directExecutor());
      future.addListener(sentinelPublicAuthClient::shutdown, MoreExecutors.directExecutor());
      return future;
    } else {
      LOG.w(
          "Can't refresh verified token, tokens are missing: "
              + "verifiedToken is null? "
              + (verifiedToken == null)
              + "refreshToken is null? "
              + (refreshToken == null));
      // Returned as a failed future rather than thrown, so authenticate sees an ordinary failed
      // fetch, and its one retry fails the same way.
      return ResponseFutureUtils.immediateFailedResponseFuture(
          new HMAuthPhoneNotVerifiedException("Phone verification needed"));
    }
  }

  @NonNull
  public String upgradeTokenResponseReceived(@NonNull UserLoginResponse response) {
    // setToken also replaces the shared authFuture; the same token is kept as the verified token
    // that a later refresh sends with the refresh token.
    String token = response.getToken();
    setToken(token);
    refreshTokenValue.set(response.getRefreshToken());
    verifiedTokenForRefresh.set(token);
    return token;
  }

  /**
   * Verify challenge(phone number) session with provided code
   *
   * @return empty response
   */
  @NonNull
  public ResponseFuture<Void> verifyChallenge(@NonNull UserLoginRequest request) {
    return ResponseFutureUtils.immediateResponseFuture(
        com.google.common.util.concurrent.Futures.transform(
            authClientProvider.get().getUpgradedToken(request),
            (Function<UserLoginResponse, Void>) response -> {
              // A null response fails the returned future; otherwise the tokens are stored before
              // AuthService is told, and the Void result is null.
              response = CodeConditions.requireNonNull(response);
              upgradeTokenResponseReceived(response);
              AuthService.onUserTokenReceived(SdkInternal.getInstance().getAppContext(), response);

              return null;
            },
            MoreExecutors.directExecutor()));
  }
}
