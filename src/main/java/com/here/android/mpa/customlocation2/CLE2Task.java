package com.here.android.mpa.customlocation2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nokia.maps.ImplFactory;
import com.nokia.maps.annotation.HybridPlus;
import com.nokia.maps.placeModelRef;

import java.util.concurrent.TimeUnit;

/**
 * A task that runs a {@link CLE2Request}. The caller can wait for the result of the execution
 * or subscribe to a {@link CLE2Task.Callback} to be notified when the execution is done.
 *
 * @param <ResultType> Type of the result.
 */
@HybridPlus
public class CLE2Task<ResultType>
{
    /**
     * Callback to be notified about the execution result of the task.
     *
     * @param <ResultType> Type of the result.
     */
    @HybridPlus
    public static interface Callback<ResultType>
    {
        /**
         * Called when the task has finished.
         *
         * @param result Reference to the result of the request, may be {@code null}.
         *
         * @param error Error to retrieve error status.
         */
        public void onTaskFinished(
            @Nullable ResultType result,
            @NonNull CLE2Request.CLE2Error error);
    }

    /**
     * Set once by the constructor. Every public method forwards to it, and the methods that return
     * this allow calls to be chained.
     */
    public final placeModelRef<ResultType> impl;

    static {
        // Runs when the class loads, so the factory is registered before any placeModelRef has to
        // be wrapped in a CLE2Task.
        initImplFactory();
    }

    public static void initImplFactory() {
        // Registers a factory that wraps a given placeModelRef in a new CLE2Task. It is public and
        // can be called again; each call registers an equivalent factory.
        placeModelRef.set(new ImplFactory<CLE2Task, placeModelRef>() {
            @Override
            public CLE2Task create(placeModelRef impl) {
                return new CLE2Task(impl);
            }
        });
    }

    public CLE2Task(@NonNull placeModelRef<ResultType> impl) {
        this.impl = impl;
    }

    /**
     * Cancels the task.
     *
     * @return This task.
     */
    public CLE2Task<ResultType> cancel() {
        impl.cancel();

        return this;
    }

    /**
     * Returns the error associated with the execution of the task.
     *
     * @return Error associated with the task's execution.
     */
    public CLE2Request.CLE2Error getError() {
        return impl.getError();
    }

    /**
     * Returns the result associated with the execution of the task.
     *
     * @return Result data associated with the task's execution.
     */
    @Nullable
    public ResultType getResult() {
        return impl.getResult();
    }

    /**
     * Returns whether the task has finished.
     *
     * @return {@code True} if the task has finished.
     */
    public boolean isFinished() {
        return impl.isFinished();
    }

    /**
     * Returns whether the task has been started.
     *
     * @return {@code True} if the task has been started.
     */
    public boolean isStarted() {
        return impl.isStarted();
    }

    /**
     * Executes the task asynchronously.
     *
     * @return This task.
     */
    @NonNull
    public CLE2Task<ResultType> start() {
        impl.start();

        return this;
    }

    /**
     * Executes the task and subscribes the callback to its result.
     *
     * @param callback The callback associated with the result of the operation.
     *
     * @return This task.
     */
    @NonNull
    public CLE2Task<ResultType> start(@NonNull CLE2Task.Callback<ResultType> callback) {
        // Starts first and subscribes afterwards, so the callback is attached to a task that is
        // already running.
        start().subscribe(callback);

        return this;
    }

    /**
     * Subscribes to the task's execution result.
     *
     * @param callback The callback associated with the result of the operation.
     *
     * @return This task.
     */
    public CLE2Task<ResultType> subscribe(@NonNull CLE2Task.Callback<ResultType> callback) {
        impl.subscribe(callback);

        return this;
    }

    /**
     * Unsubscribes from the task's execution result.
     *
     * @param callback The callback associated with the result of the operation.
     *
     * @return This task.
     */
    public CLE2Task<ResultType> unsubscribe(@NonNull CLE2Task.Callback<ResultType> callback) {
        impl.unsubscribe(callback);

        return this;
    }

    /**
     * Waits for the task's execution result.
     *
     * @return This task.
     */
    public CLE2Task<ResultType> waitForResult() {
        // Forwards a timeout of 0 milliseconds. How impl treats zero decides whether this call
        // blocks.
        impl.waitForResult(0, TimeUnit.MILLISECONDS);

        return this;
    }

    /**
     * Waits for the task's execution result for at most the given time.
     *
     * @param timeout Timeout till we get the result.
     * @param unit Time units for the timeout.
     *
     * @return This task.
     */
    public CLE2Task<ResultType> waitForResult(long timeout, TimeUnit unit) {
        // The timeout and unit are passed through unchanged, with no range check here.
        impl.waitForResult(timeout, unit);

        return this;
    }
}
