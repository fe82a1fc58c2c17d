package com.here.mobility.sdk.core.net;

import androidx.annotation.NonNull;

/** Receives the responses of a server stream, then its end or its error. */
public interface ResponseStreamListener<Response> {

    void onResponse(Response response);

    void onError(@NonNull ResponseException e);

    void onCompleted();
}
