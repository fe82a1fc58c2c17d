package com.here.automotive.dtisdk.base.internal;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base skeleton for asynchronous APIs.
 *
 * <p>The synchronous API leans on Java's standard Future API that requires blocking operations.
 * This class provides the basis for a asynchronous API that leverages callbacks rather than blocking.
 *
 * @param <V> the Java implementation of the result type
 * @param <E> the error type
 */
public abstract class AbstractFuture<V, E extends Throwable> implements Future<V> {
    /**
     * This is volatile because it is written by the cancelling thread and read by threads released
     * from the latch.
     */
    private volatile boolean cancelled;
    /**
     * The count is one, so whichever of onCancelled, onCompleted or onFailed runs first marks the
     * future done. Later calls still store their value, but the countdown does nothing.
     */
    private final CountDownLatch latch = new CountDownLatch(1);

    private final AtomicReference<V> resultReference = new AtomicReference<V>();
    private final AtomicReference<E> errorReference = new AtomicReference<E>();

    /**
     * Returns false once the future is done. mayInterruptIfRunning is ignored. Overrides of
     * onCancelled run while holding this object's lock.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelDispatched;
        if (isDone()) {
            cancelDispatched = false;
        } else {
            synchronized (this) {
                onCancelled();
                cancelDispatched = true;
            }
        }
        return cancelDispatched;
    }

    @Override
    public boolean isCancelled() {
        // Both are required: the flag alone is not enough until the latch has been released.
        return isDone() && cancelled;
    }

    @Override
    public boolean isDone() {
        return latch.getCount() < 1;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        latch.await();
        return getOrThrow();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!latch.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return getOrThrow();
    }

    /**
     * Precedence is cancelled, then error, then result. For example, onCompleted after onCancelled
     * still ends in CancellationException, and onFailed after onCompleted ends in
     * ExecutionException. A null result is returned as is.
     */
    private V getOrThrow() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        E error = getError();
        if (error != null) {
            throw new ExecutionException(error);
        }
        return getResult();
    }

    /**
     * Callback used on cancelling a request.
     */
    protected void onCancelled() {
        // The flag is set before counting down, so a thread released by the latch sees cancelled
        // as true.
        cancelled = true;
        latch.countDown();
    }

    /**
     * Callback used on completing a request, executed when the asynchronous task finishes.
     *
     * @param result the content of a completed request
     */
    protected void onCompleted(V result) {
        resultReference.set(result);
        latch.countDown();
    }

    /**
     * Callback used on failing a request.
     *
     * @param error an abstract exception brief explanation
     */
    protected void onFailed(E error) {
        errorReference.set(error);
        latch.countDown();
    }

    public E getError() {
        return errorReference.get();
    }

    public V getResult() {
        return resultReference.get();
    }
}
