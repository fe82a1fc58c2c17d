package com.here.sdk.telemetry;

/**
 * Holds an intermediate snapshot of a send operation's outcome.
 *
 * &lt;p&gt;
 *
 * {@link SendProgress} can be observed through {@link TelemetryEngine#send} while the
 * send operation is in progress.
 */
public final class SendProgress {

/**
 * A generic human readable status string.
 *
 * &lt;p&gt;
 *
 * This can, for example be used by a UI to display the progress.
 */
public String statusMessage;

/**
 * An impementation defined error details.
 */
public String errorMessage;

/**
 * Total items in the queue: pending + succeeded + failed.
 */
public long total;

/**
 * Number of successfully sent items (total - pending - failed).
 */
public long succeeded;

/**
 * Number of failed items.
 */
public long failed;

/**
 * Counters start at 0 and both messages are empty, not null. total includes pending items, so
 * total 10, succeeded 6, failed 1 means 3 are still pending.
 */
public SendProgress() {
    this.statusMessage = "";
    this.errorMessage = "";
    this.total = 0L;
    this.succeeded = 0L;
    this.failed = 0L;
}

}
