package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.utils.NonThrowingAsyncFunction;

import f.g.c.g.a.t;
import f.g.e.d0;

import g.a.r1.a;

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
  public abstract <S extends a<S>> t<S> authenticate(final S grpcStub);

  /**
   * Runs request against stub under this implementation's authentication.
   */
  @NonNull
  public abstract <Stub extends a<Stub>, ResponseMessage extends d0<?, ?>>
      t<ResponseMessage> sendRequest(
          @NonNull Stub stub, @NonNull NonThrowingAsyncFunction<Stub, ResponseMessage> request);
}
