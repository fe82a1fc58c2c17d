package com.here.mobility.sdk.core.net;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** ResponseFutures over futures that are already running or already settled. */
public final class ResponseFutureUtils {

  private ResponseFutureUtils() {
  }

  @NonNull
  public static <T> ResponseFuture<T> immediateResponseFuture(@NonNull ListenableFuture<T> future) {
    return new ImmediateResponseFuture<>(future);
  }

  @NonNull
  public static <T> ResponseFuture<T> immediateFailedResponseFuture(@NonNull Throwable cause) {
    return new ImmediateResponseFuture<>(Futures.<T>immediateFailedFuture(cause));
  }

  /** A ResponseFuture that answers with the result of the future it wraps. */
  public static class ImmediateResponseFuture<T> extends ResponseFutureBase<T> {

    public ImmediateResponseFuture(@NonNull ListenableFuture<T> future) {
      setFuture(future);
    }
  }
}
