/*
 * Holds the DTI client and the objects built around it as a process-wide singleton, and decides
 * when the client should be connected. initialize wires the location provider, client, map, user
 * provider, coordinator, voice, analytics and gesture detector together once. getInstance fails
 * until initialize has run, and reset tears everything down. Lifecycle, power, preference and FTU
 * changes all lead to updateConnection. Connection state changes drive authentication: a pending
 * token is supplied or the login UI is shown, and an invalid token triggers a refresh.
 */
package com.here.dti;

import android.content.Context;
import android.util.Log;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.PositioningManager;
import com.here.automotive.dticlient.R;
import com.here.components.account.HereAccountManager;
import com.here.components.apptimize.HereApptimize;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.PowerManagementController;
import com.here.components.core.SimpleApplicationLifecycleListener;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.components.utils.GeoCoordinateUtils;
import com.here.utils.Preconditions;
import com.here.iot.dtisdk2.Configuration;
import com.here.iot.dtisdk2.ConnectionException;
import com.here.iot.dtisdk2.DtiArea;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.UserInfo;
import com.here.iot.dtisdk2.toolbox.filter.MessageFilterProvider;
import com.here.mapcanvas.HereMap;

import java.util.ArrayList;
import java.util.List;

public class DtiManager {
    private static final String TAG = "DtiManager";

    /**
     * Set only by initialize and cleared only by reset; every static method that reads or writes
     * it is synchronized.
     */
    private static DtiManager s_instance;
    private final DtiClient m_client;
    private final DtiMap m_dtiMap;
    private final DtiUserProvider m_userProvider;
    private final DtiMessageCoordinator m_coordinator;
    private final DtiVoiceProvider m_voiceProvider;
    private final DtiMapObjectProvider m_objectProvider;
    private final DtiAnalytics m_analytics;
    private final ApplicationLifecycleManager m_applicationLifecycleManager;
    private final PowerManagementController m_powerManagement;
    private final BooleanPersistentValue m_dtiEnabledPreference;
    private ProximityGestureDetector m_proximityGestureDetector;

    /**
     * Starts false, so the client is never connected until setFtuCompleted(true), although it can
     * still be disconnected.
     */
    private boolean m_ftuCompleted;

    /**
     * Start, stop and foreground changes all re-evaluate the connection instead of acting
     * directly, so updateConnection alone decides the outcome.
     */
    private final SimpleApplicationLifecycleListener m_lifecycleListener = new SimpleApplicationLifecycleListener() {
        @Override
        public void onApplicationStarted(Context context) {
            updateConnection();
        }

        @Override
        public void onApplicationStopped(Context context) {
            updateConnection();
        }

        @Override
        public void onForegroundChanged(boolean isInForeground) {
            updateConnection();
        }
    };

    private final PowerManagementController.Listener m_powerManagementListener = () -> updateConnection();

    private final PersistentValueChangeListener<Boolean> m_dtiPreferenceListener = isEnabled -> updateConnection();

    private final DtiClient.ConnectionListener m_connectionListener = new DtiClient.ConnectionListener() {
        @Override
        public void onConnectionStateChanged() {
            handleConnectionState();
        }

        @Override
        public void onConnectionError(ConnectionException e, boolean isFatal) {
            Log.e(TAG, "onConnectionError: " + e.getMessage(), e);
        }

        @Override
        public void onSubscriptionAreaChanged() {

        }
    };

    private final DtiUserProvider.Listener m_userProviderListener = new DtiUserProvider.Listener() {
        @Override
        public void onUserAccountChanged() {
            // On an account change the client gets the provider's current token immediately,
            // without waiting for a connection state change.
            m_client.setAuthenticationToken(m_userProvider.getAuthenticationToken());
        }
    };

