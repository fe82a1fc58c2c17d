package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.common.util.PrefVar;
import com.here.mobility.sdk.core.CoreConfig;
import com.here.mobility.sdk.core.configuration.ConfigParam;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.net.ResponseFutureUtils;
import com.here.mobility.sdk.core.utils.NonThrowingAsyncFunction;

import d.a.c.b.g.e_2;

import f.g.c.a.d_2;
import f.g.c.g.a.h_2;
import f.g.c.g.a.j_2;
import f.g.c.g.a.t;
import f.g.e.d0;

import g.a.j1;
import g.a.q0;
import g.a.r1.a;

/**
 * Attaches a bearer token to stub calls. authFuture holds the metadata currently in use,
 * subclasses supply new tokens through retrieveAuthTokenFuture, and every token that arrives is
 * saved in authTokenValuePref.
 */
public abstract class TokenAuth extends Auth {

  @NonNull public final Logs.TaggedAndScoped log;
  @NonNull public final PrefVar<String> authTokenValuePref;
  /**
   * Null only until a stored token is loaded or the first fetch starts. After that it is replaced
   * but never set back to null.
   */
  @Nullable public volatile t<q0> authFuture = null;
  @VisibleForTesting public final ConfigParam<String> tokenStatusHeader;
  @VisibleForTesting @NonNull public static final String BEARER_PREFIX = "bearer ";
  @VisibleForTesting
  @NonNull
  public static final q0.g_2<String> AUTHORIZATION_KEY =
      q0.g_2.a("authorization", q0.d_4);

  public TokenAuth(
      @NonNull Logs.TaggedAndScoped log,
      @NonNull PrefVar<String> authTokenValuePref,
      @NonNull ConfigurationManager confMgr) {
    this.log = CodeConditions.requireNonNull(log, "log");
    this.authTokenValuePref = CodeConditions.requireNonNull(authTokenValuePref, "authTokenValuePref");
    this.tokenStatusHeader = confMgr.getParam(CoreConfig.TOKEN_AUTH_TOKEN_STATUS_HEADER);
    // A token saved earlier is reused at once, so the first authenticate call starts no fetch.
    String currentToken = getCurrentToken();
    if (currentToken != null) {
      authFuture = supplyTokenFuture(currentToken);
    }
  }

  @NonNull
  @Override
  public final <Stub extends a<Stub>> t<Stub> authenticate(
      @NonNull final Stub stub) {
    // Starts a fetch only when none exists yet. An earlier fetch that failed is retried by the
    // fallback below.
    fetchTokenIfNeeded();

    // methods should not fail when token exchange failed, so that we can try again if needed
    t<q0> tokenFuture =
        f.g.c.g.a.a.a(
            authFuture,
            Exception.class,
            input -> {
              log.i("Auth failed previously; retrying");
              // fetchToken replaces authFuture, so the field read on the next line is the new
              // attempt, not the failed one.
              fetchToken();
              return authFuture;
            },
            j_2.INSTANCE);

    return f.g.c.g.a.d_2.a(
        tokenFuture,
        new d_2<q0, Stub>() {
          @Override
          public Stub apply(q0 metadata) {
            return stub.withInterceptors(new g.a.r1.e_2(metadata));
          }
        },
        j_2.INSTANCE);
  }

  public final void fetchTokenIfNeeded() {
    if (authFuture == null) {
      fetchToken();
    }
  }

  /**
   * Loads the auth token.
   *
   * @return the future that contains the result of the {@link
   *     #retrieveAuthTokenFuture} attached to {@link #createAuthMetadata}.
   */
  private t<q0> fetchToken() {
    // When the fetch succeeds, setToken overwrites this again with a completed future for the
    // saved token.
    authFuture = retrieveAuthTokenMetadataFuture();
    return authFuture;
  }

  public abstract @NonNull t<String> retrieveAuthTokenFuture();

  @NonNull
  private q0 createAuthMetadata(@NonNull String token) {
    q0 metadata = new q0();
    // For example, token "abc" is sent as "authorization: bearer abc".
    metadata.a(AUTHORIZATION_KEY, BEARER_PREFIX + token);
    return metadata;
  }

