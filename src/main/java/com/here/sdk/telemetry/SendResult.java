package com.here.sdk.telemetry;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds sending operation outcome information.
 *
 * &lt;p&gt;
 *
 * The status value is one of
 * &lt;p&gt;
 * - {@link SendResultCode#SUCCESS} If the operation succeeded for all batches.
 * &lt;p&gt;
 * - {@link SendResultCode#PARTIAL_FAILURE} If at least one batch succeeded and at least one failed.
 * &lt;p&gt;
 * - {@link SendResultCode#COMPLETE_FAILURE} If all attempts failed for this payload.
 * &lt;p&gt;
 * - {@link SendResultCode#NO_DATA} If there was no payload at all to be sent to the backend.
 * &lt;p&gt;
 *
 * The BatchStatus list in {@link SendResult} explains what happened to each of the batches.
 */
public final class SendResult {

/**
 * One of the possible outcome enum values.
 */
public SendResultCode code;

/**
 * A generic human readable status string.
 *
 * &lt;p&gt;
 *
 * This can, for example be used by a UI to display the progress.
 */
public String statusMessage;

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
 * The status of the send operation for each batch created during the send operation.
 */
public List<BatchStatus> batchStatuses;

/**
 * Only code comes from the caller. The counters start at zero and batchStatuses is a fresh mutable
 * ArrayList, so entries can be appended. Pending is total - succeeded - failed: total 10,
 * succeeded 7, failed 2 leaves 1.
 */
public SendResult(SendResultCode code) {
    this.code = code;
    this.statusMessage = "";
    this.total = 0L;
    this.succeeded = 0L;
    this.failed = 0L;
    this.batchStatuses = new ArrayList<BatchStatus>();
}

}
