/*
 * Keeps a DTI SDK session connected or disconnected to match account sign-in, the
 * online-connection and crowd-notification preferences, network connectivity and whether the
 * device is inside the configured service area. A single instance is created through init. It
 * registers listeners on the account observable, application lifecycle, power management,
 * preferences, connectivity broadcasts, positioning and the service area checker, and most of them
 * funnel into syncDtiSession, which decides between connecting, re-verifying the token or
 * disconnecting. A successful connect starts periodic verification and subscription-area updates,
 * and onDisconnect stops both. Errors from connect, verify, the session and periodic verification
 * go through handleRequestError, which may log out, show a toast, refresh the token or resync.
 */
package com.here.automotive.dticlient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.automotive.dtisdk.DTIClient;
import com.here.automotive.dtisdk.base.RequestCallback;
import com.here.automotive.dtisdk.base.RequestError;
import com.here.automotive.dtisdk.base.Response;
import com.here.automotive.dtisdk.base.Session;
import com.here.automotive.dtisdk.base.SessionListener;
import com.here.automotive.dtisdk.model.AccessToken;
import com.here.automotive.dtisdk.model.Coordinate;
import com.here.automotive.dtisdk.model.CoordinateBox;
import com.here.automotive.dtisdk.model.SessionInfo;
import com.here.automotive.dtisdk.model.UserInfo;
import com.here.automotive.dtisdk.model.its.CauseCodeType;
import com.here.automotive.dtisdk.model.its.DENM;
import com.here.components.account.AccountSignInInterceptor;
import com.here.components.account.HereAccountManager;
import com.here.components.account.HereAccountObservable;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.backends.DtiEnvironment;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.PowerManagementController;
import com.here.components.core.SimpleApplicationLifecycleListener;
import com.here.components.network.NetworkManager;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.components.utils.ConnectivityChangedReceiver;
import com.here.components.utils.GeoCoordinateUtils;
import com.here.utils.Preconditions;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutionException;

/**
 * Automatically set up the required layers for DTI
 *
 * Should register and control the DTI SDK lifecycle
 */
public class DtiSessionLifecycle {

    private static final String LOG_TAG = DtiSessionLifecycle.class.getSimpleName();

    /**
     * Holds an instance built with the application context (init passes getApplicationContext), so
     * the static reference does not pin an activity. Set by init, cleared by reset.
     */
    @SuppressLint("StaticFieldLeak")
    private static DtiSessionLifecycle s_dtiLifecycle;

    private final Context m_context;

    /**
     * Built from the R.array.dti_service_area strings. It is started and stopped with the
     * application lifecycle, and isEnabled depends on it.
     */
    private ServiceAreaChecker m_serviceAreaChecker;

    /**
     * Connect request that is pending or finished; tryConnection returns early while one is still
     * running, so only one connect is in flight.
     */
    private Response<SessionInfo> m_connectResponse;
    /**
     * Set by a successful connect or verify, and cleared whenever a connect or disconnect is
     * attempted, so getUserInfo returns null until the next success.
     */
    private UserInfo m_userInfo;
    /**
     * Only onApplicationStarted passes this value; every other resync passes false, so only app
     * start can open the login UI for a signed-out user.
     */
    private final boolean m_forceSignInOnStart;
    /**
     * Latest verification; tryVerifyToken cancels a still-running one before starting another.
     */
    private Response<UserInfo> m_verifyTokenResponse;
    /**
     * Created in onConnected and stopped and nulled in onDisconnect, as is
     * m_subscriptionAreaUpdates.
     */
    private DtiPeriodicVerification m_periodicVerification;
    /**
     * Pending disconnect; tryDisconnection skips starting another while this one runs.
     */
    private Response<Void> m_disconnectResponse;
    private DtiSubscriptionAreaUpdates m_subscriptionAreaUpdates;

    /**
     * Automatically start dti engine
     */
    private final Observer m_accountObserver =  new Observer() {
        // Signed in but not connected resyncs, signed out disconnects and opens the login UI, and
        // signed in while already connected does nothing.
        @Override
        public void update(Observable observable, Object data) {
            Session session = DTIClient.getSession();
            if (HereAccountManager.isSignedIn() && !session.isConnected()) {
                syncDtiSession(false);
            } else if (!HereAccountManager.isSignedIn()) {
                tryDisconnection(session);
                HereAccountManager.showLoginUI(m_context);
            }
        }
    };

