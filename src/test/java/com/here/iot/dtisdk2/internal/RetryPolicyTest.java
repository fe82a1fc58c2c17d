/*
 * Tests RetryPolicy's backoff and disconnect rules against a Platform whose clock reads the
 * mutable now field. Scheduling does nothing and the geometry methods return zero, so only time
 * affects the policy. Each test feeds errors of a given RequestError type and source, then reads
 * the retry time and the retry or disconnect decisions.
 */
package com.here.iot.dtisdk2.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.here.iot.dtisdk2.ConnectionException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class RetryPolicyTest {

    /**
     * The fake clock; a test advances it by adding to this field.
     */
    private long now = 1000;

    private final Platform clock = new Platform() {
        @Override public long currentTimeMs() { return now; }
        @Override public void schedule(Runnable task, long delayMs) { }
        @Override public void unschedule(Runnable task) { }
        @Override public float getDistanceM(double a, double b, double c, double d) { return 0; }
        @Override public float bearingDegrees(double a, double b, double c, double d) { return 0; }
        @Override public double metersToLatitude(float m) { return 0; }
        @Override public double metersToLongitude(double lat, float m) { return 0; }
    };

    private static ConnectionException error(RequestError.Type type) {
        // Wraps a RequestError of the given type as the cause, which is what the policy inspects
        // to choose its rule.
        return new ConnectionException("failed", new RequestError(type, null));
    }

    @Test
    public void serverErrorsBackOffExponentiallyUpToTheCap() {
        RetryPolicy policy = new RetryPolicy(clock);
        // Five seconds is the first backoff step for server errors.
        long first = TimeUnit.SECONDS.toMillis(5);
        policy.onConnectionError(error(RequestError.Type.SERVER_ERROR), RetryPolicy.ErrorSource.SESSION_CREATION);
        assertEquals(now + first, policy.getRetryTimeMs());
        // The clock has not moved, so the retry time has not been reached.
        assertFalse(policy.shouldRetryNow());
        policy.onConnectionError(error(RequestError.Type.SERVER_ERROR), RetryPolicy.ErrorSource.SESSION_CREATION);
        policy.onConnectionError(error(RequestError.Type.SERVER_ERROR), RetryPolicy.ErrorSource.SESSION_CREATION);
        // The delay doubles with each error: 5, 10, then 20 s, which is 4 × 5 s after the third
        // error.
        assertEquals(now + 4 * first, policy.getRetryTimeMs());
        for (int i = 0; i < 5; i++) {
            policy.onConnectionError(error(RequestError.Type.SERVER_ERROR), RetryPolicy.ErrorSource.SESSION_CREATION);
        }
        // Eight errors would double to 5 × 2^7 = 640 s, but the delay is capped at 2 minutes.
        assertEquals(now + TimeUnit.MINUTES.toMillis(2), policy.getRetryTimeMs());
        now += TimeUnit.MINUTES.toMillis(2);
        // Once the clock reaches the retry time exactly, a retry is due.
        assertTrue(policy.shouldRetryNow());

        // A success for the same source clears both the pending retry and the stored error.
        policy.onConnectionSuccessful(RetryPolicy.ErrorSource.SESSION_CREATION);
        assertFalse(policy.shouldScheduleRetry());
        assertEquals(null, policy.getConnectionError());
    }

    @Test
    public void unknownErrorsStopAfterTwentyTriesAndVerificationAfterOne() {
        RetryPolicy policy = new RetryPolicy(clock);
        // Twenty unknown errors still leave the policy retrying; the 21st makes it disconnect.
        for (int i = 0; i < 20; i++) {
            policy.onConnectionError(error(RequestError.Type.UNKNOWN_ERROR), RetryPolicy.ErrorSource.RECEIVER);
            assertFalse(policy.shouldDisconnect());
        }
        policy.onConnectionError(error(RequestError.Type.UNKNOWN_ERROR), RetryPolicy.ErrorSource.RECEIVER);
        assertTrue(policy.shouldDisconnect());

        RetryPolicy verification = new RetryPolicy(clock);
        // An IOException cause stands for a network failure with no RequestError type.
        ConnectionException network = new ConnectionException("offline", new IOException());
        verification.onConnectionError(network, RetryPolicy.ErrorSource.VERIFICATION);
        assertTrue(verification.shouldScheduleRetry());
        // Verification allows one retry: the first failure schedules it, and the second
        // disconnects, keeping the latest exception.
        verification.onConnectionError(network, RetryPolicy.ErrorSource.VERIFICATION);
        assertTrue(verification.shouldDisconnect());
        assertEquals(network, verification.getConnectionError());
    }

    @Test
    public void unauthorizedDisconnectsAtOnce() {
        RetryPolicy policy = new RetryPolicy(clock);
        policy.onConnectionError(error(RequestError.Type.UNAUTHORIZED), RetryPolicy.ErrorSource.SESSION_CREATION);
        assertTrue(policy.shouldDisconnect());
        // Disconnecting leaves no retry time, so the value is 0.
        assertEquals(0, policy.getRetryTimeMs());
    }
}
