/*
 * Runs the client connection as a state machine over the shared fields and collaborator states.
 * Most events, including network, location and service-area changes, request results, timers,
 * receiver state and the public connect, disconnect and token setters, call update(). update()
 * derives the next ConnectionState, tells the listener when it changes, performs that state's
 * actions, and then attaches or detaches the area listeners. Each action can be repeated safely: a
 * request is sent only while its Response field is null, and it is cancelled once the state no
 * longer needs it. Request callbacks clear their field and call update() again, so every step
 * moves the machine forward.
 */
package com.here.iot.dtisdk2.internal;

import com.here.iot.dtisdk2.AuthenticationToken;
import com.here.iot.dtisdk2.ConnectionException;
import com.here.iot.dtisdk2.DtiArea;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.LocationProvider;
import com.here.iot.dtisdk2.NetworkProvider;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.UserInfo;
import com.here.iot.dtisdk2.internal.model.RequestCallback;
import com.here.iot.dtisdk2.internal.model.Response;
import com.here.automotive.dtisdk.base.internal.body.SessionResponseBody;
import com.here.iot.dtisdk2.internal.model.service.LocationCastService;
import com.here.iot.dtisdk2.internal.model.service.ReceiverService;
import com.here.iot.dtisdk2.internal.model.service.ServiceProvider;
import com.here.iot.dtisdk2.internal.model.service.UserManagementService;

/**
 * Implements every collaborator's listener interface so that each callback can be routed into
 * update(), where one place decides what happens next.
 */
