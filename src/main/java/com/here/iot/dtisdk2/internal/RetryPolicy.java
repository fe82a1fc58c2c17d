package com.here.iot.dtisdk2.internal;

import com.here.iot.dtisdk2.ConnectionException;

import java.io.IOError;
import java.io.IOException;
import java.util.EnumMap;

/**
 * Computes the time of the next retry attempt and whether to retry or disconnect.
 */
class RetryPolicy {

    final Platform platform;
    private Listener listener;
    /**
     * ErrorSource declaration order is the priority order. Every source gets a record in the
     * constructor, so get() never returns null.
     */
    private EnumMap<ErrorSource, ErrorRecord> errorRecordsBySource = new EnumMap<>(ErrorSource.class);

    // The point in time of the next retry attempt.
    private long nextRetryTimeMs;

    RetryPolicy(Platform platform) {
        this.platform = platform;
        for (ErrorSource source : ErrorSource.values()) {
            errorRecordsBySource.put(source, new ErrorRecord());
        }
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * True once a retry is scheduled and its time has been reached.
     */
    boolean shouldRetryNow() {
        return shouldScheduleRetry() && getRetryTimeMs() <= platform.currentTimeMs();
    }

    boolean shouldScheduleRetry() {
        // We should schedule a retry if none of our errors is "disconnect"
        // and at least one of them does have an error.
        return !shouldDisconnect() && getMostImportantErrorRecord() != null;
    }

    boolean shouldDisconnect() {
        return getDisconnectErrorRecord() != null;
    }

    long getRetryTimeMs() {
        return nextRetryTimeMs;
    }

    /**
     * A disconnect error comes first, even over a more important retryable one. Returns null when
     * no source has an error.
     */
    ConnectionException getConnectionError() {
        ErrorRecord disconnectRecord = getDisconnectErrorRecord();
        if (disconnectRecord != null) {
            return disconnectRecord.error;
        }
        ErrorRecord errorRecord = getMostImportantErrorRecord();
        if (errorRecord == null) {
            return null;
        }
        return errorRecord.error;
    }

    // Return the most important error that hasn't been cleared, or null if all errors are cleared.
    private ErrorRecord getMostImportantErrorRecord() {
        // Rely on EnumMap iteration in order of keys in order to return the most important error.
        for (ErrorRecord errorRecord : errorRecordsBySource.values()) {
            if (errorRecord.error != null) {
                return errorRecord;
            }
        }
        return null;
    }

    /**
     * Any source can force a disconnect, whatever its priority.
     */
    private ErrorRecord getDisconnectErrorRecord() {
        for (ErrorRecord errorRecord : errorRecordsBySource.values()) {
            if (errorRecord.error != null && errorRecord.disconnect) {
                return errorRecord;
            }
        }
        return null;
    }

    /**
     * tryCount grows only when this source's previous error is still uncleared. So a first failure
     * has tryCount 0 and gets delay FIRST_RETRY_DELAY_MS.
     */
    void onConnectionError(ConnectionException newError, ErrorSource errorSource) {
        ErrorRecord errorRecord = errorRecordsBySource.get(errorSource);
        // Keep track of the fact that we are retrying, if only for exponential
        // backoff. (Use a capped exponential algorithm so that it never gets
        // too big.)
        if (errorRecord.error != null) {
            errorRecord.tryCount++;
        }
        errorRecord.error = newError;
        errorRecord.disconnect = !shouldRetry(errorRecord.error, errorRecord.tryCount, errorSource);
        if (errorRecord.disconnect) {
            // Reset the retry time, just to make things clearer. This isn't
            // necessary, since nobody should look at the retry time if we
            // decide to disconnect, anyway.
            errorRecord.retryTimeMs = 0;
        } else {
            long delta = retryDelayMs(errorRecord.tryCount);
            errorRecord.retryTimeMs = platform.currentTimeMs() + delta;
        }

        // The shared retry time follows the most important failing source, which need not be the
        // one just updated.
        notifyIfRetryTimeChanged();
    }

    void onConnectionSuccessful(ErrorSource errorSource) {
        ErrorRecord record = errorRecordsBySource.get(errorSource);
        record.clear();
        notifyIfRetryTimeChanged();
    }

    /**
     * Moves the retry to now and always notifies. A later error or success recomputes the time
     * from the records and can move it back.
     */
    void onNetworkRecovered() {
        if (shouldScheduleRetry()) {
            nextRetryTimeMs = platform.currentTimeMs();
            if (listener != null) {
                listener.onRetryTimeChanged();
            }
        }
    }

    void clear() {
        for (ErrorRecord errorRecord : errorRecordsBySource.values()) {
            errorRecord.clear();
        }
        notifyIfRetryTimeChanged();
    }

    private void notifyIfRetryTimeChanged() {
        long newRetryTimeMs = calculateRetryTimeMs();
        if (newRetryTimeMs != nextRetryTimeMs) {
            nextRetryTimeMs = newRetryTimeMs;
            if (listener != null) {
                listener.onRetryTimeChanged();
            }
        }
    }

    private long calculateRetryTimeMs() {
        if (shouldDisconnect()) {
            // We have no retry time when we plan to disconnect.
            return 0;
        }
        ErrorRecord errorRecord = getMostImportantErrorRecord();
        if (errorRecord != null) {
            return errorRecord.retryTimeMs;
        }
        // No error, no need for retry time.
        return 0;
    }

    /**
     * Only the causes of the error are inspected, never the top-level error itself. The walk stops
     * at the first RequestError or I/O cause. Verification retries only its first failure
     * (tryCount 0). Server-type errors on other sources retry while tryCount is 0..19.
     */
    private static boolean shouldRetry(Throwable error, int tryCount, ErrorSource errorSource) {
        while (true) {
            Throwable cause = error.getCause();

            if (cause instanceof RequestError) {
                switch (((RequestError) cause).getType()) {
                    // Retry errors.
                    case UNKNOWN_ERROR:
                    case SERVER_ERROR:
                    case MESSAGE_SERVER_ERROR:
                    case AUTH_SERVER_ERROR:
                        if (errorSource == ErrorSource.VERIFICATION) {
                            return tryCount <= 0;
                        }
                        return tryCount < Constants.MAX_RETRY_COUNT_FOR_UNKNOWN_ERRORS;

                    case NETWORK_ERROR:
                    case SERVER_BUSY:
                    case SESSION_MAX_CONNECTIONS:
                        if (errorSource == ErrorSource.VERIFICATION) {
                            return tryCount <= 0;
                        }
                        return true;

                    // Disconnect errors.
                    default:
                        return false;
                }
            }
            if (cause instanceof IOError || cause instanceof IOException) {
                // I/O errors are always retried, except during verification,
                // where only the first failure is retried.
                if (errorSource == ErrorSource.VERIFICATION) {
                    return tryCount <= 0;
                }
                return true;
            }
            // The cause == error check stops the loop when an exception is its own cause.
            if (cause == null || cause == error) {
                // This is some kind of unexpected exception. We stop and don't
                // retry.
                return false;
            }
            error = cause;
        }
    }

    // The policy here should be to start with a small delay, increase that
    // delay with exponential backoff, and never to let the delay exceed some
    // configured amount.
    private static long retryDelayMs(int tryCount) {
        // Example: tryCount 0 gives FIRST_RETRY_DELAY_MS, and 3 gives 8 times that. The result is
        // capped at MAX_RETRY_DELAY_MS. From tryCount 30 on, the cap is returned without computing
        // the power.
        if (tryCount < 30) {
            long delayMs = (long) Math.pow(2.0, tryCount) * Constants.FIRST_RETRY_DELAY_MS;
            if (delayMs < Constants.MAX_RETRY_DELAY_MS) {
                return delayMs;
            }
        }
        return Constants.MAX_RETRY_DELAY_MS;
    }

    interface Listener {
        void onRetryTimeChanged();
    }

    /**
     * retryTimeMs is an absolute platform.currentTimeMs() value, and 0 means there is none.
     */
    private static class ErrorRecord {
        boolean disconnect;
        ConnectionException error;
        int tryCount;
        long retryTimeMs;

        void clear() {
            error = null;
            retryTimeMs = 0;
            tryCount = 0;
            disconnect = false;
        }
    }

    enum ErrorSource {
        VERIFICATION,
        SESSION_CREATION,
        SUBSCRIPTION_AREA_UPDATE,
        RECEIVER
    }
}
