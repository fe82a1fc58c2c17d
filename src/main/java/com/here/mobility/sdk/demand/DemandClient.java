package com.here.mobility.sdk.demand;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.auth.HMAuthPhoneNotVerifiedException;
import com.here.mobility.sdk.core.log.Events;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.log.SdkEvent;
import com.here.mobility.sdk.core.log.SdkEventId;
import com.here.mobility.sdk.core.net.INetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.net.ResponseFutureUtils;

import com.google.common.util.concurrent.Futures;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The public class supports access to all Demand related operations
 */
public class DemandClient implements INetworkClient {
    public static final Logs.Tagged LOG = Logs.tagged(DemandClient.class);
    /**
     * Keyed by listener, valued by the Handler its callbacks are posted on. LinkedHashMap keeps
     * registration order, so callbacks are posted in that order. Polling runs while this map is
     * non-empty.
     */
    @NonNull
    public final Map<RideUpdateListener, Handler> rideUpdateListeners = new LinkedHashMap<>();
    /**
     * Maps each caller's per-ride listener to the filtering wrapper that sits in
     * rideUpdateListeners, so unregistering with the caller's listener can find and remove the
     * wrapper.
     */
    @NonNull
    public final Map<RideUpdateListener, RideUpdateListener> singleRideUpdateListeners = new HashMap<>();
    @NonNull
    public final C2SDemandClient c2sDemandClient;
    @NonNull
    public final RideStatusPoller statusPoller;
    @NonNull
    public final VerifiedDemandClient verifiedDemandClient;

    public DemandClient(@NonNull C2SDemandClient c2sDemandClient,
                 @NonNull RideStatusPoller rideStatusPoller,
                 @NonNull VerifiedDemandClient verifiedDemandClient) {
        this.c2sDemandClient = c2sDemandClient;
        this.statusPoller = rideStatusPoller;
        this.verifiedDemandClient = verifiedDemandClient;
    }

    /**
     * Posts one task per listener and returns before any listener runs. The containsKey check
     * happens when the task executes, so a listener removed after posting, or cleared by shutdown,
     * is skipped.
     */
    private void callListeners(@NonNull Functions.Consumer<RideUpdateListener> listenerOperation) {
        for (Map.Entry<RideUpdateListener, Handler> entry : rideUpdateListeners.entrySet()) {
            entry.getValue().post(() -> {
                // safety check to verify listener is still registered
                if (rideUpdateListeners.containsKey(entry.getKey())) {
                    listenerOperation.accept(entry.getKey());
                }
            });
        }
    }

    /**
     * Instantiates new DemandClient instance
     */
    @NonNull
    public static DemandClient newInstance() {
        C2SDemandClient c2sDemandClient = C2SDemandClient.newInstance();
        VerifiedDemandClient verifiedDemandClient = VerifiedDemandClient.newInstance();
        // The poller is given the same verified client that this instance wraps, so it must be
        // created after that client.
        RideStatusPoller statusPoller = new RideStatusPoller(verifiedDemandClient, SdkInternal.getInstance().getConfigurationManager());
        return new DemandClient(c2sDemandClient, statusPoller, verifiedDemandClient);
    }

    @Deprecated
    @NonNull
    public static DemandClient newInstance(@NonNull Context appContext) {
        // appContext is ignored.
        return newInstance();
    }

    /**
     * Clearing both maps before stopping the poller means that any callback already posted fails
     * its registration check and is dropped.
     */
    private void onShutdown() {
        rideUpdateListeners.clear();
        singleRideUpdateListeners.clear();
        statusPoller.stop();
    }

    @Override
    public void cancelAllActiveRequests() {
        // Both clients are cancelled, because calls here are routed to either one.
        c2sDemandClient.cancelAllActiveRequests();
        verifiedDemandClient.cancelAllActiveRequests();
    }

    /**
     * Cancels the ride with the given ride ID.
     *
     * @param cancelRideRequest the cancel ride request
     */
    @NonNull
    public ResponseFuture<CancellationInfo> cancelRide(@NonNull CancelRideRequest cancelRideRequest) {
        // Cancellation returns a future that is given this client and the configuration manager,
        // instead of sending the request here. cancelRideInternal is the direct send.
        CancellationPollerFutureResponse futureResponse = new CancellationPollerFutureResponse(
                this,
                cancelRideRequest,
                SdkInternal.getInstance().getConfigurationManager());
        // The future is tracked as an active request of verifiedDemandClient, not of this class.
        verifiedDemandClient.addActiveRequest(futureResponse);
        return futureResponse;
    }

    @Deprecated
    @NonNull
    public ResponseFuture<CancellationInfo> cancelRide(@NonNull String rideId, @Nullable String reason) {
        // Always sends OTHER_PASSENGER_CANCEL_REASON. The free-text reason may be null.
        return cancelRide(CancelRideRequest.builder(rideId,
                CancelRideRequest.PassengerCancelReason.OTHER_PASSENGER_CANCEL_REASON)
                .setReason(reason).build());
    }