    DtiManager(DtiClient client, DtiMap map, DtiUserProvider userProvider,
            DtiMessageCoordinator dtiMessageCoordinator, DtiVoiceProvider voiceProvider,
            DtiMapObjectProvider objectProvider, DtiAnalytics analytics,
            ApplicationLifecycleManager applicationLifecycleManager,
            PowerManagementController powerManagement, BooleanPersistentValue dtiEnabledPreference, ProximityGestureDetector proximityGestureDetector) {
        m_client = client;
        m_dtiMap = map;
        m_userProvider = userProvider;
        m_coordinator = dtiMessageCoordinator;
        m_voiceProvider = voiceProvider;
        m_objectProvider = objectProvider;
        m_analytics = analytics;
        m_applicationLifecycleManager = applicationLifecycleManager;
        m_powerManagement = powerManagement;
        m_dtiEnabledPreference = dtiEnabledPreference;
        m_proximityGestureDetector = proximityGestureDetector;

        // Route account sign-in through the DTI user provider.
        HereAccountManager.setAccountSignInInterceptor(m_userProvider);

        // The manager reacts to events as soon as it is constructed. reset removes each of these
        // registrations again.
        m_client.addConnectionListener(m_connectionListener);
        m_applicationLifecycleManager.addListener(m_lifecycleListener);
        m_powerManagement.addListener(m_powerManagementListener);
        m_dtiEnabledPreference.addListener(m_dtiPreferenceListener);
        m_userProvider.setListener(m_userProviderListener);
    }

    /**
     * Fails while initialize has not run or after reset; callers unsure of the state can call
     * isInitialized first.
     */
    public static synchronized DtiManager getInstance() {
        return Preconditions.checkNotNull(s_instance, "DtiManager has not initialized");
    }

    public static synchronized boolean isInitialized() {
        return s_instance != null;
    }

    public static synchronized void initialize(Context context, HereMap hereMap) {
        // A second initialize without an intervening reset fails here, so at most one manager and
        // client exist at a time.
        Preconditions.checkState(s_instance == null);

        final ApplicationLifecycleManager applicationLifecycleManger = ApplicationLifecycleManager.getInstance();
        final PowerManagementController powerManagementController = PowerManagementController.getInstance();
        final GeneralPersistentValueGroup generalGroup = GeneralPersistentValueGroup.getInstance();

        // The environment comes from a developer option and the area from resources. A null area
        // from getServiceArea is passed on as it is.
        final Configuration configuration = DtiUtils.readConfiguration(context, generalGroup.DevOptionDtiEnvironment.get(), getServiceArea(context));

        // The same location provider feeds both the client and the message coordinator.
        final DtiLocationProvider locationProvider = new DtiLocationProvider(PositioningManager.getInstance());
        final DtiClient client = DtiClient.builder()
                .setContext(context)
                .setConfiguration(configuration)
                .setLocationProvider(locationProvider)
                .setNetworkProvider(new DtiNetworkProvider(context))
                .setMessageConverter(DtiUtils.getMessageConverter(configuration.layerName()))
                .build();

        final DtiMapObjectProvider objectProvider = new DtiMapObjectProvider(context);
        final DtiMapImpl dtiMap = new DtiMapImpl(client, hereMap, objectProvider);
        final DtiUserProvider userProvider = new DtiUserProvider(context, client);
        final MessageFilterProvider messageFilterProvider = MessageFilterProvider.create(client);
        final DtiMessageCoordinator messageCoordinator = new DtiMessageCoordinator(client, dtiMap, messageFilterProvider, locationProvider);
        final DtiVoiceProvider voiceProvider = new DtiVoiceProvider(context, client, messageCoordinator);
        final DtiAnalytics analytics = new DtiAnalytics(context, client, objectProvider);
        final BooleanPersistentValue dtiEnabledPreference = DtiPersistentValueGroup.getInstance().crowdNotificationsEnabled;
        final ProximityGestureDetector proximityGestureDetector = new ProximityGestureDetector(context);

        s_instance = new DtiManager(client, dtiMap, userProvider, messageCoordinator, voiceProvider,
                objectProvider,analytics, applicationLifecycleManger, powerManagementController, dtiEnabledPreference, proximityGestureDetector);
    }

    /**
     * Re-evaluates at once, so completing the FTU while the app is started and in the foreground
     * connects right away.
     */
    public void setFtuCompleted(boolean isCompleted) {
        m_ftuCompleted = isCompleted;
        updateConnection();
    }

    public DtiClient getClient() {
        return m_client;
    }

    public DtiMap getDtiMap() {
        return m_dtiMap;
    }

    public UserInfo getUserInfo() {
        return m_client.getUserInfo();
    }

    public DtiMessageCoordinator getCoordinator() {
        return m_coordinator;
    }