    private final SimpleApplicationLifecycleListener m_lifecycleListener = new SimpleApplicationLifecycleListener() {

        // Starts false, so the first foreground callback after start triggers no resync.
        private boolean m_wasBackground;

        @Override
        public void onApplicationStarted(Context context) {
            // The checker starts after the first sync, so that sync sees whatever area state the
            // checker had before starting.
            syncDtiSession(m_forceSignInOnStart);
            m_serviceAreaChecker.start();
        }

        // Helpers stop before the disconnect request so no area update or verification runs
        // against a closing session.
        @Override
        public void onApplicationStopped(Context context) {
            m_serviceAreaChecker.stop();
            onDisconnect();
            tryDisconnection(DTIClient.getSession());
        }

        @Override
        public void onForegroundChanged(boolean isForeground) {
            // Resyncs only on a background-to-foreground transition, not on every foreground
            // callback.
            if (m_wasBackground && isForeground) {
                syncDtiSession(false);
            }
            m_wasBackground = !isForeground;
        }

    };

    private final SessionListener m_sessionListener = new SessionListener() {
        @Override
        public void onSessionChanged(String sessionId, Session.State state) {
            // Only DISCONNECTED is handled: it stops the helpers even when the SDK dropped the
            // session on its own, but it does not reconnect.
            if (state == Session.State.DISCONNECTED) {
                onDisconnect();
            }
        }

        @Override
        public void onMessageReceived(DENM denm) {
            // Only valid messages whose cause code maps to an analytics cause are logged; all
            // others are dropped without logging.
            if (DtiUtils.isValid(denm)) {
                CauseCodeType cause = denm.getDecentralizedEnvironmentalNotificationMessage()
                        .getSituationContainer().getEventType().getCauseCode();
                Coordinate eventPosition = new Coordinate(denm);
                AnalyticsEvent.CauseCode analyticCause = DtiUtils.getAnalyticCause(cause);

                if (analyticCause != null) {
                    // TODO streetName
                    // TODO source
                    AnalyticsEvent.DTIReceivedMessage event = new AnalyticsEvent.DTIReceivedMessage(analyticCause, System.currentTimeMillis(), eventPosition.getLatitude(), eventPosition.getLongitude(), "TODO", "TODO");
                    Analytics.log(event);
                }
            }
        }

        @Override
        public void onSessionError(RequestError e) {
            handleRequestError(e);
        }
    };

    /**
     * A GPS shutdown stops the helpers and disconnects. Reconnection waits for a later resync
     * trigger such as a foreground change or network change.
     */
    private final PowerManagementController.Listener m_powerManagementCallback = new PowerManagementController.Listener() {
        @Override
        public void onShutdownGps() {
            onDisconnect();
            tryDisconnection(DTIClient.getSession());
        }
    };

    /**
     * Both gaining and losing a network resync; syncDtiSession re-reads connectivity itself, so
     * the flag is not used.
     */
    private final ConnectivityChangedReceiver m_connectivityReceiver = new ConnectivityChangedReceiver(new ConnectivityChangedReceiver.ConnectivityListener() {
        @Override
        public void onNetworkStatusChanged(boolean hasConnection) {
            syncDtiSession(false);
        }
    });

    /**
     * Shared by the online-connection and crowd-notification preferences. The new value is ignored
     * because syncDtiSession reads both preferences fresh.
     */
    private final PersistentValueChangeListener<Boolean> m_dtiPreferenceListener = new PersistentValueChangeListener<Boolean>() {
        @Override
        public void onPreferenceValueChanged(Boolean newValue) {
            syncDtiSession(false);
        }
    };

    /**
     * Installed as the sign-in interceptor, so a sign-in result depends on DTI accepting the
     * token; verifySignIn blocks until DTI answers.
     */
    private final AccountSignInInterceptor m_accountSignInInterceptor = new AccountSignInInterceptor() {
        @Override
        public HereAccountManager.SignInResult processSignIn(String accountId, String bearerToken) {
            return verifySignIn(accountId, bearerToken);
        }
    };

