package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.utils.NonThrowingAsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.GeneratedMessageLite;

import io.grpc.stub.AbstractStub;

/**
 * Sets up authentication on gRPC channel stub and executes a request.
 *
 * <p>Implementations include {@link ApplicationTokenAuth}, {@link VerifiedUserTokenAuth} and
 * {@link BestAuth}.
 */
public abstract class Auth {
  /**
   * Attaches credentials to the given stub. Each implementation decides which token is used.
   */
  @NonNull
  public abstract <S extends AbstractStub<S>> ListenableFuture<S> authenticate(final S grpcStub);

  /**
   * Runs request against stub under this implementation's authentication.
   */
  @NonNull
  public abstract <Stub extends AbstractStub<Stub>, ResponseMessage extends GeneratedMessageLite<?, ?>>
      ListenableFuture<ResponseMessage> sendRequest(
          @NonNull Stub stub, @NonNull NonThrowingAsyncFunction<Stub, ResponseMessage> request);
}
