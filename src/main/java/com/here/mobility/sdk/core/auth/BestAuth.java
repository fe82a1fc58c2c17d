/*
 * For every call, picks the verified-user auth when SdkInternal reports the user as verified and
 * the application auth otherwise, then delegates the whole call to it.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.utils.NonThrowingAsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.GeneratedMessageLite;

import io.grpc.stub.AbstractStub;

/**
 * Sets up authentication on gRPC channel stub and executes a request.
 *
 * <p>Strategy used is choose {@link VerifiedUserTokenAuth} if possible, or else fall back to {@link
 * ApplicationTokenAuth}.
 */
public class BestAuth extends Auth {
  @NonNull public final VerifiedUserTokenAuth verifiedUserTokenAuth;
  @NonNull public final ApplicationTokenAuth applicationTokenAuth;

  public BestAuth(
          @NonNull VerifiedUserTokenAuth verifiedUserTokenAuth,
          @NonNull ApplicationTokenAuth applicationTokenAuth) {
    this.verifiedUserTokenAuth = verifiedUserTokenAuth;
    this.applicationTokenAuth = applicationTokenAuth;
  }

  @Override
  @NonNull
  public <S extends AbstractStub<S>> ListenableFuture<S> authenticate(S grpcStub) {
    return getBestTokenAuth().authenticate(grpcStub);
  }

  @NonNull
  public TokenAuth getBestTokenAuth() {
    final SdkInternal sdk = SdkInternal.getInstance();
    // For example, before verification isUserVerified returns false and applicationTokenAuth
    // handles the request.
    return sdk.isUserVerified() ? verifiedUserTokenAuth : applicationTokenAuth;
  }

  @NonNull
  @Override
  public <Stub extends AbstractStub<Stub>, ResponseMessage extends GeneratedMessageLite<?, ?>>
      ListenableFuture<ResponseMessage> sendRequest(
          @NonNull Stub stub, @NonNull NonThrowingAsyncFunction<Stub, ResponseMessage> request) {
    // This choice is separate from any made in authenticate, so the two calls can pick different
    // auths if verification changes between them.
    return getBestTokenAuth().sendRequest(stub, request);
  }
}
