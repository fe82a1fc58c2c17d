/*
 * Tracks the outcome of one asynchronous request, passes it to the registered callbacks, and
 * remembers the Retrofit calls that cancelling should abort. Request classes create it, register
 * calls with addCallToCancel, and later invoke onCompleted, onFailed or onCancelled. Each of these
 * first lets the parent future record the outcome, then drains the callback queue so each waiting
 * callback is told once. Both queues are concurrent because callbacks may be added or removed
 * while the request finishes on another thread.
 */
package com.here.automotive.dtisdk.base.internal.request;

import com.here.automotive.dtisdk.base.RequestCallback;
import com.here.automotive.dtisdk.base.RequestError;
import com.here.automotive.dtisdk.base.Response;
import com.here.automotive.dtisdk.base.internal.AbstractFuture;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import retrofit2.Call;

class CallResponse<T> extends AbstractFuture<T, RequestError> implements Response<T> {

    /**
     * Callbacks still waiting for the outcome; each one is polled off as it is notified, so none
     * is called twice.
     */
    private final Queue<RequestCallback<T>> callbacks = new ConcurrentLinkedQueue<>();
    private final Queue<Call<?>> callsToCancel = new ConcurrentLinkedQueue<>();
    private volatile Object tag;

    @Override
    public void addCallback(final RequestCallback<T> callback) {
        // A callback added after completion is taken back off the queue. It is called at once, on
        // the caller's thread, with the stored outcome.
        callbacks.add(callback);
        // Removing the callback decides who calls it: if the completion loop already polled it
        // from the queue, remove fails and nothing more happens here, so a callback is neither
        // skipped nor told twice.
        if (isDone() && callbacks.remove(callback)) {
            if (isCancelled()) {
                callback.onFailure(true, null);
            } else {
                RequestError error = getError();
                if (error != null) {
                    callback.onFailure(false, error);
                } else {
                    callback.onSuccess(getResult());
                }
            }
        }
    }

    @Override
    public void removeCallback(final RequestCallback<T> callback) {
        callbacks.remove(callback);
    }

    void addCallToCancel(final Call<?> call) {
        callsToCancel.add(call);
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public void setTag(final Object tag) {
        this.tag = tag;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        //cancel every request that the user might be waiting for
        Call<?> call;
        while ((call = callsToCancel.poll()) != null) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }

        RequestCallback<T> callback;
        while ((callback = callbacks.poll()) != null) {
            callback.onFailure(true, null);
        }
        callbacks.clear();
    }

    @Override
    protected void onCompleted(final T result) {
        super.onCompleted(result);

        RequestCallback<T> callback;
        while ((callback = callbacks.poll()) != null) {
            callback.onSuccess(result);
        }
        // Finished calls are dropped, so a later onCancelled has nothing left to abort.
        callsToCancel.clear();
    }

    @Override
    protected void onFailed(final RequestError error) {
        super.onFailed(error);

        RequestCallback<T> callback;
        while ((callback = callbacks.poll()) != null) {
            callback.onFailure(false, error);
        }
        callsToCancel.clear();
    }
}
