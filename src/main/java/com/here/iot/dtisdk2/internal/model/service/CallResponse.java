/*
 * Keeps a request's outcome as a future and passes it on to registered callbacks, while also
 * tracking HTTP calls that must be cancelled if the response is cancelled. Each of the three
 * completion hooks (onCancelled, onCompleted, onFailed) calls the superclass first and then drains
 * the callback queue with poll, so each queued callback is taken off and invoked once. addCallback
 * adds before checking isDone, so a callback registered around completion time is either drained
 * by a hook or run by addCallback itself.
 */
package com.here.iot.dtisdk2.internal.model.service;

import com.here.iot.dtisdk2.internal.RequestError;
import com.here.iot.dtisdk2.internal.model.RequestCallback;
import com.here.iot.dtisdk2.internal.model.Response;
import com.here.automotive.dtisdk.base.internal.AbstractFuture;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import retrofit2.Call;

/**
 * Internal class for holding the response information, it may be used as a handler for a request.
 *
 * @param <T> The type of the response result.
 */
class CallResponse<T> extends AbstractFuture<T, RequestError> implements Response<T> {

    /**
     * Lock-free queues let addCallback and the drain loops run on different threads without
     * external locking.
     */
    private final Queue<RequestCallback<T>> callbacks = new ConcurrentLinkedQueue<>();
    /**
     * Calls registered through addCallToCancel; they are cancelled only when this response is
     * cancelled and are just dropped on success or failure.
     */
    private final Queue<Call<?>> callsToCancel = new ConcurrentLinkedQueue<>();
    private volatile Object tag;

    @Override
    public void addCallback(RequestCallback<T> callback) {
        // A callback added after completion is taken back off the queue and runs at once with the
        // stored outcome. Cancellation is reported as onFailure(true, null).
        callbacks.add(callback);
        // A false result from remove means a drain loop already took this callback and ran it, so
        // it is not run a second time here.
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
    public void removeCallback(RequestCallback<T> callback) {
        callbacks.remove(callback);
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Call<?> call;
        // Poll empties the queue while cancelling each tracked call that is not already cancelled.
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
    protected void onCompleted(T result) {
        super.onCompleted(result);

        RequestCallback<T> callback;
        while ((callback = callbacks.poll()) != null) {
            callback.onSuccess(result);
        }

        // A completed response no longer needs its calls cancelled, so the references are
        // released.
        callsToCancel.clear();
    }

    @Override
    protected void onFailed(RequestError error) {
        super.onFailed(error);

        RequestCallback<T> callback;
        while ((callback = callbacks.poll()) != null) {
            callback.onFailure(false, error);
        }
        callsToCancel.clear();
    }

    /**
     * Registers an HTTP call for onCancelled to cancel.
     */
    void addCallToCancel(Call<?> call) {
        this.callsToCancel.add(call);
    }
}
