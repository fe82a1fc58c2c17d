/*
 * Adapts a Guava ListenableFuture to the SDK's ResponseFuture. Every Future method delegates to
 * that future, so setFuture must be called before any other method. Registering a listener wraps
 * the future in a Guava callback on the given executor; the callback skips delivery once the
 * future is cancelled and turns any failure into a ResponseException. getResponse is the blocking
 * counterpart and unwraps ExecutionException in the same way.
 */
package com.here.mobility.sdk.core.net;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.log.Logs;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The base class for a ResponseFuture.
 *
 * This base class implements some simple functionality based on an existing future.
 */
public abstract class ResponseFutureBase<Response> implements ResponseFuture<Response> {
    @NonNull
    public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(ResponseFutureBase.class, true);

    public ListenableFuture<Response> future;

    @Override
    public void registerListener(@NonNull ResponseListener<Response> listener) {
        // new Handler() binds to the calling thread's Looper; on Android it throws if that thread
        // has none.
        registerListener(listener, new Handler());
    }

    @Override
    public void registerListener(@NonNull final ResponseListener<Response> listener,
                                 @NonNull Handler handler) {
        registerListener(listener, NetworkClient.newHandlerExecutor(handler));
    }

    @Override
    public void registerListener(@NonNull final ResponseListener<Response> listener,
                                 @NonNull Executor executor) {
        Futures.addCallback(future, new FutureCallback<Response>() {
            @Override
            public void onSuccess(Response result) {
                // A cancelled future is not reported to the listener at all; it receives neither a
                // response nor an error.
                if (!isCancelled()) {
                    listener.onResponse(result);
                }
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                if (!isCancelled()) {
                    if (t instanceof ResponseException) {
                        listener.onError((ResponseException) t);
                    } else {
                        LOG.e("onFailure: Got throwable that is not ResponseException", t);
                        // A non-SDK failure, such as an IllegalStateException, becomes an
                        // HMExceptionInternal whose message is the throwable's toString() and
                        // whose code is the default -1.
                        listener.onError(new HMExceptionInternal(t.toString()));
                    }
                }
            }
        }, executor);
    }

    public void setFuture(@NonNull ListenableFuture<Response> future) {
        this.future = future;
    }

    @Override
    public void addListener(@NonNull Runnable listener, @NonNull Executor executor) {
        future.addListener(listener, executor);
    }

    @Override
    public boolean cancel() {
        // Passes true, so a running computation may be interrupted.
        return cancel(true);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public Response get()
            throws InterruptedException, ExecutionException, CancellationException {
        return future.get();
    }

    @Override
    public Response get(long timeout, @NonNull TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Response getResponse() throws ResponseException {
        try {
            return get();
        } catch (InterruptedException | CancellationException e) {
            // Restores the interrupt flag that the interrupted wait cleared. A cancelled future
            // surfaces as a ResponseException as well.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            throw new ResponseException(e);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // An SDK exception from the call is rethrown as is, so callers see its original type
            // and error code.
            if (cause instanceof ResponseException) {
                throw (ResponseException) cause;
            }
            LOG.e("getResponse: Got exception that is not ResponseException", e);
            throw new ResponseException(e.getCause());
        }
    }
}