  @NonNull
  private t<q0> retrieveAuthTokenMetadataFuture() {
    return f.g.c.g.a.d_2.a(
        retrieveAuthTokenFuture(),
        (d_2<String, q0>) token -> {
          // A null token is rejected here, so null is never saved as the token.
          setToken(CodeConditions.requireNonNull(token));
          return createAuthMetadata(token);
        },
        j_2.INSTANCE);
  }

  /** Wraps the given token into an already completed metadata future. */
  @NonNull
  private t<q0> supplyTokenFuture(@NonNull String oldTokenValue) {
    return e_2.d(createAuthMetadata(oldTokenValue));
  }

  public final String getCurrentToken() {
    return authTokenValuePref.get();
  }

  public final void setToken(@NonNull String authToken) {
    log.i("Storing token");
    // Saved before authFuture is replaced, so getCurrentToken already returns this token to anyone
    // using the new future.
    authTokenValuePref.set(authToken);
    authFuture = supplyTokenFuture(authToken);
  }

  /**
   * This method sends the request.
   *
   * <p>If it failed by a status exception with {@link #isAuthenticationError}
   * -&gt; fetches a fresh token and resends the request.
   */
  @NonNull
  @Override
  public final <Stub extends a<Stub>, ResponseMessage extends d0<?, ?>>
      t<ResponseMessage> sendRequest(
          @NonNull final Stub stub,
          @NonNull final NonThrowingAsyncFunction<Stub, ResponseMessage> requestMethod) {
    t<ResponseMessage> responseFuture =
        f.g.c.g.a.d_2.a(authenticate(stub), requestMethod, j_2.INSTANCE);
    // The request is resent at most once. If the resent request fails, that failure is returned as
    // is and not caught again.
    return f.g.c.g.a.a.a(
        responseFuture,
        j1.class,
        (e) -> {
          if (isAuthenticationError(e)) {
            log.i(
                "Request failed with auth error (probably the token expired);"
                    + " refreshing token and resending the request");
            t<Stub> authedStubFuture = authenticateWithFreshToken(stub);
            return f.g.c.g.a.d_2.a(authedStubFuture, requestMethod, j_2.INSTANCE);
          } else {
            // Status failures that are not auth errors pass through unchanged.
            throw e;
          }
        },
        j_2.INSTANCE);
  }

  @NonNull
  private <Stub extends a<Stub>> t<Stub> authenticateWithFreshToken(
      @NonNull Stub stub) {
    fetchToken();
    return authenticate(stub);
  }

  /**
   * Utility method.
   *
   * <p>Returns the currently stored token as an already completed future.
   */
  private t<String> getCurrentTokenFuture(final q0 metadata) {
    return e_2.d(getCurrentToken());
  }

  /**
   * Always starts a new fetch and ignores the cached token. The result is the saved token, read
   * after the fetch has finished.
   */
  public final ResponseFuture<String> getRefreshTokenFuture() {
    t<String> tokenResponse =
        f.g.c.g.a.d_2.a(
            fetchToken(),
            (h_2<q0, String>) input -> getCurrentTokenFuture(input),
            j_2.INSTANCE);
    return ResponseFutureUtils.immediateResponseFuture(tokenResponse);
  }

  /** Invalidates current token and starts fetching a new one */
  public final void invalidateAndFetchToken() {
    // Cleared first, so the old token is gone even if the new fetch fails.
    authTokenValuePref.clear();
    authFuture = retrieveAuthTokenMetadataFuture();
  }

  @VisibleForTesting
  public boolean isAuthenticationError(@NonNull j1 e) {
    // The header name is read from configuration on every call.
    return isAuthenticationError(e.b.b(q0.g_2.a(tokenStatusHeader.get(), q0.d_4)));
  }

  @VisibleForTesting
  public enum TokenStatus {
    INVALID("0"),
    EXPIRED("1"),
    OK("2");

    @NonNull public final String value;

    TokenStatus(String v) {
      value = v;
    }

    @NonNull
    public String getValue() {
      return value;
    }
  }

  /**
   * Only "0" (INVALID) and "1" (EXPIRED) count as auth errors. "2" (OK), any other value and null
   * all give false.
   */
  public static boolean isAuthenticationError(String tokenStatus) {
    return tokenStatus != null && (tokenStatus.equals(TokenStatus.INVALID.getValue())
            || tokenStatus.equals(TokenStatus.EXPIRED.getValue()));
  }
}