    /**
     * Sends the cancel request directly, without polling for cancellation info.
     */
    @NonNull
    public ResponseFuture<Void> cancelRideInternal(@NonNull final CancelRideRequest request) {
        return verifiedDemandClient.cancelRideInternal(request);
    }

    /**
     * Create a new ride based on the given request.
     *
     * @param request the creation details
     */
    @NonNull
    public ResponseFuture<Ride> createRide(@NonNull final CreateRideRequest request) {
        return verifiedDemandClient.createRide(request);
    }

    /**
     * Gets the Ride corresponding to given ride ID.
     *
     * @param rideId the ride id to search for
     */
    @NonNull
    public ResponseFuture<Ride> getRide(@NonNull String rideId) {
        return verifiedDemandClient.getRide(rideId);
    }

    /**
     * Gets an instance of {@link RideLocation}, which includes the vehicle's location and ETAs
     *
     * @param rideId the ride id to track
     */
    @NonNull
    public ResponseFuture<RideLocation> getRideLocationAndEta(@NonNull String rideId) {
        return verifiedDemandClient.getRideLocationAndEta(rideId);
    }

    /**
     * Gets list of ride offers based on given request.
     *
     * @param offersRequest the request for offers for a ride
     */
    @NonNull
    public ResponseFuture<List<RideOffer>> getRideOffers(@NonNull final RideOffersRequest offersRequest) {
        // Offers can be called through C2S API unverified
        return c2sDemandClient.getRideOffers(offersRequest);
    }

    /**
     * Get payment result of a specific order
     *
     * @param orderId the order id
     */
    @NonNull
    public ResponseFuture<RidePayment> getRidePayment(@NonNull final String orderId) {
        return verifiedDemandClient.getRidePayment(orderId);
    }

    /**
     * Get all rides based on given request.
     *
     * @param rideQuery the query for the next rides batch
     */
    @NonNull
    public ResponseFuture<RideQueryResponse> getRides(@NonNull RideQuery rideQuery) {
        return verifiedDemandClient.getRides(rideQuery);
    }

    /**
     * Gets the verticals coverage for the given request.
     *
     * @param request request for verticals coverage.
     */
    @NonNull
    public ResponseFuture<VerticalsCoverageResponse> getVerticalsCoverage(@NonNull final VerticalsCoverageRequest request) {
        // Like getRideOffers, this goes through the C2S client, not the verified one.
        return c2sDemandClient.getVerticalsCoverage(request);
    }

    /**
     * Delivered asynchronously to every registered listener, each on its own handler.
     */
    public void onErrorOccurred(@NonNull Throwable error) {
        CodeConditions.requireNonNull(error, "error");
        callListeners(listener -> listener.onErrorOccurred(error));
    }

    public void onRideLocationChanged(@NonNull Ride ride, @NonNull RideLocation rideLocation) {
        CodeConditions.requireNonNull(ride, "ride");
        CodeConditions.requireNonNull(rideLocation, "location");
        callListeners(listener -> listener.onRideLocationChanged(ride, rideLocation));
    }

    public void onRideStatusChanged(@NonNull Ride ride) {
        CodeConditions.requireNonNull(ride, "ride");
        // The status log passed on is the one the ride carries when this is called.
        callListeners(listener -> listener.onRideStatusChanged(ride, ride.getStatusLog()));
    }

    /**
     * Registers for ride updates. Results are reported on the calling thread's looper.
     *
     * @param rideUpdateListener the listener for the ride updates
     */
    public ResponseFuture<Void> registerToRideUpdates(@NonNull RideUpdateListener rideUpdateListener) {
        // new Handler() binds to the calling thread's Looper. On a thread without one, the Android
        // constructor throws.
        return registerToRideUpdates(rideUpdateListener, new Handler());
    }

    /**
     * Registers for ride updates. Results are reported on the given handler.
     *
     * @param rideUpdateListener the listener for the ride updates
     * @param handler            the handler to use for dispatching the updates
     */
    public ResponseFuture<Void> registerToRideUpdates(@NonNull RideUpdateListener rideUpdateListener, @NonNull Handler handler) {
        CodeConditions.requireNonNull(rideUpdateListener, "listener");
        CodeConditions.requireNonNull(handler, "handler");

        LOG.i("Register to ride updates");
        // Checked before anything is recorded or stored. An unverified call registers nothing and
        // reports the failure through the future, not by throwing.
        if (!SdkInternal.getInstance().isUserVerified()) {
            LOG.w("Trying to call registerToRideUpdates when phone is not verified");
            return ResponseFutureUtils.immediateFailedResponseFuture(new HMAuthPhoneNotVerifiedException("user is not verified"));
        }

        Events.record(SdkEvent
                .builder(SdkEventId.REGISTER_FOR_RIDES_UPDATES));

        // Read before put, so polling starts only when the first listener arrives. Registering an
        // existing listener again only replaces its handler.
        boolean wasEmpty = rideUpdateListeners.isEmpty();
        rideUpdateListeners.put(rideUpdateListener, handler);
        if (wasEmpty) {
            LOG.i("First listener, start polling");
            statusPoller.start(this);
        }
        // Completed at once; registration never waits on the network.
        return ResponseFutureUtils.immediateResponseFuture(Futures.immediateFuture(null));
    }

