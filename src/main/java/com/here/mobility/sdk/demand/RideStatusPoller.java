package com.here.mobility.sdk.demand;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.core.configuration.ConfigParam;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;

import com.google.common.util.concurrent.Futures;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The class periodically checks the status of the rides for a SDK user and notifies the user about
 * status or location update.
 */
public class RideStatusPoller {
  public static final Logs.Tagged LOG = Logs.tagged(DemandClient.class);

  /**
   * Listener callbacks are dispatched through mainExecutor, which is built from this main-looper
   * handler, so the listener is notified on the main thread.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final Executor mainExecutor = NetworkClient.newHandlerExecutor(mainHandler);
  @NonNull public final VerifiedDemandClient verifiedDemandClient;
  @NonNull public final ConfigParam<Long> pollingDelayMilliseconds;
  /**
   * Keyed by ride id, this holds the size of the previous-statuses list last seen for each ride. A
   * ride is reported only when that size differs from the stored value.
   */
  public final Map<String, Integer> lastStatusesCount = new HashMap<>();
  public final Map<String, RideLocation> lastLocationUpdate = new HashMap<>();
  public final Runnable updateTask = this::pollForRideUpdates;
  public DemandClient listener;
  /**
   * Starts true so the first failure is reported. Later consecutive failures stay silent until a
   * successful iteration sets it back.
   */
  public boolean isIterationSuccessful = true;
  /**
   * Zero means no response has been handled since construction or stop. The first response after
   * that records status counts without notifying.
   */
  public long lastUpdateTime = 0;
  public ListenableFuture<?> activeFuture = null;

  /**
   * Instantiates a RideStatusPoller.
   *
   * @param verifiedDemandClient the demand client
   * @param configurationManager the SDK configuration manager
   */
  public RideStatusPoller(
      @NonNull VerifiedDemandClient verifiedDemandClient,
      @NonNull ConfigurationManager configurationManager) {
    this.verifiedDemandClient =
        CodeConditions.requireNonNull(verifiedDemandClient, "verifiedDemandClient");
    pollingDelayMilliseconds =
        configurationManager.getParam(DemandConfig.RIDE_STATUS_POLLER_POLLING_DELAY_MILLISECONDS);
  }

  /** Returns a future of the list of ride locations for rides. */
  private synchronized @NonNull ListenableFuture<?> getRideLocationUpdates(@NonNull List<Ride> rides) {
    // After stop the listener is null, so no location requests are issued.
    if (!isRunning()) {
      return Futures.immediateCancelledFuture();
    }
    List<ListenableFuture<RideLocation>> rideLocationFutures = new ArrayList<>();
    for (Ride ride : rides) {
      // Rides without an available location get no request and are left out of the combined
      // result.
      if (!ride.getStatusLog().isRideLocationAvailable()) {
        continue;
      }
      ResponseFuture<RideLocation> future =
          verifiedDemandClient.getRideLocationAndEta(ride.getRideId());
      FutureCallback<RideLocation> callback =
          new FutureCallback<RideLocation>() {
            @Override
            public void onSuccess(RideLocation rideLocation) {
              if (rideLocation != null) {
                onRideLocationResponse(ride, rideLocation);
              } else {
                LOG.e("getRideLocationAndEta request received null response of RideLocation");
              }
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
              // Failures of single location requests are ignored.
            }
          };
      Futures.addCallback(future, callback, mainExecutor);
      rideLocationFutures.add(future);
    }
    return Futures.allAsList(rideLocationFutures);
  }

  /** Returns whether the poller is currently running. */
  private synchronized boolean isRunning() {
    return listener != null;
  }

