package com.here.automotive.dtisdk.base;

/**
 * Asynchronously receive an answer from a request.
 *
 * @param <T> Result type.
 */
public interface RequestCallback<T> {

    /**
     * Invoked when a response is received from a request.
     *
     * @param result request's response data. You can have a null value if your server sent a null result.
     */
    void onSuccess(T result);

    /**
     * Invoked when something went wrong with the request.
     *
     * @param retrying  is the system trying to solve the problem, so it will call onSuccess or onFailed again.
     * @param exception exception describing the issue.
     */
    void onFailure(boolean retrying, RequestError exception);
}