    /**
     * Registers for ride update to a specific ride by ID. Results are reported on the calling thread's looper.
     *
     * @param rideId         the ride id to track
     * @param rideIdListener the listener for the ride updates
     */
    public ResponseFuture<Void> registerToRideUpdates(@NonNull final String rideId, @NonNull final RideUpdateListener rideIdListener) {
        // Same Looper requirement as the listener-only overload.
        return registerToRideUpdates(rideId, rideIdListener, new Handler());
    }

    /**
     * Registers for ride update to a specific ride by ID. Results are reported on the given handler.
     *
     * @param rideId         the ride id to track
     * @param rideIdListener the listener for the ride updates
     * @param handler        the handler to use for dispatching the updates
     */
    public ResponseFuture<Void> registerToRideUpdates(@NonNull final String rideId, @NonNull final RideUpdateListener rideIdListener, @NonNull final Handler handler) {
        CodeConditions.requireNonNull(rideId, "rideId");
        CodeConditions.requireNonNull(rideIdListener, "listener");
        CodeConditions.requireNonNull(handler, "handler");

        LOG.i("Register to ride updates for ride id " + rideId);
        if (!SdkInternal.getInstance().isUserVerified()) {
            LOG.w("Trying to call registerToRideUpdates(for rideId) when phone is not verified");
            return ResponseFutureUtils.immediateFailedResponseFuture(new HMAuthPhoneNotVerifiedException("user is not verified"));
        }

        // Location and status updates are passed on only for rideId. Errors are not tied to a
        // ride, so they always pass through.
        RideUpdateListener forwardingListener = new RideUpdateListener() {
            @Override
            public void onRideLocationChanged(@NonNull Ride ride, @NonNull RideLocation location) {
                // rideId was null-checked, so a ride with a null id just fails the comparison.
                if (rideId.equals(ride.getRideId())) {
                    rideIdListener.onRideLocationChanged(ride, location);
                }
            }

            @Override
            public void onErrorOccurred(@NonNull Throwable error) {
                rideIdListener.onErrorOccurred(error);
            }

            @Override
            public void onRideStatusChanged(@NonNull Ride ride, @NonNull RideStatusLog newStatusLog) {
                if (rideId.equals(ride.getRideId())) {
                    rideIdListener.onRideStatusChanged(ride, newStatusLog);
                }
            }
        };
        // Stored before registering, keyed by the caller's listener, so
        // unregisterFromRideUpdates(rideIdListener) can reach the wrapper. Registering the same
        // listener again replaces its earlier wrapper.
        RideUpdateListener previousListener = singleRideUpdateListeners.put(rideIdListener, forwardingListener);
        // Repeats the verification check and starts the poller if this is the first listener. Its
        // future is not returned; a completed one is built below.
        registerToRideUpdates(forwardingListener, handler);
        if (previousListener != null) {
            rideUpdateListeners.remove(previousListener);
        }
        return ResponseFutureUtils.immediateResponseFuture(Futures.immediateFuture(null));
    }

    @Override
    public void shutdown() {
        // Listeners are cleared and polling is stopped before the underlying clients shut down.
        onShutdown();
        c2sDemandClient.shutdown();
        verifiedDemandClient.shutdown();
    }

    @Override
    public void shutdownNow() {
        onShutdown();
        c2sDemandClient.shutdownNow();
        verifiedDemandClient.shutdownNow();
    }

    /**
     * Unregisters from ride updates
     *
     * @param rideUpdateListener the listener for the ride updates
     */
    public void unregisterFromRideUpdates(@NonNull RideUpdateListener rideUpdateListener) {
        CodeConditions.requireNonNull(rideUpdateListener, "listener");
        LOG.i("Unregister from ride updates");
        Events.record(SdkEvent.builder(SdkEventId.UNREGISTER_FROM_RIDES_UPDATES));
        // The listener may be a plain one or a per-ride one. Both removals are tried.
        rideUpdateListeners.remove(rideUpdateListener);
        // in case the listener is a single-ride listener
        RideUpdateListener forwardingListener = singleRideUpdateListeners.remove(rideUpdateListener);
        if (forwardingListener != null) {
            rideUpdateListeners.remove(forwardingListener);
        }
        // Also runs when the listener was never registered, so stop may be called with polling
        // already stopped.
        if (rideUpdateListeners.isEmpty()) {
            LOG.i("No more listeners, stopping poller");
            statusPoller.stop();
        }
    }

    /**
     * Interface to be used by clients to receive ride updates
     */
    public interface RideUpdateListener {
        /**
         * Invoked when ride's location has changed
         */
        void onRideLocationChanged(@NonNull Ride ride, @NonNull RideLocation rideLocation);

        /**
         * Invoked when ride's status has changed
         */
        void onRideStatusChanged(@NonNull Ride ride, @NonNull RideStatusLog newRideStatus);

        /**
         * Invoked when an error occurred during polling
         */
        void onErrorOccurred(@NonNull Throwable e);
    }
}
