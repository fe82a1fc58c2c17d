/*
 * Authenticates gRPC stubs with a bearer token kept in a preference and in the shared volatile
 * authFuture, which holds the authorization metadata. authenticate waits on authFuture, retrying
 * one fetch if it failed, and attaches the metadata as headers. sendRequest runs a request on that
 * stub and, when the status trailer marks the token invalid or expired, fetches a new token and
 * sends once more. Subclasses supply the token source through retrieveAuthTokenFuture, and each
 * successful fetch passes through setToken.
 */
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

import com.google.common.util.concurrent.Futures;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.GeneratedMessageLite;

import io.grpc.StatusRuntimeException;
import io.grpc.Metadata;
import io.grpc.stub.AbstractStub;

public abstract class TokenAuth extends Auth {

  @NonNull public final Logs.TaggedAndScoped log;
  @NonNull public final PrefVar<String> authTokenValuePref;
  /**
   * Shared token future, reassigned by fetchToken, setToken and invalidateAndFetchToken; it is
   * null only when no token was stored at construction and no fetch has run yet.
   */
  @Nullable public volatile ListenableFuture<Metadata> authFuture = null;
  @VisibleForTesting public final ConfigParam<String> tokenStatusHeader;
  @VisibleForTesting @NonNull public static final String BEARER_PREFIX = "bearer ";
  @VisibleForTesting
  @NonNull
  public static final Metadata.Key<String> AUTHORIZATION_KEY =
      Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER);

  public TokenAuth(
      @NonNull Logs.TaggedAndScoped log,
      @NonNull PrefVar<String> authTokenValuePref,
      @NonNull ConfigurationManager confMgr) {
    this.log = CodeConditions.requireNonNull(log, "log");
    this.authTokenValuePref = CodeConditions.requireNonNull(authTokenValuePref, "authTokenValuePref");
    this.tokenStatusHeader = confMgr.getParam(CoreConfig.TOKEN_AUTH_TOKEN_STATUS_HEADER);
    // A stored token is reused without a network call: authFuture starts as a completed future
    // holding its metadata, and a fetch happens only after a failure.
    String currentToken = getCurrentToken();
    if (currentToken != null) {
      authFuture = supplyTokenFuture(currentToken);
    }
  }

  @NonNull
  @Override
  public final <Stub extends AbstractStub<Stub>> ListenableFuture<Stub> authenticate(
      @NonNull final Stub stub) {
    // Makes authFuture non-null before it is handed to catchingAsync.
    fetchTokenIfNeeded();

    // methods should not fail when token exchange failed, so that we can try again if needed
    ListenableFuture<Metadata> tokenFuture =
        com.google.common.util.concurrent.Futures.catchingAsync(
            authFuture,
            Exception.class,
            input -> {
              log.i("Auth failed previously; retrying");
              // The new fetch replaces the shared authFuture; only one retry is made per call, so
              // a second failure reaches the caller.
              fetchToken();
              return authFuture;
            },
            MoreExecutors.directExecutor());

    return com.google.common.util.concurrent.Futures.transform(
        tokenFuture,
        new Function<Metadata, Stub>() {
          @Override
          public Stub apply(Metadata metadata) {
            // The token metadata is added as headers to every call made through the returned stub.
            return stub.withInterceptors(io.grpc.stub.MetadataUtils.newAttachHeadersInterceptor(metadata));
          }
        },
        MoreExecutors.directExecutor());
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
  private ListenableFuture<Metadata> fetchToken() {
    // Overwrites authFuture even while an earlier fetch is pending, so later callers wait on the
    // newest fetch.
    authFuture = retrieveAuthTokenMetadataFuture();
    return authFuture;
  }

  public abstract @NonNull ListenableFuture<String> retrieveAuthTokenFuture();

  @NonNull
  private Metadata createAuthMetadata(@NonNull String token) {
    Metadata metadata = new Metadata();
    metadata.put(AUTHORIZATION_KEY, BEARER_PREFIX + token);
    return metadata;
  }

  @NonNull
  private ListenableFuture<Metadata> retrieveAuthTokenMetadataFuture() {
    return com.google.common.util.concurrent.Futures.transform(
        retrieveAuthTokenFuture(),
        (Function<String, Metadata>) token -> {
          // A null token fails the future; otherwise setToken persists the token and swaps
          // authFuture for a completed future that later calls reuse.
          setToken(CodeConditions.requireNonNull(token));
          return createAuthMetadata(token);
        },
        MoreExecutors.directExecutor());
  }

  /** Wraps the given token into an already completed metadata future. */
  @NonNull
  private ListenableFuture<Metadata> supplyTokenFuture(@NonNull String oldTokenValue) {
    return Futures.immediateFuture(createAuthMetadata(oldTokenValue));
  }

  public final String getCurrentToken() {
    return authTokenValuePref.get();
  }

  public final void setToken(@NonNull String authToken) {
    log.i("Storing token");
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
  public final <Stub extends AbstractStub<Stub>, ResponseMessage extends GeneratedMessageLite<?, ?>>
      ListenableFuture<ResponseMessage> sendRequest(
          @NonNull final Stub stub,
          @NonNull final NonThrowingAsyncFunction<Stub, ResponseMessage> requestMethod) {
    ListenableFuture<ResponseMessage> responseFuture =
        com.google.common.util.concurrent.Futures.transformAsync(authenticate(stub), requestMethod, MoreExecutors.directExecutor());
    return com.google.common.util.concurrent.Futures.catchingAsync(
        responseFuture,
        StatusRuntimeException.class,
        (e) -> {
          // Only a status error whose trailer says INVALID or EXPIRED triggers one refresh and
          // resend; the resent request is not caught again, so a second auth error reaches the
          // caller.
          if (isAuthenticationError(e)) {
            log.i(
                "Request failed with auth error (probably the token expired);"
                    + " refreshing token and resending the request");
            ListenableFuture<Stub> authedStubFuture = authenticateWithFreshToken(stub);
            return com.google.common.util.concurrent.Futures.transformAsync(authedStubFuture, requestMethod, MoreExecutors.directExecutor());
          } else {
            throw e;
          }
        },
        MoreExecutors.directExecutor());
  }

  @NonNull
  private <Stub extends AbstractStub<Stub>> ListenableFuture<Stub> authenticateWithFreshToken(
      @NonNull Stub stub) {
    // fetchToken must run first so authenticate picks up the new future instead of the one holding
    // the rejected token.
    fetchToken();
    return authenticate(stub);
  }

  /**
   * Utility method.
   *
   * <p>Returns the currently stored token as an already completed future.
   */
  private ListenableFuture<String> getCurrentTokenFuture(final Metadata metadata) {
    // The metadata argument is ignored; the value comes from the preference, which setToken has
    // updated by the time the fetch completes.
    return Futures.immediateFuture(getCurrentToken());
  }

  public final ResponseFuture<String> getRefreshTokenFuture() {
    // Forces a new fetch even when a token exists, then completes with the stored token value.
    ListenableFuture<String> tokenResponse =
        com.google.common.util.concurrent.Futures.transformAsync(
            fetchToken(),
            (AsyncFunction<Metadata, String>) input -> getCurrentTokenFuture(input),
            MoreExecutors.directExecutor());
    return ResponseFutureUtils.immediateResponseFuture(tokenResponse);
  }

  /** Invalidates current token and starts fetching a new one */
  public final void invalidateAndFetchToken() {
    // With the preference cleared, a failed fetch leaves no token for the constructor to reuse
    // later.
    authTokenValuePref.clear();
    authFuture = retrieveAuthTokenMetadataFuture();
  }

  @VisibleForTesting
  public boolean isAuthenticationError(@NonNull StatusRuntimeException e) {
    // Reads the trailer keyed by the configured header name: a value of 1 maps to EXPIRED and
    // gives true, while 2 (OK) or a missing trailer gives false.
    return isAuthenticationError(e.getTrailers().get(Metadata.Key.of(tokenStatusHeader.get(), Metadata.ASCII_STRING_MARSHALLER)));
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
   * A null status is not an auth error; only the strings 0 and 1 are.
   */
  public static boolean isAuthenticationError(String tokenStatus) {
    return tokenStatus != null && (tokenStatus.equals(TokenStatus.INVALID.getValue())
            || tokenStatus.equals(TokenStatus.EXPIRED.getValue()));
  }
}
