/*
 * Produces a response already finished with a null result; a non-null callback is registered
 * first, so its onSuccess(null) runs on the calling thread before execute returns.
 */
package com.here.automotive.dtisdk.base.internal.request;

import com.here.automotive.dtisdk.base.RequestCallback;
import com.here.automotive.dtisdk.base.Response;
import com.here.automotive.dtisdk.base.internal.Request;

public class EmptyRequest<T> implements Request<T> {

    @Override
    public Response<T> execute(final RequestCallback<T> callback) {
        CallResponse<T> response = new CallResponse<>();
        if (callback != null) {
            response.addCallback(callback);
        }
        response.onCompleted(null);
        return response;
    }
}