  /**
   * Notifies the listener about status change for every ride. Returns a future of the list of rides.
   */
  private synchronized @NonNull ListenableFuture<List<Ride>> notifyRideStatusChanged(
      @NonNull RideQueryResponse response) {
    if (!isRunning()) {
      return Futures.immediateCancelledFuture();
    }

    // Captured before overwriting. On the first response after start, every ride is new and would
    // look like a change. Checking the old value keeps those rides from being reported.
    long previousLastUpdateTime = lastUpdateTime;
    // The next query uses this value as its from-update time, so each poll asks only for rides
    // updated since the previous response.
    lastUpdateTime = response.getToTime();

    List<Ride> rides = response.getRides();
    for (Ride ride : rides) {
      RideStatusLog statusLog = ride.getStatusLog();
      String rideId = ride.getRideId();
      Integer lastStatusesCountForRide = lastStatusesCount.get(rideId);

      // A null count means this poller has not seen the ride yet. It falls through, gets recorded,
      // and is reported unless this is the first pass.
      if (lastStatusesCountForRide != null
          && statusLog.getPreviousStatuses().size() == lastStatusesCountForRide) {
        continue;
      }
      lastStatusesCount.put(rideId, statusLog.getPreviousStatuses().size());
      if (previousLastUpdateTime > 0) {
        LOG.i("Got status update for ride " + rideId);
        listener.onRideStatusChanged(ride);
      }
    }

    return Futures.immediateFuture(rides);
  }

  /** Notifies the listener about location update. */
  private synchronized void onRideLocationResponse(
      @NonNull Ride ride, @NonNull RideLocation rideLocation) {
    if (!isRunning()) {
      return;
    }
    String rideId = ride.getRideId();
    // If no location is stored yet, equals compares against null and returns false, so the first
    // location for each ride is always delivered.
    if (rideLocation.equals(lastLocationUpdate.get(rideId))) {
      return;
    }
    LOG.i("Location update for ride " + rideId);
    lastLocationUpdate.put(rideId, rideLocation);
    listener.onRideLocationChanged(ride, rideLocation);
  }

  /** Checks if any ride has status change and notifies about location update if needed. */
  private synchronized void pollForRideUpdates() {
    LOG.v("Checking Status...");

    RideQuery request =
        RideQuery.builder()
            .setStatusFilter(RideQuery.StatusFilter.ALL)
            .setFromUpdateTime(lastUpdateTime)
            .build();
    ListenableFuture<RideQueryResponse> responseFuture = verifiedDemandClient.getRides(request);
    ListenableFuture<List<Ride>> notifyFuture =
        Futures.transformAsync(responseFuture, this::notifyRideStatusChanged, mainExecutor);

    Futures.addCallback(
        notifyFuture,
        new FutureCallback<Object>() {
          @Override
          public void onSuccess(Object o) {
            isIterationSuccessful = true;
          }

          @Override
          public void onFailure(@NonNull Throwable t) {
            // Only the first failure in a run of failures reaches the listener.
            if (isIterationSuccessful) {
              isIterationSuccessful = false;
              // This callback runs outside the lock held by pollForRideUpdates, so the lock is
              // taken again before reading listener.
              synchronized (RideStatusPoller.this) {
                if (isRunning()) {
                  listener.onErrorOccurred(t);
                }
              }
            }
          }
        },
        mainExecutor);

    // Location requests are sent only if the status request succeeded.
    ListenableFuture<?> locationFuture =
        Futures.transformAsync(notifyFuture, this::getRideLocationUpdates, mainExecutor);

    // Schedule next iteration only after completion.
    locationFuture.addListener(this::scheduleTask, mainExecutor);

    // Kept so stop can cancel the last iteration's pending work.
    activeFuture = locationFuture;
  }

  /** Schedules the next checking for ride updates. */
  private synchronized void scheduleTask() {
    // Once stop has run, a completion that arrives late does not restart polling.
    if (isRunning()) {
      // The delay is read at each scheduling rather than once at construction.
      mainHandler.postDelayed(updateTask, pollingDelayMilliseconds.get());
    }
  }

  /**
   * Starts polling for ride updates and notifies the user about status or location update
   * periodically.
   *
   * @param listener the listener for polling results
   */
  public synchronized void start(@NonNull DemandClient listener) {
    LOG.i("Status poller start");
    this.listener = listener;
    // The first iteration runs right away. Each later one is posted only after the previous
    // iteration's location step completes.
    mainHandler.post(updateTask);
  }

  /** Stops the poller from polling for ride updates. */
  public synchronized void stop() {
    LOG.i("Status poller stop");
    // The null token removes every pending callback on this handler, including a delayed
    // updateTask.
    mainHandler.removeCallbacksAndMessages(null);
    if (activeFuture != null) {
      activeFuture.cancel(true);
    }
    listener = null;
    // Resetting to zero makes the next start treat its first response as a seeding pass.
    lastUpdateTime = 0;
  }
}
