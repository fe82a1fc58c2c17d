package com.here.components.restclient.executor;

/**
 * Success callback for one ApiMethod, combined with the error callbacks it inherits.
 */
public interface ApiMethodListener<T> extends ErrorListener {

    void onSuccess(T t);
}
