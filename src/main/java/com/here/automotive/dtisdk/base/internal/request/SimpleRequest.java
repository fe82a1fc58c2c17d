/*
 * Wraps one Retrofit call as a Request: execute enqueues it once and turns its result into the
 * outcome of a CallResponse, which also cancels that call if the response is cancelled. A 2xx
 * answer completes with the body, which may be null; any other status fails with an error of the
 * given type carrying the status code.
 */
package com.here.automotive.dtisdk.base.internal.request;

import com.here.automotive.dtisdk.base.RequestCallback;
import com.here.automotive.dtisdk.base.RequestError;
import com.here.automotive.dtisdk.base.RequestType;
import com.here.automotive.dtisdk.base.Response;
import com.here.automotive.dtisdk.base.internal.Request;
import com.here.automotive.dtisdk.base.internal.RequestErrorBuilder;

import retrofit2.Call;
import retrofit2.Callback;

public class SimpleRequest<T> implements Request<T> {

    private final Call<T> call;
    private final RequestType type;

    public SimpleRequest(final Call<T> call, final RequestType type) {
        this.call = call;
        this.type = type;
    }

    @Override
    public Response<T> execute(final RequestCallback<T> callback) {
        // A Retrofit call may run only once, so a repeated execute fails before any callback is
        // registered.
        if (call.isExecuted()) {
            throw new IllegalStateException("This request was already executed");
        }

        final CallResponse<T> callResponse = new CallResponse<>();
        if (callback != null) {
            callResponse.addCallback(callback);
        }

        callResponse.addCallToCancel(call);

        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(final Call<T> call, retrofit2.Response<T> response) {
                if (response.isSuccessful()) {
                    callResponse.onCompleted(response.body());
                } else {
                    callResponse.onFailed(RequestErrorBuilder
                            .newBuilder(type)
                            .withNetworkCode(response.code())
                            .build());
                }
            }

            @Override
            public void onFailure(final Call<T> call, Throwable t) {
                // A failure seen after the call was cancelled is reported as REQUEST_CANCELLED;
                // other failures, such as I/O errors, get the configured type and the throwable.
                RequestError requestError = call.isCanceled() ? new RequestError(RequestError.Type.REQUEST_CANCELLED, t) :
                        RequestErrorBuilder
                                .newBuilder(type)
                                .withThrowable(t)
                                .build();
                callResponse.onFailed(requestError);
            }
        });
        return callResponse;
    }
}