    private final PositioningManager.OnPositionChangedListener m_positionListener = new PositioningManager.OnPositionChangedListener() {
        @Override
        public void onPositionUpdated(PositioningManager.LocationMethod locationMethod,
                                      GeoPosition geoPosition,
                                      boolean isMapMatched) {
            // Only the first valid location is needed to retry the connection
            if (geoPosition.isValid()) {
                // Removing itself first means later fixes do not retrigger. If the sync still
                // finds no valid location, tryConnection registers it again.
                PositioningManager.getInstance().removeListener(m_positionListener);
                syncDtiSession(false);
            }
        }

        @Override
        public void onPositionFixChanged(PositioningManager.LocationMethod method, PositioningManager.LocationStatus status) {
        }
    };


    /**
     * Entering or leaving the area flips isEnabled, so the resync connects or disconnects
     * accordingly.
     */
    private final ServiceAreaChecker.Listener m_serviceAreaListener = new ServiceAreaChecker.Listener() {
        @Override
        public void onInsideServiceAreaChanged(boolean isInsideServiceArea) {
            syncDtiSession(false);
        }
    };

    /**
     * Only configures and registers here; no connection is attempted and the area checker is not
     * started until onApplicationStarted.
     */
    private DtiSessionLifecycle(Context context, boolean forceSignInOnStart) {
        m_context = context;
        m_forceSignInOnStart = forceSignInOnStart;
        String[] dtiArea = m_context.getResources().getStringArray(R.array.dti_service_area);
        m_serviceAreaChecker = new ServiceAreaChecker(PositioningManager.getInstance(), Arrays.asList(dtiArea));

        // Runs before DTIClient.getSession() below, so the session listener is added after the SDK
        // is set up for the selected environment.
        setupDtiClient();

        DTIClient.getSession().addListener(m_sessionListener);
        HereAccountManager.setAccountSignInInterceptor(m_accountSignInInterceptor);

        HereAccountObservable.getInstance().addObserver(m_accountObserver);
        ApplicationLifecycleManager.getInstance().addListener(m_lifecycleListener);
        PowerManagementController.getInstance().addListener(m_powerManagementCallback);
        GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.addListener(m_dtiPreferenceListener);

        DtiPersistentValueGroup.getInstance().crowdNotificationsEnabled.addListener(m_dtiPreferenceListener);

        // Uses the application context held in m_context; reset unregisters the receiver with the
        // same context.
        m_context.registerReceiver(m_connectivityReceiver, ConnectivityChangedReceiver.INTENT_FILTER);

        m_serviceAreaChecker.addListener(m_serviceAreaListener);
    }

    /**
     * Setup DTI Automatic
     */
    public static void init(Context context, boolean forceLoginOnStart) {

        // A null context or a second init without an intervening reset throws. The stored context
        // is the application context, not the caller's.
        Preconditions.checkNotNull(context, "Context must not be NULL");
        Preconditions.checkState(s_dtiLifecycle == null, "DTI lifecycle already initialized");

        s_dtiLifecycle = new DtiSessionLifecycle(context.getApplicationContext(), forceLoginOnStart);
    }

    /**
     * The developer-option environment decides the backend: MOCK switches the SDK to its mock
     * session, and any other value initialises it with the configuration read for that
     * environment.
     */
    private void setupDtiClient() {
        DtiEnvironment environment = GeneralPersistentValueGroup.getInstance().DevOptionDtiEnvironment.get();
        if (environment == DtiEnvironment.MOCK) {
            DTIClient.useMockSession();
        } else {
            DTIClient.init(m_context, DtiUtils.readConfiguration(m_context, environment));
        }
    }

    /**
     * Returns null before init and after reset.
     */
    public static DtiSessionLifecycle getInstance() {
        return s_dtiLifecycle;
    }

    /**
     * @return The user info from the last connection or verification, if available.
     */
    public UserInfo getUserInfo() {
        return m_userInfo;
    }

    /**
     * Test if the whole DTI is enabled.
     * If it's enabled, it will check if the app is inside the service area.
     * If it's disabled, it is not necessary to check the service area, hence this function is
     * also useful to avoid unnecessary service area checks.
     */
    public boolean isEnabled() {
        return DtiPersistentValueGroup.getInstance().crowdNotificationsEnabled.get() && m_serviceAreaChecker.isInsideServiceArea();
    }

