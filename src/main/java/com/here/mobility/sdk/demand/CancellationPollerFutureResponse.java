/*
 * A future that first sends a cancel request through DemandClient.cancelRideInternal. Once that
 * completes, it polls getRide on a single-thread executor until the ride's cancellation info
 * leaves PROCESSING, and then completes with that info. Guava's transformAsync passes a failed
 * cancel request straight to this future without polling. The polling delay and the overall
 * timeout are config params, and both are read on each loop pass. A timeout or an interrupt fails
 * the future with HMExceptionInternal.
 */
package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigParam;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.HMExceptionInternal;
import com.here.mobility.sdk.core.net.ResponseException;
import com.here.mobility.sdk.core.net.ResponseFutureBase;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executors;

/**
 * A future response for a cancel ride request
 */
public final class CancellationPollerFutureResponse extends ResponseFutureBase<CancellationInfo> {
  @NonNull
  public final DemandClient client;
  @NonNull
  public final ConfigParam<Long> rideStatusPollerPollingDelayMilliseconds;
  /**
   * This is the total time allowed for polling, counted from just after the first getRide
   * response.
   */
  public final ConfigParam<Long> cancellationTimeoutMs;

  @SuppressWarnings("unchecked")
  public CancellationPollerFutureResponse(@NonNull DemandClient demandClient, @NonNull CancelRideRequest cancelRideRequest, @NonNull ConfigurationManager configurationManager) {
    this.client = demandClient;
    cancellationTimeoutMs = configurationManager.getParam(DemandConfig.CANCELLATION_POLLER_FUTURE_RESPONSE_CANCELLATION_TIMEOUT_MS);
    rideStatusPollerPollingDelayMilliseconds = configurationManager.getParam(DemandConfig.RIDE_STATUS_POLLER_POLLING_DELAY_MILLISECONDS);
    // A new single-thread executor is created for each instance, so the blocking poll loop runs
    // off the calling thread.
    setFuture(Futures.transformAsync((ListenableFuture<Void>) demandClient.cancelRideInternal(cancelRideRequest), (AsyncFunction<Void, CancellationInfo>) unused -> pollCancelRideStatus(cancelRideRequest.getRideId()), Executors.newSingleThreadExecutor()));
  }

  @WorkerThread
  private ListenableFuture<CancellationInfo> pollCancelRideStatus(@NonNull String rideId) throws ResponseException {
    // The first status is fetched before startTime is recorded, so the first round trip does not
    // count toward the timeout.
    CancellationInfo cancellationInfo = (client.getRide(rideId).getResponse()).getCancellationInfo();
    long startTime = SdkInternal.getInstance().getSdkTime().currentTimeMillis();

    // A missing info or a PROCESSING status keeps the loop going; ACCEPTED, REJECTED and UNKNOWN
    // all end it. With a 10000 ms timeout, a pass that begins 10001 ms after startTime throws.
    while (cancellationInfo == null || cancellationInfo.getStatus() == CancellationInfo.Status.PROCESSING) {
      if (SdkInternal.getInstance().getSdkTime().currentTimeMillis() > startTime + cancellationTimeoutMs.get()) {
        throw new HMExceptionInternal("Timeout waiting for cancellation response");
      }
      try {
        Thread.sleep(rideStatusPollerPollingDelayMilliseconds.get());
      } catch (InterruptedException e) {
        Logs.i(C2SDemandClient.class.getSimpleName(), "Cancellation thread was interrupted");
        // An interrupt during the sleep becomes an HMExceptionInternal, which fails the future
        // instead of continuing to poll.
        throw new HMExceptionInternal("pollCancelRideStatus", e);
      }
      cancellationInfo = (client.getRide(rideId).getResponse()).getCancellationInfo();
    }
    // The result was already computed by blocking, so it is wrapped in an immediate future to
    // satisfy the AsyncFunction contract.
    return Futures.immediateFuture(cancellationInfo);
  }
}
