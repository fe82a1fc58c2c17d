/*
 * Wraps one Retrofit call so that it runs asynchronously and the caller gets a CallResponse at
 * once. Later, the response is either completed with the body or failed with an error. Cancelling
 * the returned response cancels the underlying call.
 */
package com.here.iot.dtisdk2.internal.model.service;

import com.here.iot.dtisdk2.internal.RequestError;
import com.here.iot.dtisdk2.internal.RequestErrorBuilder;
import com.here.iot.dtisdk2.internal.RequestType;
import com.here.iot.dtisdk2.internal.model.Request;
import com.here.iot.dtisdk2.internal.model.RequestCallback;
import com.here.iot.dtisdk2.internal.model.Response;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Runs one Retrofit call and maps its outcome onto a {@link CallResponse}; an unsuccessful status
 * or a failure becomes a {@link RequestError} of the given request type.
 */
class SimpleRequest<T> implements Request<T> {

    private final Call<T> call;
    private final RequestType type;

    SimpleRequest(Call<T> call, RequestType type) {
        this.call = call;
        this.type = type;
    }

    @Override
    public Response<T> execute(RequestCallback<T> callback) {
        // A Retrofit Call can run only once, so a second execute on the same request throws
        // instead of enqueueing again.
        if (call.isExecuted()) {
            throw new IllegalStateException("This request was already executed");
        }

        final CallResponse<T> callResponse = new CallResponse<>();
        // The callback is optional. With null, the caller relies only on the returned response.
        if (callback != null) {
            callResponse.addCallback(callback);
        }
        // Cancelling the response cancels the call.
        callResponse.addCallToCancel(call);

        // enqueue returns at once, so this method hands back the response before either callback
        // below has run.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, retrofit2.Response<T> response) {
                // isSuccessful means a 2xx status. A 404, for example, becomes a failure of this
                // request type with network code 404.
                if (response.isSuccessful()) {
                    callResponse.onCompleted(response.body());
                } else {
                    callResponse.onFailed(RequestErrorBuilder.newBuilder(type)
                            .withNetworkCode(response.code())
                            .build());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A cancelled call is reported as REQUEST_CANCELLED whatever the request type, so
                // it is not mistaken for a network error.
                callResponse.onFailed(call.isCanceled()
                        ? new RequestError(RequestError.Type.REQUEST_CANCELLED, t)
                        : RequestErrorBuilder.newBuilder(type).withThrowable(t).build());
            }
        });
        return callResponse;
    }
}
