package com.here.mobility.sdk.core.net;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.here.mobility.sdk.core.util.Cancelable;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Callback for network responses, and error.
 *
 * Multiple listeners can be registered; each of them is notified of the response or error.
 *
 * @param <Response> the type of the response the we're getting.
 */
public interface ResponseFuture<Response> extends Cancelable, ListenableFuture<Response> {

    /**
     * Registers a listener using a new Executor tied to the current thread's looper. This is
     * identical to registerListener(listener, new Handler()).
     */
    void registerListener(@NonNull ResponseListener<Response> listener);

    /**
     * Registers a listener for the request with an Executor defined by the {@code h}.
     */
    void registerListener(@NonNull ResponseListener<Response> listener, @NonNull Handler h);

    /**
     * Registers a listener for the request with an Executor defined by the {@code Executor}.
     */
    void registerListener(@NonNull ResponseListener<Response> listener, @NonNull Executor e);

    /**
     * A blocking call to get the response that we're waiting for. This should not be called from
     * the main thread. For non-blocking equivalent use {@code registerListener}.
     * @return the response we're waiting for
     */
    @WorkerThread
    Response getResponse() throws ResponseException;

    /**
     * Attempts to cancel execution of the task.
     */
    boolean cancel();
}