    /**
     * Throws NullPointerException if called before init.
     */
    static SimpleApplicationLifecycleListener getLifecycle() {
        return s_dtiLifecycle.m_lifecycleListener;
    }

    /**
     * Make a request to connect or disconnect from DTI depending on whether the network is available
     * and the DTI settings are enabled or disabled.
     */
    private void syncDtiSession(boolean forceLoginOnStart) {
        // Decision table: signed in, online allowed and network up means connect, or re-verify
        // when already connected, while enabled; if not enabled it disconnects. With online
        // allowed but no network, nothing changes. With online disallowed it disconnects. When
        // signed out, the login UI opens only if forced.
        if (HereAccountManager.isSignedIn()) {
            Session session = DTIClient.getSession();
            boolean allowOnlineConnection = GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();
            if (allowOnlineConnection && hasConnectivity()) {
                if (isEnabled()) { /* if Broker is on, sign in if we're not already signed in */
                    if (session.isConnected()) tryVerifyToken(session);
                    else tryConnection(session);
                } else if (session.isConnected()) {
                    tryDisconnection(session);
                }
            } else if (!allowOnlineConnection && DTIClient.getSession().isConnected()) {
                tryDisconnection(session);
            }
        } else if (forceLoginOnStart) {
            HereAccountManager.showLoginUI(m_context);
        }
    }

    private boolean hasConnectivity() {
        // Refreshes the manager's connectivity state before reading it, so the answer reflects the
        // current network rather than a stale value.
        NetworkManager.getInstance().updateConnectivity();
        return NetworkManager.getInstance().isConnected();
    }

    /**
     * Call DTI API to connect to the broker
     */
    private void tryConnection(Session session) {
        // Cleared even when the method then returns early for an in-flight connect or a missing
        // location.
        m_userInfo = null; // Make sure the last receiving userInfo is cleared
        if (m_connectResponse != null && !m_connectResponse.isDone()) {
            Log.w(LOG_TAG, "Already trying to connect");
            return;
        }

        final CoordinateBox initialArea = getArea();
        // With no valid fix yet, the method waits: the listener is registered weakly (the field
        // keeps it reachable), and the first valid fix re-runs syncDtiSession.
        if (initialArea == null) {
            PositioningManager.getInstance().addListener(new WeakReference<>(m_positionListener));
            return;
        } else {
            // A location is now available, so any earlier wait for a fix is cancelled.
            PositioningManager.getInstance().removeListener(m_positionListener);
        }
        m_connectResponse = session.connect(getAccountToken(), initialArea, new RequestCallback<SessionInfo>() {
            @Override
            public void onSuccess(SessionInfo sessionInfo) {
                Log.d(LOG_TAG, "onSuccess " + sessionInfo);
                m_userInfo = sessionInfo.getUserInfo();
                // The connect area is passed on so subscription updates start centred where the
                // session was opened.
                onConnected(initialArea);
            }

            @Override
            public void onFailure(boolean willRetry, RequestError error) {
                Log.e(LOG_TAG, "onFailure: ", error);
                // A failure without an error object is only logged.
                if (error != null) {
                    handleRequestError(error);
                }
            }
        });

    }

