/*
 * Adapts the RouteManagerDelegate callback into a blocking Future. A latch with a count of one is
 * released either by onCalculateRouteFinished, which first stores the results and the error, or by
 * cancel. get waits on the latch and returns whatever result was stored, which is null after a
 * cancel that came before the callback. Routing errors are not thrown from get; callers read them
 * with getRoutingException or hasFatalError.
 */
package com.here.components.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.annotations.SuppressFBWarnings;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RouteComputationFuture implements Future<RoutingResults>, RouteManagerDelegate.Listener {
    public volatile boolean m_isCancelled;

    public final CountDownLatch m_countDownLatch  = new CountDownLatch(1);

    public volatile RoutingResults m_result = null;

    @Nullable
    public volatile RoutingException m_routingException;

    public RouteComputationFuture() {
        m_isCancelled = false;
    }

    /**
     * Returns false once already finished or cancelled. mayInterruptIfRunning is ignored, and a
     * successful cancel releases any waiting get calls.
     */
    @Override
    public boolean cancel(final boolean mayInterruptIfRunning) {
        if (isDone()) {
            return false;
        }
        m_isCancelled = true;
        m_countDownLatch.countDown();
        return true;
    }

    @Nullable
    public RoutingException getRoutingException() {
        return m_routingException;
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    public boolean hasFatalError() {
        return m_routingException != null && m_routingException.isFatal();
    }

    @Override
    public boolean isCancelled() {
        return m_isCancelled;
    }

    @Override
    public boolean isDone() {
        return isCancelled() || m_countDownLatch.getCount() == 0;
    }

    @Override
    public void onCalculateRouteFinished(@Nullable RoutingException routingException, @NonNull RoutingResults result) {
        // Both fields are written before the countdown, so a thread released from await sees them.
        m_result = result;
        m_routingException = routingException;
        m_countDownLatch.countDown();
    }

    @Override
    public RoutingResults get() throws InterruptedException, ExecutionException {
        m_countDownLatch.await();
        return m_result;
    }

    @Override
    public RoutingResults get(final long timeout, final TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // Throws TimeoutException if neither the callback nor cancel releases the latch within the
        // timeout.
        if (!m_countDownLatch.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return m_result;
    }
}
