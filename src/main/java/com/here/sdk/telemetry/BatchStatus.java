package com.here.sdk.telemetry;

/**
 * Status of a single batch of telemetry data, indicating successful
 * or unsuccessful operation.
 *
 * &lt;p&gt;
 *
 * The {@link SendResult} class contains a list of BatchStatus objects.
 * Use the data in the BatchStatus objects to identify which data failed to be sent.
 */
public final class BatchStatus {

/**
 * Identifier of the batch.
 */
public long batchId;

/**
 * Whether the operation for the batch succeeded.
 */
public boolean isSuccess;

/**
 * Informational message about the operation.
 */
public String message;

/**
 * Defaults are id 0, isSuccess false and an empty message. An unfilled instance therefore reads as
 * not successful.
 */
public BatchStatus() {
    this.batchId = 0L;
    this.isSuccess = false;
    this.message = "";
}

}
