package com.here.automotive.dtisdk.base.internal;

import com.here.automotive.dtisdk.base.RequestCallback;
import com.here.automotive.dtisdk.base.Response;

/**
 * Common contract for SDK requests: runs the call and reports the result through a callback.
 */
public interface Request<T> {

    /**
     * Executes the request and notifies the RequestCallback when it's done.
     * @param callback The callback notifying the results of the execution.
     * @return A Response instance controlling the state of this request.
     */
    Response<T> execute(RequestCallback<T> callback);

}
