package com.here.iot.dtisdk2.internal.model;

import com.here.iot.dtisdk2.internal.RequestError;

/**
 * Defines a callback that can be invoked by a request when the status of its operation has
 * changed.
 *
 */
public interface RequestCallback<T> {
  /**
   * Invoked by a request when it has successfully acquired the desired T value.
   *
   * @param t the T value requested.
   */
  void onSuccess(T t);

  /**
   * Invoked by a request when it could not acquire the desired T value.
   *
   * @param retryable set to {@code true} if the error condition might succeed if re-tryind the
   * request operation, else set to {@code false}.
   * @param error Indicates the type of error that the request may not have been able to recover
   * from.
   */
  void onFailure(boolean retryable, RequestError error);
}
