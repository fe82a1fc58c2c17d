package com.here.iot.dtisdk2.internal.model;

/**
 * Represents a generic request to any service.
 *
 * <p>Defines the contract a network request has to fulfill. A request must perform some network
 * operation and it must return a future of the results of that operation.
 *
 * @see Response a class that defines responses from requests that can be used to query its status.
 *
 */
public interface Request<T> {

  /**
   * Performs the operation of this request.
   *
   * @return a response that holds information about the operation's status and results.
   */
  Response<T> execute(RequestCallback<T> requestCallback);
}
