package com.here.app.companion.gear;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.app.companion.HereTosAcceptanceStatusProvider;
import com.here.components.core.AppInitManager;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.DataStoreProvider;
import com.here.components.core.SimpleApplicationLifecycleListener;
import com.here.components.navigation.NavigationLicenseResolver;
import com.here.components.notifications.NavigationNotificationProxy;
import com.here.components.notifications.NotificationProxy;
import com.here.components.sap.AnalyticsPeerConnectionListener;
import com.here.components.sap.GearRouteStorage;
import com.here.components.sap.GearSServiceProfileJsonMessageHandler;
import com.here.components.sap.GetCurrentPositionOperation;
import com.here.components.sap.GetPtStationDeparturesOperation;
import com.here.components.sap.GetRecentsOperation;
import com.here.components.sap.GetSearchSuggestionsOperation;
import com.here.components.sap.IntentOperation;
import com.here.components.sap.ManeuverOperation;
import com.here.components.sap.PlaceDataCacheResolver;
import com.here.components.sap.PlaceDataMemoryCache;
import com.here.components.sap.SapService;
import com.here.components.sap.ServiceCommand;
import com.here.components.sap.ServiceProfileJsonMessageHandler;
import com.here.components.sap.VersionOperation;
import com.here.components.search.SearchDataStore;
import com.here.components.transit.TransitDataProvider;
import com.here.experience.HereNotificationDispatcher;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.mapcanvas.traffic.TrafficLayerManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation for guiding related commands.
 * <p>
 * This service profile registers message handlers required to implement
 * guiding use cases.
 */
public class HereNavigatorServiceProfileV1 extends SapService {
    /**
     * A unique Id for the navigator socket.
     */
    public static final int CHANNEL_ID = 51491;

    /**
     * One instance serves the peer connection callbacks and the GetPlaces, GetRoutes and
     * GuidanceState handlers.
     */
    @NonNull
    public final AnalyticsPeerConnectionListener m_analyticsPeerConnectionListener =
        new AnalyticsPeerConnectionListener();

    /**
     * Incoming messages are dispatched by the operation names added below. The same handler
     * serves every connection, so the operations added in onCreate stay. Created in onCreate: its
     * position operation needs the service's system services, which a service has only then.
     */
    public ServiceProfileJsonMessageHandler m_jsonMessageHandler;

    /**
     * Name of the message that tells the Gear peer whether the app is in the foreground.
     */
    public static final String APP_STATE_COMMAND = "AppState";
    public static final String APP_STATE_KEY = "state";
    public static final String APP_INIT = "APP_INIT";
    public static final String APP_DEINIT = "APP_DEINIT";

    private SimpleApplicationLifecycleListener m_applicationLifecycleListener;

    /**
     * Reached only once the app's init graph has finished: the accessor waits for
     * AppInitManager before it hands out its state provider.
     */
    private void initializeGuidanceStateHandling(@NonNull ServiceProfileJsonMessageHandler messageHandler) {
        final HereGuidanceStateAccessor stateAccessor = new HereGuidanceStateAccessor(this,
            GuidanceLifecycleManager.INSTANCE,
            GearRouteStorage.INSTANCE,
            AppInitManager.getInstance(),
            TrafficLayerManager.getInstance(this)
        );

        messageHandler.addOperation("GuidanceState",
            new HereGuidanceStateOperation(
                this,
                stateAccessor,
                messageHandler.m_submitWhenOperationCompleted,
                m_analyticsPeerConnectionListener
            )
        );

        addNavigationNotificationProxy(stateAccessor, messageHandler);
    }

    private void addNavigationNotificationProxy(@NonNull HereGuidanceStateAccessor stateAccessor,
            @NonNull ServiceProfileJsonMessageHandler messageHandler) {
        // Cleaning up old proxy, if present,
        // so that we don't end up with more than one listener
        // inside the notification dispatcher.
        HereNotificationDispatcher dispatcher = HereNotificationDispatcher.getInstance();
        NotificationProxy<?> oldProxy = dispatcher.getProxy(NavigationNotificationProxy.class);
        if (oldProxy != null) {
            dispatcher.unregisterProxy(oldProxy);
        }

        dispatcher.registerProxy(new NavigationNotificationProxy(
            new ManeuverOperation(this, stateAccessor, messageHandler.m_submitWhenOperationCompleted)));
    }

