package com.here.app.companion.gear;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.here.components.sap.SapService;

import mobile.shared.app.wearable.AppVersionProvider;
import mobile.shared.app.wearable.handlers.GetPlacesHandler;
import mobile.shared.app.wearable.handlers.GetRoutesHandler;
import mobile.shared.app.wearable.handlers.GuidanceStateHandler;
import com.here.components.sap.GuidanceStateProvider;
import com.here.components.sap.AnalyticsPeerConnectionListener;
import mobile.shared.components.companion.AppStateMessage;
import mobile.shared.components.companion.GetCurrentPositionHandler;
import mobile.shared.components.companion.GetPtStationDeparturesHandler;
import mobile.shared.components.companion.GetRecentsHandler;
import mobile.shared.components.companion.GetRequestIdsPersister;
import mobile.shared.components.companion.GetRoutesRequestIdsPersister;
import mobile.shared.components.companion.GetSearchSuggestionsHandler;
import mobile.shared.components.companion.GuidanceConfiguration;
import mobile.shared.components.companion.IntentHandler;
import mobile.shared.components.companion.MessageHandler;
import mobile.shared.components.companion.MessageSender;
import mobile.shared.components.companion.NavigationExtraInfo;
import com.here.components.notifications.NavigationNotificationProxy;
import mobile.shared.components.companion.VersionHandler;
import mobile.shared.components.core.ApplicationInitializer;
import mobile.shared.components.core.CrashReporter;
import mobile.shared.components.core.ServiceLocator;
import mobile.shared.components.notifications.BaseNavigationNotification;
import mobile.shared.components.notifications.GuidanceNotification;
import mobile.shared.components.notifications.NavigationNotification;
import mobile.shared.components.notifications.NavigationNotificationManager;
import mobile.shared.components.routing.RoutingProviders;
import mobile.shared.components.search.SearchSuggestionController;
import mobile.shared.components.transit.StationDeparturesProvider;
import com.here.guidance.managers.GuidanceLifecycleManager;
import mobile.shared.framework.proxies.ExtraInfoProxy;
import mobile.shared.framework.proxies.InfoProxy;
import mobile.shared.helpers.utils.SettingsUtils;
import mobile.shared.services.NotificationServices;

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
     * Incoming messages are dispatched by the string keys put into handlers below.
     */
    @NonNull
    public final MessageHandler m_messageHandler = new MessageHandler(this);

    /**
     * Reached only once ApplicationInitializer reports initialized, either directly or from the
     * state listener.
     */
    private void initializeGuidanceStateHandling() {
        final GuidanceStateProvider stateProvider = new GuidanceStateProvider(this,
            GuidanceLifecycleManager.instance,
            GuidanceConfiguration.INSTANCE,
            ApplicationInitializer.getInstance(),
            SettingsUtils.getSettings(this)
        );

        m_messageHandler.handlers.put("GuidanceState",
            new GuidanceStateHandler(
                this,
                stateProvider,
                m_messageHandler.connection,
                m_analyticsPeerConnectionListener
            )
        );

        // The proxy is built now and rebuilt on every notification manager callback.
        addNavigationNotificationProxy(stateProvider);

        NavigationNotificationManager notificationManager =
            NotificationServices.getNotificationManager();
        NavigationNotificationManager.Listener listener = () ->
            addNavigationNotificationProxy(stateProvider);
        notificationManager.listeners.add(listener);
    }

    private void addNavigationNotificationProxy(@NonNull GuidanceStateProvider stateProvider) {
        // Cleaning up old notification, if present,
        // so that we don't end up with more than one listener
        // inside NavigationNotificationManager.
        NavigationNotification notification = NotificationServices.getNotificationManager().get(
            GuidanceNotification.class);
        // stop() runs only when the old notification was actually removed from the manager's list.
        if (notification != null && NotificationServices.getNotificationManager().notifications.remove(
            notification)) {
            notification.stop();
        }

        NavigationNotificationProxy proxy = new NavigationNotificationProxy(
            this,
            stateProvider,
            m_messageHandler.connection
        );

        BaseNavigationNotification manager = new GuidanceNotification(
            proxy);

        final InfoProxy<NavigationExtraInfo> extraInfoProxy =
            new ExtraInfoProxy(this);

        // The extra info proxy is stored under its own key, replacing any earlier proxy with the
        // same key.
        manager.extraInfoProxies.put(extraInfoProxy.getKey(), extraInfoProxy);
        NotificationServices.getNotificationManager().add(manager);
    }

    public HereNavigatorServiceProfileV1() {
        super(HereNavigatorServiceProfileV1.class.getName(), CHANNEL_ID);

        // Registered in the constructor so peer connections are seen before onCreate registers any
        // handlers.
        addPeerConnectionListener(m_analyticsPeerConnectionListener);
    }

    @Override
    public void initMessageHandler() {
        // Only the handler is installed here; its handlers are filled in from onCreate.
        setServiceProfileMessageHandler(m_messageHandler);
    }

    @Override
    public boolean isFeatureSupported() {
        return super.isFeatureSupported();
    }

    @SuppressWarnings("Convert2Lambda")
    public void initializeOperations() {
        // When the feature is unsupported, no handlers or listeners are registered at all.
        if (!isFeatureSupported()) {
            return;
        }

        // register message handlers
        m_messageHandler.handlers.put("GetCurrentPosition",
            new GetCurrentPositionHandler(this));

        // create classes to hold the request Ids of incoming requests
        GetRequestIdsPersister getPlacesRequestPersister = new GetRequestIdsPersister();
        GetRequestIdsPersister getRecentsRequestPersister = new GetRequestIdsPersister();
        GetRoutesRequestIdsPersister getRoutesRequestPersister = new GetRoutesRequestIdsPersister();
        // The places and recents persisters are shared with the routes persister, each kept at
        // most once in its list.
        if (!getRoutesRequestPersister.persisters.contains(getPlacesRequestPersister)) {
            getRoutesRequestPersister.persisters.add(getPlacesRequestPersister);
        }
        if (!getRoutesRequestPersister.persisters.contains(getRecentsRequestPersister)) {
            getRoutesRequestPersister.persisters.add(getRecentsRequestPersister);
        }

        // The lookup may return null when no search suggestion controller is registered.
        SearchSuggestionController getChargingStationDetailsController =
            ServiceLocator.getService(SearchSuggestionController.SERVICE_KEY);

        // don't add search suggestion handler, if search suggestions aren't available
        if (getChargingStationDetailsController != null) {
            m_messageHandler.handlers.put("GetSearchSuggestions",
                    new GetSearchSuggestionsHandler(
                            getChargingStationDetailsController));
        }

        m_messageHandler.handlers.put("GetPlaces",
                new GetPlacesHandler(this, getPlacesRequestPersister,
                        m_analyticsPeerConnectionListener));

        m_messageHandler.handlers.put("GetRecents",
            new GetRecentsHandler(this, getRecentsRequestPersister));

        // Initialize routing providers
        RoutingProviders routingProviders = RoutingProviders.create(this);
        m_messageHandler.handlers.put("GetRoutes",
                new GetRoutesHandler(this, getRoutesRequestPersister, routingProviders,
                        m_analyticsPeerConnectionListener));

        m_messageHandler.handlers.put("Intent",
            new IntentHandler(this));

        m_messageHandler.handlers.put("Version",
            new VersionHandler(this, new AppVersionProvider()));

        m_messageHandler.handlers.put("GetPtStationDepartures",
            new GetPtStationDeparturesHandler(this, new StationDeparturesProvider()));

        // Guidance state handling needs an initialized app; otherwise it waits for the INITIALIZED
        // state.
        if (ApplicationInitializer.getInstance().isInitialized()) {
            initializeGuidanceStateHandling();
        } else {
            ApplicationInitializer.getInstance()
                .addListener(new ApplicationInitializer.Listener() {
                    @Override
                    public void onStateChanged(ApplicationInitializer.State state) {
                        if (ApplicationInitializer.State.INITIALIZED.equals(state)) {
                            // The listener removes itself so guidance handling is initialized only
                            // once.
                            ApplicationInitializer.getInstance()
                                .removeListener(this);

                            initializeGuidanceStateHandling();
                        }
                    }
                });
        }

        // Only background and foreground changes matter: the Gear peer gets APP_DEINIT or
        // APP_INIT; the other callbacks do nothing.
        CrashReporter.getInstance().addListener(new CrashReporter.Listener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onForegroundChanged(boolean fromBackground) {
            }

            @Override
            public void onAppBackground(@NonNull Context context) {
                sendAppDeInitToGear();
            }

            @Override
            public void onAppForeground(@NonNull Context context) {
                sendAppInitToGear();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private void sendAppInitToGear() {
        // A new sender wraps the handler's connection for each message.
        MessageSender messageSender = new MessageSender(m_messageHandler.connection);
        messageSender.send(new AppStateMessage(AppStateMessage.AppState.APP_INIT.value));
    }

    private void sendAppDeInitToGear() {
        MessageSender messageSender = new MessageSender(m_messageHandler.connection);
        messageSender.send(new AppStateMessage(AppStateMessage.AppState.APP_DEINIT.value));
    }

    // region OVERRIDE: SapService
    @Override
    public void onCreate() {
        super.onCreate();
        // Handlers are registered only after the base service has been created.
        initializeOperations();
    }
    // endregion
}
