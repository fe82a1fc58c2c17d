/*
 * Simulates a request without networking. execute returns a pending response and posts its
 * completion to the main thread after MockSession.responseDelayMillis, so callbacks run there
 * later rather than inside execute.
 */
package com.here.automotive.dtisdk.base.internal.request;

import android.os.Handler;
import android.os.Looper;

import com.here.automotive.dtisdk.base.RequestCallback;
import com.here.automotive.dtisdk.base.RequestError;
import com.here.automotive.dtisdk.base.Response;
import com.here.automotive.dtisdk.base.internal.MockSession;
import com.here.automotive.dtisdk.base.internal.Request;

public class MockRequest<T> implements Request<T> {
    /**
     * Value delivered on success; it stays null when the object is built with the no-argument
     * constructor.
     */
    private final T result;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MockRequest() {
        this.result = null;
    }

    public MockRequest(final T result) {
        this.result = result;
    }

    @Override
    public Response<T> execute(final RequestCallback<T> callback) {
        return execute(callback, null);
    }

    /**
     * A non-null requestError makes the delayed step fail with it instead of completing with
     * result.
     */
    public Response<T> execute(final RequestCallback<T> callback, final RequestError requestError) {
        final CallResponse<T> response = new CallResponse<>();
        if (callback != null) {
            response.addCallback(callback);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (requestError != null) {
                    response.onFailed(requestError);
                } else {
                    response.onCompleted(result);
                }
            }
        }, MockSession.responseDelayMillis);
        return response;
    }
}