    private void tryVerifyToken(Session session) {
        if (m_verifyTokenResponse != null && !m_verifyTokenResponse.isDone()) {
            // Cancelling the older request leaves only the newest verification updating
            // m_userInfo. If a cancelled request reports REQUEST_CANCELLED, handleRequestError
            // ignores it.
            m_verifyTokenResponse.cancel(true);
        }
        m_verifyTokenResponse = session.verifyUser(getAccountToken(), new RequestCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                m_userInfo = userInfo;
                Log.d(LOG_TAG, "Verify Succeed " + userInfo);
            }

            @Override
            public void onFailure(boolean willRetry, RequestError error) {
                if (error != null) {
                    Log.e(LOG_TAG, "Verify onFailure: ", error.getCause());
                    handleRequestError(error);
                }
            }
        });
    }

    /**
     * Call DTI API to disconnect from the broker
     */
    private void tryDisconnection(Session session) {
        // Stops waiting for a location first, so a later fix does not re-run the sync after a
        // disconnect was requested.
        PositioningManager.getInstance().removeListener(m_positionListener);
        m_userInfo = null; // Make sure the last receiving userInfo is cleared
        if (m_disconnectResponse != null && !m_disconnectResponse.isDone()) {
            return;
        }

        // If the session is not connected, no request is sent and m_disconnectResponse keeps its
        // old value.
        if (session.isConnected()) {
            m_disconnectResponse = session.disconnect(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void v) {
                    Log.d(LOG_TAG, "Disconnected");
                }

                @Override
                public void onFailure(boolean willRetry, RequestError error) {
                    if (error != null) {
                        Log.e(LOG_TAG, "Disconnect Failure: ", error.getCause());
                    }
                }
            });
        }
    }

    /**
     * Verifies the given credentials with a blocking get() and no callback, so it blocks the
     * calling thread until DTI answers. NETWORK_ERROR maps to SERVER_UNREACHABLE, and the session
     * and registration errors map to INVALID_DTI_ACCOUNT. Any other RequestError, a cause that is
     * not a RequestError, or an interruption yields FAILED.
     */
    HereAccountManager.SignInResult verifySignIn(String accountId, String bearerToken) {
        AccessToken token = new AccessToken(accountId, bearerToken);
        Response<UserInfo> response = DTIClient.getSession().verifyUser(token, null);

        HereAccountManager.SignInResult result = HereAccountManager.SignInResult.FAILED;
        try {
            response.get();
            result = HereAccountManager.SignInResult.SUCCESS;
        } catch (ExecutionException dtiError) {
            Throwable cause = dtiError.getCause();
            if (cause instanceof RequestError) {
                switch (((RequestError) cause).getType()) {
                    case NETWORK_ERROR :
                        result = HereAccountManager.SignInResult.SERVER_UNREACHABLE;
                        break;
                    case INVALID_SESSION:
                    case ERROR_VERIFY_UNREGISTERED_TOKEN:
                    case ERROR_VERIFY_INCOMPLETE_REGISTRATION:
                        result = HereAccountManager.SignInResult.INVALID_DTI_ACCOUNT;
                        break;
                    case REQUEST_CANCELLED:
                    case ERROR_VERIFY_TOKEN_INVALID_OR_EXPIRED:
                    case MESSAGE_SERVER_ERROR:
                    case SERVER_BUSY:
                    default :
                        result = HereAccountManager.SignInResult.FAILED;
                        break;
                }
            }
        } catch (InterruptedException e) {
            result = HereAccountManager.SignInResult.FAILED;
        }
        return result;
    }

    /**
     * Routes errors by type: transient server and network errors are only logged, and account
     * errors log the user out (or show login) with a toast. An expired token triggers a refresh,
     * and a closed or unknown session resyncs, which reconnects if the conditions still allow.
     */
    private void handleRequestError(RequestError error) {
        switch (error.getType()) {
            case NETWORK_ERROR:
            case MESSAGE_SERVER_ERROR:
            case SERVER_BUSY:
                Log.e(LOG_TAG, "DTI ERROR " + error.getType(), error);
                break;
            case INVALID_SESSION:
            case ERROR_VERIFY_UNREGISTERED_TOKEN:
            case ERROR_VERIFY_INCOMPLETE_REGISTRATION:
            case UNAUTHORIZED:
                // When signed in, this logs out; when already signed out, it opens the login UI
                // instead.
                if (HereAccountManager.isSignedIn()) HereAccountManager.logout(m_context);
                else HereAccountManager.showLoginUI(m_context);
                showToast(R.string.dtimod_verification_error);
                break;
            case REQUEST_CANCELLED:
                break;
            case SESSION_MAX_CONNECTIONS:
                showToast(R.string.dtimod_max_connections);
                break;
            case ERROR_VERIFY_TOKEN_INVALID_OR_EXPIRED:
                onTokenExpire();
                break;
            case SESSION_CLOSED: // Connect again.
            case SESSION_NOT_FOUND:
                syncDtiSession(false);
                break;
            case UNKNOWN_ERROR:
            case SERVER_ERROR:
            case INVALID_PARAMS:
                // No break, so fatal types fall through and are also logged by the default branch.
                Log.wtf(LOG_TAG, "DTI Fatal error" + error.getType(), error);
            default:
                Log.e(LOG_TAG, error.getMessage());
                break;
        }
    }

    private void showToast(final int id) {
        // Posting to the main looper lets this be called from SDK callback threads, since the
        // Toast is shown on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(m_context, id, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Get an area close enough to the start location computed from the GPS values.
     */
    private CoordinateBox getArea() {
        // Returns null when the current position is not a valid location, which makes
        // tryConnection wait for a fix. Otherwise it returns a SUBSCRIPTION_AREA_METERS box around
        // the fix.
        GeoCoordinate currentLocation = PositioningManagerAdapter.getPosition(m_context);
        if (!GeoCoordinateUtils.isValidLocation(currentLocation)) {
            Log.w(LOG_TAG, "getArea: could not get the real location");
            return null;
        }
        Coordinate coordinate = new Coordinate(currentLocation.getLatitude(), currentLocation.getLongitude());
        return coordinate.boundingBox(DtiConstants.SUBSCRIPTION_AREA_METERS); // TODO tune these distances
    }

    private AccessToken getAccountToken() {
        return new AccessToken(HereAccountManager.getAccountId(),
                HereAccountManager.getBearerToken());
    }

    private void onConnected(CoordinateBox areaConnectionPosition) {
        // New helpers are built on each connect, with the account token captured at this moment.
        m_periodicVerification = new DtiPeriodicVerification(getAccountToken(), new DtiPeriodicVerification.Listener() {
            @Override
            public void onVerificationFailed(RequestError requestError) {
                handleRequestError(requestError);
            }
        });
        m_periodicVerification.start();

        m_subscriptionAreaUpdates = new DtiSubscriptionAreaUpdates(DtiUtils.getCenter(areaConnectionPosition));
        m_subscriptionAreaUpdates.start();
    }

    /**
     * Both null checks make repeated calls, or a call with no active connection, a no-op.
     */
    private void onDisconnect() {
        if (m_periodicVerification != null) {
            m_periodicVerification.stop();
            m_periodicVerification = null;
        }
        if (m_subscriptionAreaUpdates != null) {
            m_subscriptionAreaUpdates.stop();
            m_subscriptionAreaUpdates = null;
        }
    }

    /**
     * Refresh token or send the user to log in again.
     */
    private void onTokenExpire() {
        // Asks for a token refresh. Only a NOT_REFRESHED result while still signed in logs the
        // user out; any other result takes no further action here.
        ApplicationLifecycleManager application = ApplicationLifecycleManager.getInstance();
        application.refreshToken(new HereAccountManager.HereAccountResultListener<HereAccountManager.RefreshTokenResult>() {
            @Override
            public void onResult(HereAccountManager.RefreshTokenResult result) {
                if (result == HereAccountManager.RefreshTokenResult.NOT_REFRESHED
                        && HereAccountManager.isSignedIn()) {
                    HereAccountManager.logout(m_context);
                }
            }
        });
    }

    /**
     * Removes the listeners and receiver registered by the constructor, stops the checker and
     * helpers, and clears the singleton so init can run again. It throws NullPointerException if
     * init was never called.
     */
    static void reset() {
        HereAccountObservable.getInstance().deleteObserver(s_dtiLifecycle.m_accountObserver);
        ApplicationLifecycleManager.getInstance().removeListener(s_dtiLifecycle.m_lifecycleListener);
        PowerManagementController.getInstance().removeListener(s_dtiLifecycle.m_powerManagementCallback);
        DTIClient.getSession().removeListener(s_dtiLifecycle.m_sessionListener);
        s_dtiLifecycle.m_serviceAreaChecker.stop();
        s_dtiLifecycle.onDisconnect();
        PositioningManager.getInstance().removeListener(s_dtiLifecycle.m_positionListener);
        GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.removeListener(s_dtiLifecycle.m_dtiPreferenceListener);
        DtiPersistentValueGroup.getInstance().crowdNotificationsEnabled.removeListener(s_dtiLifecycle.m_dtiPreferenceListener);
        s_dtiLifecycle.m_context.unregisterReceiver(s_dtiLifecycle.m_connectivityReceiver);
        s_dtiLifecycle = null;
    }

}