    public DtiMapObjectProvider getObjectProvider() {
        return m_objectProvider;
    }

    public DtiAnalytics getAnalytics() {
        return m_analytics;
    }

    public ProximityGestureDetector getProximityGestureDetector() {
        return m_proximityGestureDetector;
    }

    /**
     * canConnect gates disconnecting and shouldConnect gates connecting. Example: the app is
     * started, the preference is on and GPS is active, but the app is in the background.
     * canConnect is true and shouldConnect is false, so neither call is made and an existing
     * connection stays up. Turning GPS off makes canConnect false, and the client is disconnected.
     */
    private void updateConnection() {
        if (!canConnect()) {
            m_client.disconnect();
        } else if (shouldConnect()) {
            m_client.connect();
        }
    }

    /**
     * A client that is connecting or connected is left alone. DISCONNECTING counts as
     * disconnected, so connect may be called while a disconnect is still in progress.
     */
    private boolean shouldConnect() {
        DtiClient.ConnectionState state = m_client.getState();
        boolean isDisconnected = state == DtiClient.ConnectionState.DISCONNECTED
                || state == DtiClient.ConnectionState.DISCONNECTING;
        return m_ftuCompleted && m_applicationLifecycleManager.isInForeground() && isDisconnected;
    }

    /**
     * All three conditions are required; losing any one of them forces a disconnect on the next
     * update.
     */
    private boolean canConnect() {
        return m_applicationLifecycleManager.isStarted()
                && m_dtiEnabledPreference.get()
                && m_powerManagement.isGpsActive();
    }

    /**
     * Only the two token states lead to action here; CONNECTION_ERROR and every other state are
     * ignored.
     */
    private void handleConnectionState() {
        DtiClient.ConnectionState state = m_client.getState();
        switch (state) {
            // A signed-in user's token is handed to the client directly; otherwise the login UI is
            // shown instead.
            case PENDING_AUTHENTICATION_TOKEN:
                if (m_userProvider.isSignedIn()) {
                    m_client.setAuthenticationToken(m_userProvider.getAuthenticationToken());
                } else {
                    m_userProvider.showLoginUi();
                }
                break;
            case INVALID_AUTHENTICATION_TOKEN:
                m_userProvider.refreshToken();
                break;
            case CONNECTION_ERROR:
                break;
            default:
                break;
        }
    }

    /**
     * Returns null when fewer than two corners are configured or the testing feature flag disables
     * the area. Each entry must parse as a coordinate; one bad entry throws
     * IllegalArgumentException and aborts initialize.
     */
    private static DtiArea getServiceArea(Context context) {
        String[] boundingBoxLocations = context.getResources().getStringArray(R.array.dti_service_area);
        boolean isEnabled = !HereApptimize.isFeatureFlagEnabled("DtiServiceAreaDisabledForTesting");
        if (boundingBoxLocations.length < 2 || !isEnabled) {
            return null;
        }

        List<DtiLocation> cornerLocations = new ArrayList<>();
        for (String location : boundingBoxLocations) {
            GeoCoordinate coordinate = GeoCoordinateUtils.parseLocation(location);
            if (coordinate != null) {
                cornerLocations.add(DtiUtils.toDtiLocation(coordinate));
            } else {
                throw new IllegalArgumentException("Invalid Service area");
            }
        }
        return DtiArea.createBoundingBox(cornerLocations);
    }

    /**
     * Does nothing when not initialized. Otherwise it undoes every registration the constructor
     * made, clears the sign-in interceptor, disconnects the client and resets analytics. Only then
     * is the singleton cleared, which lets initialize run again.
     */
    public static synchronized void reset() {
        DtiManager manager = s_instance;
        if (manager != null) {
            HereAccountManager.setAccountSignInInterceptor(null);

            s_instance.m_client.removeConnectionListener(s_instance.m_connectionListener);
            s_instance.m_applicationLifecycleManager.removeListener(s_instance.m_lifecycleListener);
            s_instance.m_powerManagement.removeListener(s_instance.m_powerManagementListener);
            s_instance.m_dtiEnabledPreference.removeListener(s_instance.m_dtiPreferenceListener);
            s_instance.m_userProvider.setListener(null);
            s_instance.m_client.disconnect();
            s_instance.m_analytics.reset();

            s_instance = null;
        }
    }
}