    public HereNavigatorServiceProfileV1() {
        super(HereNavigatorServiceProfileV1.class.getName(), CHANNEL_ID);

        // Registered in the constructor so peer connections are seen before onCreate registers any
        // handlers.
        addPeerConnectionListener(m_analyticsPeerConnectionListener);
    }

    @Override
    public void initMessageHandler() {
        // Only the handler is installed here; its operations are added from onCreate.
        setServiceProfileMessageHandler(m_jsonMessageHandler);
    }

    @Override
    public boolean isFeatureSupported() {
        return super.isFeatureSupported();
    }

    public void initializeOperations() {
        // When the feature is unsupported, no operations or listeners are registered at all.
        if (!isFeatureSupported()) {
            return;
        }
        final ServiceProfileJsonMessageHandler messageHandler = m_jsonMessageHandler;

        // register operations
        messageHandler.addOperation("GetCurrentPosition",
            new GetCurrentPositionOperation(this));

        // create caches to hold the places and recents sent to the peer
        PlaceDataMemoryCache placesCache = new PlaceDataMemoryCache();
        PlaceDataMemoryCache recentsCache = new PlaceDataMemoryCache();
        PlaceDataCacheResolver routesPlaceResolver = new PlaceDataCacheResolver();
        // GetRoutes resolves its waypoints from the places and recents sent before.
        routesPlaceResolver.add(placesCache);
        routesPlaceResolver.add(recentsCache);

        // The lookup may return null when no search data store is registered.
        SearchDataStore searchDataStore = DataStoreProvider.getStore(SearchDataStore.STORE);

        // don't add search suggestion operation, if search suggestions aren't available
        if (searchDataStore != null) {
            messageHandler.addOperation("GetSearchSuggestions",
                    new GetSearchSuggestionsOperation(searchDataStore));
        }

        messageHandler.addOperation("GetPlaces",
                new HereGetPlacesOperation(this, placesCache,
                        m_analyticsPeerConnectionListener));

        messageHandler.addOperation("GetRecents",
            new GetRecentsOperation(this, recentsCache));

        messageHandler.addOperation("GetRoutes",
                new HereGetRoutesOperation(this, routesPlaceResolver,
                        NavigationLicenseResolver.getInstance(this),
                        m_analyticsPeerConnectionListener));

        messageHandler.addOperation("Intent",
            new IntentOperation(this));

        messageHandler.addOperation("Version",
            new VersionOperation(this, new HereTosAcceptanceStatusProvider()));

        messageHandler.addOperation("GetPtStationDepartures",
            new GetPtStationDeparturesOperation(this, new TransitDataProvider()));

        initializeGuidanceStateHandling(messageHandler);

        // Only background and foreground changes matter: the Gear peer gets APP_DEINIT or
        // APP_INIT; the other callbacks do nothing.
        m_applicationLifecycleListener = new SimpleApplicationLifecycleListener() {
            @Override
            public void onApplicationStarted(@NonNull Context context) {
                sendAppStateToGear(APP_INIT);
            }

            @Override
            public void onApplicationStopped(@NonNull Context context) {
                sendAppStateToGear(APP_DEINIT);
            }
        };
        ApplicationLifecycleManager.getInstance().addListener(m_applicationLifecycleListener);
    }

    private void sendAppStateToGear(@NonNull String state) {
        try {
            JSONObject message = new JSONObject();
            message.put(ServiceCommand.COMMAND_NAME_KEY, APP_STATE_COMMAND);
            message.put(ServiceCommand.COMMAND_PARAMETERS_KEY,
                new JSONObject().put(APP_STATE_KEY, state));
            sendMessage(message, null);
        } catch (JSONException e) {
            // a constant message always serializes
        }
    }

    // region OVERRIDE: SapService
    @Override
    public void onCreate() {
        super.onCreate();
        m_jsonMessageHandler = new GearSServiceProfileJsonMessageHandler(this);
        // Operations are registered only after the base service has been created.
        initializeOperations();
    }

    @Override
    public void onDestroy() {
        if (m_applicationLifecycleListener != null) {
            ApplicationLifecycleManager.getInstance().removeListener(m_applicationLifecycleListener);
            m_applicationLifecycleListener = null;
        }
        super.onDestroy();
    }
    // endregion
}