class ConnectionManager
        implements NetworkProvider.Listener,
                RetryPolicy.Listener,
                ServiceAreaChecker.Listener,
                SubscriptionAreaUpdater.Listener,
                Verifier.Listener,
                ReceiverService.Listener {

    @SuppressWarnings("unused")
    private static final String TAG = ConnectionManager.class.getSimpleName();

    /**
     * Callbacks to the owner. Each call site checks for a null listener first.
     */
    interface Listener {
        /**
         * The retrying flag is retryPolicy.shouldScheduleRetry(), read after the error has been
         * recorded and update() has run.
         */
        void onConnectionError(ConnectionException error, boolean retrying);

        void onStateChanged(DtiClient.ConnectionState state);

        void onMessageReceived(ReceivedMessage message);

        void onSubscriptionAreaChanged();
    }

    /**
     * May be null. Every notification site checks it, so events that arrive before setListener are
     * simply not reported.
     */
    private Listener listener;
    /**
     * Only update() changes this. It starts as DISCONNECTED, which is also what the constructor's
     * update() derives, because shouldConnect is false and there is no receiver or session.
     */
    private DtiClient.ConnectionState state = DtiClient.ConnectionState.DISCONNECTED;

    /**
     * Set only by connect() and disconnect(). When false, getNextState() ignores every other
     * condition and only winds down the receiver and session.
     */
    private boolean shouldConnect = false;
    /**
     * These two flags track whether each runnable is currently posted to the platform. They make
     * ensure and cancel idempotent, so the same delay is not posted twice.
     */
    private boolean verificationScheduled;
    private boolean retryScheduled;
    /**
     * True once CONNECTED has been reached. getNextState() uses it to choose RECONNECTING over
     * CONNECTING. PENDING_NETWORK, RECONNECTING and DISCONNECTING leave it as it is.
     */
    private boolean connected = false;
    /**
     * The user info the current session was created with. It is compared against the verifier's
     * user info to detect changed credentials, and it is used to close or update that session.
     */
    private UserInfo sessionUserInfo;
    /**
     * Each Response field is non-null only while its request is in flight. performStateActions
     * uses them to avoid duplicates, and isIdle() reports on them.
     */
    private Response<Void> subscriptionAreaUpdateResponse;
    private Response<UserInfo> verificationResponse;
    private Response<SessionResponseBody> connectionResponse;
    private Response<Void> disconnectionResponse;
    /**
     * Set from a successful connect response and cleared only in onDisconnected(). While it is
     * non-null, a server session exists that must be closed before a new one is opened.
     */
    private String sessionId;
    private LocationCastService locationCastService;
    /**
     * Bound to one session id and one user info. While it is null, getReceiverServiceState()
     * reports DISCONNECTED.
     */
    private ReceiverService receiverService;
    /**
     * Passed to the receiver's start so that a restarted receiver resumes after the last delivered
     * message. It is reset to 0 when the session is closed.
     */
    private long lastReceiverTimestamp;

    private final ServiceProvider serviceProvider;
    private final NetworkProvider networkProvider;
    private final SubscriptionAreaUpdater subscriptionAreaUpdater;
    private final UserManagementService userManagementService;
    private final ServiceAreaChecker serviceAreaChecker;
    private final Verifier verifier;
    private final RetryPolicy retryPolicy;
    private final Platform platform;

    /**
     * Builds the default collaborators from the location provider and settings, then delegates to
     * the injectable constructor.
     */
    ConnectionManager(
            ServiceProvider serviceProvider,
            NetworkProvider networkProvider,
            LocationProvider locationProvider,
            Platform platform,
            SettingsImpl settings) {
        this(
                serviceProvider,
                networkProvider,
                new SubscriptionAreaUpdater(platform, locationProvider, settings),
                new ServiceAreaChecker(locationProvider, settings),
                new Verifier(platform),
                new RetryPolicy(platform),
                platform);
    }

    /**
     * Stores the collaborators and registers this object as their listener. The service-area
     * checker listener is not set here; syncSubscriptions() sets it at the end of the first
     * update().
     */
    ConnectionManager(
            ServiceProvider serviceProvider,
            NetworkProvider networkProvider,
            SubscriptionAreaUpdater subscriptionAreaUpdater,
            ServiceAreaChecker serviceAreaChecker,
            Verifier verifier,
            RetryPolicy retryPolicy,
            Platform platform) {
        this.serviceProvider = serviceProvider;
        this.networkProvider = networkProvider;
        this.subscriptionAreaUpdater = subscriptionAreaUpdater;
        this.serviceAreaChecker = serviceAreaChecker;
        this.verifier = verifier;
        this.retryPolicy = retryPolicy;
        this.platform = platform;
        // Created once and kept for the manager's lifetime; it is also exposed through
        // getUserManagementService().
        this.userManagementService = serviceProvider.createUserManagementService();

        // The network, verifier and retry-policy listeners stay attached permanently. The area
        // listeners are switched on and off by syncSubscriptions() on every update.
        networkProvider.addListener(this);
        subscriptionAreaUpdater.setListener(this);
        verifier.setListener(this);
        retryPolicy.setListener(this);

        // Bootstrap ConnectionManager so that its initial state has side effects such as scheduling
        // a verification and starting the receiver if connected.
        update();
    }

    // NetworkProvider.Listener implementation.

    @Override
    public void onNetworkChanged() {
        // Only network recovery while the state is PENDING_NETWORK is reported to the retry
        // policy, and this happens before update() recomputes the state against it.
        if (state == DtiClient.ConnectionState.PENDING_NETWORK && networkProvider.isConnected()) {
            retryPolicy.onNetworkRecovered();
        }

        update();
    }

    // SubscriptionAreaUpdater.Listener implementation.

    @Override
    public void onSubscriptionAreaUpdateRequired() {
        update();
    }

    // ServiceAreaChecker.Listener implementation.

    @Override
    public void onInsideServiceAreaChanged() {
        update();
    }

    @Override
    public void onFirstLocationReceived() {
        update();
    }

    // Verifier.Listener implementation.

    @Override
    public void onVerificationPropertiesChanged() {
        // Drops any in-flight verification and the verification timer without calling update().
        // Both are reissued on the next update if the state is still CONNECTED and verification is
        // still required.
        cancelVerificationRequest();
        cancelScheduledVerification();
    }

    // RetryPolicy.Listener implementation.

    @Override
    public void onRetryTimeChanged() {
        // Unposts the retry timer without calling update(). The next update that needs a retry
        // calls ensureScheduledRetry(), which computes a fresh delay from the new retry time.
        cancelScheduledRetry();
    }

    // ReceiverService.Listener implementation.

    @Override
    public void onStateChanged(ReceiverService.State state) {
        // A connected receiver clears the receiver error source in the retry policy before the
        // state is recomputed.
        if (state == ReceiverService.State.CONNECTED) {
            retryPolicy.onConnectionSuccessful(RetryPolicy.ErrorSource.RECEIVER);
        }

        update();
    }

    @Override
    public void onError(Throwable error) {
        // Receiver failures go through the same retry and reporting path as request failures,
        // tagged with the RECEIVER source.
        notifyConnectionError(
                new ConnectionException("Receiver connection failed", error),
                RetryPolicy.ErrorSource.RECEIVER);
    }

    @Override
    public void onMessageReceived(ReceivedMessage message, long timestamp) {
        // Stored before the listener is called, so a receiver restarted from
        // startReceiverService() resumes from this message's timestamp.
        lastReceiverTimestamp = timestamp;

        if (listener != null) {
            listener.onMessageReceived(message);
        }
    }

    private void cancelScheduledVerification() {
        // Idempotent: nothing is unposted unless the flag says a run is pending.
        if (verificationScheduled) {
            verificationScheduled = false;
            platform.unschedule(verificationRunnable);
        }
    }

    private void ensureScheduledVerification() {
        if (!verificationScheduled) {
            verificationScheduled = true;
            // The verifier supplies an absolute time, so it is turned into a delay. For example, a
            // next verification at 10000 ms with the clock at 7000 ms gives a delay of 3000 ms.
            long verificationTime = verifier.getNextVerificationTime() - platform.currentTimeMs();
            platform.schedule(verificationRunnable, verificationTime);
        }
    }

    /**
     * Only re-runs update(), so the state machine decides whether verification is due.
     */
    private final Runnable verificationRunnable =
            new Runnable() {
                @Override
                public void run() {
                    update();
                }
            };

    private void cancelScheduledRetry() {
        if (retryScheduled) {
            retryScheduled = false;
            platform.unschedule(retryRunnable);
        }
    }

    private void ensureScheduledRetry() {
        if (!retryScheduled) {
            retryScheduled = true;
            // Same conversion as for verification: the retry policy's absolute retry time minus
            // the current time gives the delay.
            long retryTime = retryPolicy.getRetryTimeMs() - platform.currentTimeMs();
            platform.schedule(retryRunnable, retryTime);
        }
    }

    private final Runnable retryRunnable =
            new Runnable() {
                @Override
                public void run() {
                    update();
                }
            };

    /**
     * The steps must run in this order. The state is committed and reported first, then the
     * actions for it run, and finally listener subscriptions are matched to the committed state.
     */
    private void update() {
        DtiClient.ConnectionState nextState = getNextState();

        if (state != nextState) {
            state = nextState;

            if (listener != null) {
                listener.onStateChanged(state);
            }
        }

        performStateActions(nextState);

        // Attach or detach component listeners according to the new state.
        syncSubscriptions();
    }

    /**
     * PENDING_LOCATION listens to the updater only. OUT_OF_SERVICE_AREA,
     * VERIFYING_AUTHENTICATION_TOKEN, CONNECTING and RECONNECTING listen to the checker only.
     * CONNECTED listens to both, and every other state to neither.
     */
    private void syncSubscriptions() {
        boolean serviceAreaCheckerEnabled = true;
        boolean subscriptionAreaUpdaterEnabled = false;
        switch (state) {
            case PENDING_LOCATION:
                serviceAreaCheckerEnabled = false;
                subscriptionAreaUpdaterEnabled = true;
                break;

            case OUT_OF_SERVICE_AREA:
            case VERIFYING_AUTHENTICATION_TOKEN:
            case CONNECTING:
            case RECONNECTING:
                break;

            case CONNECTED:
                subscriptionAreaUpdaterEnabled = true;
                break;

            // Covers DISCONNECTED, DISCONNECTING, PENDING_NETWORK, PENDING_AUTHENTICATION_TOKEN,
            // CONNECTION_ERROR and INVALID_AUTHENTICATION_TOKEN; both area listeners are detached
            // in these states.
            default:
                serviceAreaCheckerEnabled = false;
                break;
        }

        // Passing null detaches, so area events in these states do not trigger update().
        serviceAreaChecker.setListener(serviceAreaCheckerEnabled ? this : null);

        subscriptionAreaUpdater.setListener(subscriptionAreaUpdaterEnabled ? this : null);
    }

    /**
     * Checks the conditions in priority order and returns at the first that applies. For example,
     * with the network down and no location known, the result is PENDING_NETWORK, because the
     * network is checked first.
     */
    private DtiClient.ConnectionState getNextState() {
        ReceiverService.State receiverServiceState = getReceiverServiceState();

        // After disconnect(), any receiver that is not fully down leads to DISCONNECTING. Once the
        // receiver is down, only a still-open session keeps the state at DISCONNECTING.
        if (!shouldConnect) {
            switch (receiverServiceState) {
                case CONNECTING:
                case CONNECTED:
                case DISCONNECTING:
                    return DtiClient.ConnectionState.DISCONNECTING;

                case DISCONNECTED:
                    if (sessionId != null) {
                        // The open session still has to be closed.
                        return DtiClient.ConnectionState.DISCONNECTING;
                    } else {
                        // Silent disconnect
                        return DtiClient.ConnectionState.DISCONNECTED;
                    }

                default:
                    throw new AssertionError();
            }
        }

        // A missing token outranks even a retry policy that has given up.
        if (verifier.isAuthenticationTokenRequired()) {
            return DtiClient.ConnectionState.PENDING_AUTHENTICATION_TOKEN;
        }

        // The retry policy has stopped retrying. getConnectionError() exposes its error while this
        // condition holds.
        if (retryPolicy.shouldDisconnect()) {
            return DtiClient.ConnectionState.CONNECTION_ERROR;
        }

        if (!networkProvider.isConnected()) {
            return DtiClient.ConnectionState.PENDING_NETWORK;
        }

        if (!subscriptionAreaUpdater.hasKnownLocation()) {
            return DtiClient.ConnectionState.PENDING_LOCATION;
        }

        if (!serviceAreaChecker.isInsideServiceArea()) {
            return DtiClient.ConnectionState.OUT_OF_SERVICE_AREA;
        }

        if (verifier.isRejected()) {
            return DtiClient.ConnectionState.INVALID_AUTHENTICATION_TOKEN;
        }

        if (!verifier.isVerified()) {
            return DtiClient.ConnectionState.VERIFYING_AUTHENTICATION_TOKEN;
        }

        // The session was created under user info that the verifier no longer reports.
        // RECONNECTING makes performStateActions close it using the old credentials.
        if (isUserInfoChangedAfterConnection()) {
            return DtiClient.ConnectionState.RECONNECTING;
        }

        // Reaching this switch means all preconditions are met, so only the receiver's state
        // decides. A previous CONNECTED shows as RECONNECTING, a first attempt as CONNECTING.
        switch (receiverServiceState) {
            case CONNECTING:
            case DISCONNECTING:
            case DISCONNECTED:
                return connected
                        ? DtiClient.ConnectionState.RECONNECTING
                        : DtiClient.ConnectionState.CONNECTING;

            case CONNECTED:
                return DtiClient.ConnectionState.CONNECTED;
        }

        throw new AssertionError();
    }

    /**
     * False whenever no session user info is held, which is the case before the first session and
     * after onDisconnected().
     */
    private boolean isUserInfoChangedAfterConnection() {
        return sessionUserInfo != null && !sessionUserInfo.equals(verifier.getUserInfo());
    }

    /**
     * Computes one set of flags for the target state, lets the retry gate suppress some of them,
     * then applies each flag. A needed request is sent if none is pending, and an unneeded pending
     * request is cancelled.
     */
    private void performStateActions(DtiClient.ConnectionState nextState) {
        ReceiverService.State receiverServiceState = getReceiverServiceState();

        // True when the receiver is DISCONNECTED, or there is no receiver at all. The next flag is
        // true while it is DISCONNECTING. Together they mean no stop is needed.
        boolean receiverServiceStarted = receiverServiceState == ReceiverService.State.DISCONNECTED;
        boolean receiverServiceStopped =
                receiverServiceState == ReceiverService.State.DISCONNECTING;

        // These locals shadow the fields of the same names. Here they mean "should be scheduled",
        // and the end of this method calls ensure or cancel accordingly.
        boolean verificationScheduled = false;
        boolean retryScheduled = false;
        boolean verificationRequired = false;
        boolean connectionRequired = false;
        boolean disconnectionRequired = false;
        boolean subscriptionAreaUpdateRequired = false;
        boolean receiverNeedsToStart = false;
        boolean receiverNeedsToStop = false;

        // Determine the actions required in the next state.
        switch (nextState) {
            case PENDING_AUTHENTICATION_TOKEN:
            case PENDING_LOCATION:
            case OUT_OF_SERVICE_AREA:
            case DISCONNECTED:
            case INVALID_AUTHENTICATION_TOKEN:
                // Stops the receiver unless it is already down or going down, closes any open
                // session, and clears connected so the next attempt reports CONNECTING.
                receiverNeedsToStop = !receiverServiceStarted && !receiverServiceStopped;
                disconnectionRequired = sessionId != null;

                connected = false;
                break;

            case CONNECTION_ERROR:
                receiverNeedsToStop = !receiverServiceStarted && !receiverServiceStopped;
                disconnectionRequired = sessionId != null;

                connected = false;
                break;

            // Stops only the receiver and keeps the session and the connected flag. When the
            // network returns, the state is RECONNECTING and the receiver restarts on the same
            // session.
            case PENDING_NETWORK:
                receiverNeedsToStop = !receiverServiceStarted && !receiverServiceStopped;
                break;

            case VERIFYING_AUTHENTICATION_TOKEN:
                receiverNeedsToStop = !receiverServiceStarted && !receiverServiceStopped;

                // Close a remaining session first; verify once the receiver is down.
                disconnectionRequired = receiverServiceStarted && sessionId != null;
                // Example: with the receiver CONNECTED and a session open, the receiver is stopped
                // first. Once it is DISCONNECTED the session is closed, and after onDisconnected()
                // clears sessionId the verification is sent.
                verificationRequired = receiverServiceStarted && sessionId == null;

                connected = false;
                break;

            case CONNECTING:
                // A new session is requested only when none exists. With a session, the receiver
                // is started only if it is down or stopping, so a receiver that is already
                // CONNECTING is left alone.
                connectionRequired = sessionId == null;

                receiverNeedsToStart =
                        sessionId != null && (receiverServiceStarted || receiverServiceStopped);
                break;

            case CONNECTED:
                // In CONNECTED, the verification timer stays armed. Re-verification and area
                // updates are sent only when the verifier and the updater report them as required.
                verificationScheduled = true;
                verificationRequired = verifier.isVerificationRequired();
                subscriptionAreaUpdateRequired = subscriptionAreaUpdater.isSubscriptionAreaUpdateRequired();

                connected = true;
                break;

            case RECONNECTING:
                if (isUserInfoChangedAfterConnection()) {
                    // Teardown runs in the same order as DISCONNECTING. Once onDisconnected()
                    // clears sessionUserInfo, this branch no longer applies and the else branch
                    // opens a new session.
                    receiverNeedsToStop = !receiverServiceStarted && !receiverServiceStopped;

                    // If credentials changed, disconnect using old credentials before reconnecting.
                    disconnectionRequired = receiverServiceStarted && sessionId != null;
                } else {
                    connectionRequired = sessionId == null;
                    receiverNeedsToStart =
                            sessionId != null && (receiverServiceStarted || receiverServiceStopped);
                }
                break;

            case DISCONNECTING:
                receiverNeedsToStop = !receiverServiceStarted && !receiverServiceStopped;
                // The receiver is stopped before the session is closed. The close request waits
                // until the receiver reports DISCONNECTED.
                disconnectionRequired = receiverServiceStarted && sessionId != null;
                break;

            default:
                throw new AssertionError("Unknown state:" + nextState);
        }

        // Hold back new requests and the receiver start until the scheduled retry.
        if (retryPolicy.shouldScheduleRetry() && !retryPolicy.shouldRetryNow()) {
            // Disconnection and receiver stops are not suppressed here, so teardown continues
            // while the retry is pending.
            verificationRequired = false;
            connectionRequired = false;
            subscriptionAreaUpdateRequired = false;
            receiverNeedsToStart = false;
            retryScheduled = true;
        }

        if (verificationRequired) {
            // A pending response means the same request is already in flight. Repeated update()
            // calls therefore never send it twice.
            if (verificationResponse == null) {
                sendVerificationRequest();
            }
        } else {
            cancelVerificationRequest();
        }

        if (connectionRequired) {
            if (connectionResponse == null) {
                sendConnectionRequest();
            }
        } else {
            cancelConnectionRequest();
        }

        if (disconnectionRequired) {
            if (disconnectionResponse == null) {
                sendDisconnectionRequest();
            }
        } else {
            cancelDisconnectionRequest();
        }

        if (subscriptionAreaUpdateRequired) {
            if (subscriptionAreaUpdateResponse == null) {
                sendSubscriptionAreaUpdateRequest();
            }
        } else {
            cancelSubscriptionAreaUpdate();
        }

        // Only one of these two flags can be true, because no single state case sets both.
        if (receiverNeedsToStart) {
            startReceiverService();
        }

        if (receiverNeedsToStop) {
            stopReceiverService();
        }

        if (verificationScheduled) {
            // The timer is armed only in CONNECTED. Every other state cancels it.
            ensureScheduledVerification();
        } else {
            cancelScheduledVerification();
        }

        if (retryScheduled) {
            ensureScheduledRetry();
        } else {
            cancelScheduledRetry();
        }
    }

    /**
     * Captures the token so the callbacks report their result against the token that was actually
     * sent, even if setAuthenticationToken() replaces it meanwhile.
     */
    private void sendVerificationRequest() {
        final AuthenticationToken authenticationToken = verifier.getAuthenticationToken();

        if (authenticationToken == null) {
            throw new AssertionError("sendVerificationRequest while authenticationToken is null");
        }

        verificationResponse =
                userManagementService.verifyUser(
                        authenticationToken,
                        new RequestCallback<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo userInfo) {
                                // Cleared first so that the update() below, or the next one, can
                                // send a new request.
                                verificationResponse = null;

                                // A success without user info is treated as a verification error.
                                // It is recorded by the retry policy rather than accepted.
                                if (userInfo != null) {
                                    retryPolicy.onConnectionSuccessful(
                                            RetryPolicy.ErrorSource.VERIFICATION);

                                    verifier.onVerified(authenticationToken, userInfo);

                                    update();
                                } else {
                                    notifyConnectionError(
                                            new ConnectionException(
                                                    "Invalid verification response: User info is missing",
                                                    null),
                                            RetryPolicy.ErrorSource.VERIFICATION);
                                }
                            }

                            @Override
                            public void onFailure(boolean cancelled, RequestError error) {
                                verificationResponse = null;

                                // For a real failure, the verifier records it. If the verifier
                                // throws a ConnectionException, that exception is reported
                                // instead. A cancellation only recomputes the state.
                                if (!cancelled && error != null) {
                                    try {
                                        verifier.onVerificationFailed(authenticationToken, error);
                                    } catch (ConnectionException e) {
                                        notifyConnectionError(
                                                e, RetryPolicy.ErrorSource.VERIFICATION);
                                        return;
                                    }
                                }

                                update();
                            }
                        });
    }

    private void cancelVerificationRequest() {
        if (verificationResponse != null) {
            // The field is cleared before cancelling, so the pending slot is free no matter how
            // the cancellation completes.
            Response<UserInfo> response = verificationResponse;
            verificationResponse = null;

            if (!response.isDone()) {
                response.cancel(true);
            }
        }
    }

    /**
     * Captures the area and user info so that a success registers exactly the area sent and
     * records the credentials the session was opened with.
     */
    private void sendConnectionRequest() {
        final SubscriptionAreaUpdater.Area area = subscriptionAreaUpdater.getNextSubscriptionArea();

        if (area == null) {
            throw new AssertionError("sendConnectionRequest while location is unknown");
        }

        final UserInfo userInfo = getUserInfo();

        connectionResponse =
                ensureLocationCastService(userInfo)
                        .connect(
                                area.getBoundingBox(),
                                new RequestCallback<SessionResponseBody>() {
                                    @Override
                                    public void onSuccess(SessionResponseBody responseBody) {
                                        if (responseBody == null) {
                                            // A missing body is routed to onFailure as an unknown
                                            // error. That clears the pending response and reports
                                            // a session-creation failure.
                                            onFailure(
                                                    false,
                                                    new RequestError(
                                                            RequestError.Type.UNKNOWN_ERROR,
                                                            new RuntimeException(
                                                                    "Invalid response: Response body is missing")));
                                            return;
                                        }

                                        connectionResponse = null;
                                        retryPolicy.onConnectionSuccessful(
                                                RetryPolicy.ErrorSource.SESSION_CREATION);

                                        // From here on, getNextState() sees an open session, and
                                        // the next update() starts the receiver on it.
                                        sessionId = responseBody.getSessionId();
                                        sessionUserInfo = userInfo;

                                        // The listener is notified only when the updater reports
                                        // that the registered area actually changed.
                                        if (subscriptionAreaUpdater.setRegisteredSubscriptionArea(
                                                        area)
                                                && listener != null) {
                                            listener.onSubscriptionAreaChanged();
                                        }

                                        update();
                                    }

                                    @Override
                                    public void onFailure(boolean cancelled, RequestError error) {
                                        connectionResponse = null;

                                        // A real failure goes through notifyConnectionError(),
                                        // which runs update() itself. A cancellation only
                                        // recomputes the state.
                                        if (!cancelled && error != null) {
                                            notifyConnectionError(
                                                    new ConnectionException(
                                                            "Failed to establish location cast session.",
                                                            error),
                                                    RetryPolicy.ErrorSource.SESSION_CREATION);
                                            return;
                                        }

                                        update();
                                    }
                                });
    }

    /**
     * Keeps one cached service and replaces it whenever it was built for different user info.
     * Callers pass sessionUserInfo when closing or updating an existing session, so the old
     * credentials are used for it.
     */
    private LocationCastService ensureLocationCastService(UserInfo userInfo) {
        if (userInfo == null) {
            throw new AssertionError("ensureLocationCastService while userInfo is null");
        }

        if (locationCastService != null && !userInfo.equals(locationCastService.getUserInfo())) {
            locationCastService = null;
        }

        if (locationCastService == null) {
            locationCastService = serviceProvider.createLocationCastService(userInfo);
        }
        return locationCastService;
    }

    private void cancelConnectionRequest() {
        if (connectionResponse != null) {
            Response<SessionResponseBody> response = connectionResponse;
            connectionResponse = null;

            if (!response.isDone()) {
                response.cancel(true);
            }
        }
    }

    /**
     * Reuses the receiver only if it is bound to the current session id and user info. Either way,
     * it then starts it from lastReceiverTimestamp.
     */
    private void startReceiverService() {
        final UserInfo userInfo = getUserInfo();

        if (userInfo == null) {
            throw new AssertionError("startReceiverService while userInfo is null");
        }

        if (sessionId == null) {
            throw new AssertionError("startReceiverService while sessionId is null");
        }

        if (receiverService != null) {
            // An old receiver has its listener removed before it is stopped, so its later state
            // and error events no longer reach this manager.
            if (!sessionId.equals(receiverService.getSessionId())
                    || !userInfo.equals(receiverService.getUserInfo())) {
                // Session or credentials changed. Start a new receiver service for them.
                receiverService.setListener(null);

                if (receiverService.getState() != ReceiverService.State.DISCONNECTING
                        && receiverService.getState() != ReceiverService.State.DISCONNECTED) {
                    receiverService.stop();
                }

                receiverService = null;
            }
        }

        if (receiverService == null) {
            receiverService = serviceProvider.createReceiverService(userInfo, sessionId);
            receiverService.setListener(this);
        }

        receiverService.start(lastReceiverTimestamp);
    }

    private void stopReceiverService() {
        // No-op when there is no receiver or it is already DISCONNECTED. A receiver that is
        // DISCONNECTING is told to stop again.
        if (receiverService == null) {
            return;
        }

        if (receiverService.getState() == ReceiverService.State.DISCONNECTED) {
            return;
        }

        receiverService.stop();
    }

    private void sendDisconnectionRequest() {
        if (sessionId == null) {
            throw new AssertionError(
                    "sendDisconnectionRequest while " + "sessionId is null");
        }

        // Uses sessionUserInfo, the credentials the session was created with, even if the verifier
        // now reports different user info.
        disconnectionResponse =
                ensureLocationCastService(sessionUserInfo)
                        .disconnect(
                                sessionId,
                                new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void data) {
                                        onDisconnected();
                                    }

                                    @Override
                                    public void onFailure(boolean cancelled, RequestError error) {
                                        // A non-cancelled failure is treated like success, so a
                                        // failed close still clears the session locally. A
                                        // cancelled close leaves the session in place for a later
                                        // attempt.
                                        if (!cancelled) {
                                            onDisconnected();
                                        }
                                    }
                                });
    }

    /**
     * Completes a session close. Verification is reset only after an explicit disconnect(). The
     * session, its user info and the receiver timestamp are cleared so the next session starts
     * fresh.
     */
    private void onDisconnected() {
        disconnectionResponse = null;

        if (!shouldConnect) {
            verifier.resetVerification();
        }

        if (subscriptionAreaUpdater.setRegisteredSubscriptionArea(null) && listener != null) {
            listener.onSubscriptionAreaChanged();
        }
        sessionId = null;
        sessionUserInfo = null;
        lastReceiverTimestamp = 0;

        update();
    }

    private void cancelDisconnectionRequest() {
        if (disconnectionResponse != null) {
            Response<Void> response = disconnectionResponse;
            disconnectionResponse = null;

            if (!response.isDone()) {
                response.cancel(true);
            }
        }
    }

    /**
     * Moves the existing session to the next subscription area, using the session's own
     * credentials.
     */
    private void sendSubscriptionAreaUpdateRequest() {
        if (sessionId == null) {
            throw new AssertionError(
                    "sendSubscriptionAreaUpdateRequest while " + "sessionId is null");
        }

        final SubscriptionAreaUpdater.Area area = subscriptionAreaUpdater.getNextSubscriptionArea();

        if (area == null) {
            throw new AssertionError(
                    "sendSubscriptionAreaUpdateRequest while " + "location is unknown");
        }

        subscriptionAreaUpdateResponse =
                ensureLocationCastService(sessionUserInfo)
                        .setArea(
                                sessionId,
                                area.getBoundingBox(),
                                new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void data) {
                                        subscriptionAreaUpdateResponse = null;
                                        retryPolicy.onConnectionSuccessful(
                                                RetryPolicy.ErrorSource.SUBSCRIPTION_AREA_UPDATE);

                                        if (subscriptionAreaUpdater.setRegisteredSubscriptionArea(
                                                        area)
                                                && listener != null) {
                                            listener.onSubscriptionAreaChanged();
                                        }
                                    }

                                    @Override
                                    public void onFailure(boolean cancelled, RequestError error) {
                                        subscriptionAreaUpdateResponse = null;

                                        // Only an HTTP 400 is reported as an error. Other failures
                                        // just recompute the state, which sends a new request if
                                        // the updater still requires one.
                                        if (!cancelled
                                                && error != null
                                                && error.getHttpErrorCode() == 400) {
                                            notifyConnectionError(
                                                    new ConnectionException(
                                                            "Bad subscription area update request.",
                                                            error),
                                                    RetryPolicy.ErrorSource
                                                            .SUBSCRIPTION_AREA_UPDATE);

                                            return;
                                        }

                                        update();
                                    }
                                });
    }

    private void cancelSubscriptionAreaUpdate() {
        if (subscriptionAreaUpdateResponse != null) {
            Response<Void> response = subscriptionAreaUpdateResponse;
            subscriptionAreaUpdateResponse = null;

            if (!response.isDone()) {
                response.cancel(true);
            }
        }
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Clears retry history and any earlier rejection, so a new connect() starts from a clean
     * attempt rather than staying in CONNECTION_ERROR or INVALID_AUTHENTICATION_TOKEN.
     */
    void connect() {
        shouldConnect = true;
        retryPolicy.clear();
        if (verifier.isRejected()) {
            verifier.resetVerification();
        }

        update();
    }

    void disconnect() {
        // Every other condition is kept. getNextState() then drives the receiver stop and session
        // close.
        shouldConnect = false;

        update();
    }

    UserManagementService getUserManagementService() {
        return userManagementService;
    }

    DtiClient.ConnectionState getState() {
        return state;
    }

    ConnectionException getConnectionError() {
        // Returns the error only while the retry policy has given up, which is exactly when the
        // state is CONNECTION_ERROR (unless a token is missing or disconnect() was called).
        return retryPolicy.shouldDisconnect() ? retryPolicy.getConnectionError() : null;
    }

    void setAuthenticationToken(AuthenticationToken authenticationToken) {
        // The verifier decides what the new token invalidates. update() then derives the resulting
        // state.
        verifier.setAuthenticationToken(authenticationToken);
        update();
    }

    UserInfo getUserInfo() {
        return verifier.getUserInfo();
    }

    String getSessionId() {
        return sessionId;
    }

    DtiArea.BoundingBox getRegisteredSubscriptionArea() {
        SubscriptionAreaUpdater.Area area =
                subscriptionAreaUpdater.getRegisteredSubcriptionArea();
        return area == null ? null : area.getBoundingBox();
    }

    /**
     * A missing receiver counts as DISCONNECTED, so the state checks do not need a separate null
     * case.
     */
    private ReceiverService.State getReceiverServiceState() {
        return receiverService == null
                ? ReceiverService.State.DISCONNECTED
                : receiverService.getState();
    }

    /**
     * True only outside transitional states, with no request in flight and a receiver that is
     * either CONNECTED or DISCONNECTED.
     */
    boolean isIdle() {
        return state != DtiClient.ConnectionState.CONNECTING
                && state != DtiClient.ConnectionState.RECONNECTING
                && state != DtiClient.ConnectionState.DISCONNECTING
                && verificationResponse == null
                && connectionResponse == null
                && disconnectionResponse == null
                && subscriptionAreaUpdateResponse == null
                && isReceiverServiceIdle();
    }

    private boolean isReceiverServiceIdle() {
        ReceiverService.State receiverServiceState = getReceiverServiceState();
        return receiverServiceState == ReceiverService.State.CONNECTED
                || receiverServiceState == ReceiverService.State.DISCONNECTED;
    }

    /**
     * The retry policy records the error and may return a different one. update() runs before the
     * listener is told, so getState() already reflects the error when onConnectionError fires.
     */
    private void notifyConnectionError(ConnectionException error, RetryPolicy.ErrorSource source) {
        retryPolicy.onConnectionError(error, source);
        error = retryPolicy.getConnectionError();

        update();

        if (listener != null) {
            listener.onConnectionError(error, retryPolicy.shouldScheduleRetry());
        }
    }
}
