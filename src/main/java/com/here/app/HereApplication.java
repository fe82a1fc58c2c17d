package com.here.app;

import android.app.Application;

import androidx.annotation.Nullable;

import com.here.app.modules.ModulesConfiguration;
import com.here.app.states.guidance.HereEditRouteState;
import com.here.app.voice.VoiceSkinSelectionActivity;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsSessionHandler;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.backends.Servers;
import com.here.components.core.AppInitManager;
import com.here.components.core.DataStoreProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.HereIntent;
import com.here.components.core.InitGraph;
import com.here.components.mapdata.MapDataCatalog;
import com.here.components.network.NetworkManager;
import com.here.components.search.SearchAnalyticsDataStore;
import com.here.components.search.SearchDataStore;
import com.here.components.utils.ApplicationContextProvider;
import com.here.guidance.drive.guidance.EditRouteIntent;
import com.here.mapcanvas.HereMap;
import com.here.mobility.sdk.core.MobilitySdk;
import com.here.routeplanner.planner.incar.InCarSetDestinationActivity;

/**
 * The application: notes its start time and hands the app's init tasks to the
 * {@link AppInitManager}, which runs them once the map engine starts.
 */
public class HereApplication extends Application {

    /**
     * The map, once the engine and the map components are up; null if the engine failed.
     */
    public static final InitGraph.DependencyKey<HereMap> INIT_HERE_MAP_FUTURE =
            new InitGraph.DependencyKey<>();

    /**
     * How the installation of the bundled assets ended.
     */
    public static final InitGraph.DependencyKey<InstallAssetsTask.Error> INSTALL_ASSETS_FUTURE =
            new InitGraph.DependencyKey<>();

    /**
     * When the process started, in milliseconds.
     */
    public static long START_TIME;

    @Nullable
    public static HereApplication instance;

    @Nullable
    private OfflineIndicatorBehavior m_offlineIndicatorBehavior;

    private final MapDataCatalog.CountrySet m_countrySet = new MapDataCatalog.CountrySet();

    @Override
    public void onCreate() {
        START_TIME = System.currentTimeMillis();
        super.onCreate();
        instance = this;
        ApplicationContextProvider.initApplicationContext(this);
        // The modules read their configuration from here on.
        ModulesConfiguration.init();
        NetworkManager.init(this);
        // The mobility components' requests go through the Mobility SDK, as the app's id.
        MobilitySdk.init(this, Servers.getMobilitySdkEnvironment().getAppId());
        ApplicationLifecycleManager.instantiateFor(this);
        // Events are kept until the user approves analytics and lets the app go online.
        Analytics.init(this, GeneralPersistentValueGroup::hasAnalyticsAndOnlineModeApproved);
        AnalyticsSessionHandler.init(this, Analytics.getInstance());
        // The home shortcut opens the external intent activity, which declares its action.
        HereIntent.register("com.here.intent.action.HOME_SHORTCUT", ExternalIntentActivity.class, null);
        // Search serves the screens from the first one on, that of an external link too.
        DataStoreProvider.registerStore(SearchDataStore.STORE,
                new SearchDataStore(this, new SearchAnalyticsDataStore(this)));
        // Guidance's no-voice dialog opens the voice choice through its action.
        HereIntent.register("com.here.intent.action.VOICE_SKIN_SETTINGS", VoiceSkinSelectionActivity.class, null);
        // Guidance's Edit route opens the route preview that hands the chosen route back.
        HereIntent.register(EditRouteIntent.ACTION_EDIT_ROUTE, HereRouteCalculationActivity.class, HereEditRouteState.class);
        // Drive assistance's recent destinations and its top bar's search open the in-car destination
        // choice through their actions.
        HereIntent.register("com.here.intent.action.DRIVE_SELECT_LAST_DESTINATION",
                InCarSetDestinationActivity.class, null);
        HereIntent.register("com.here.intent.action.DRIVE_SEARCH", InCarSetDestinationActivity.class, null);
        // Each task reads the results of the tasks before it.
        AppInitManager.getInstance().setInitAppGraph(InitGraph.sequence(
                new InitMapTask(this),
                new InstallAssetsTask(this),
                new InitApplicationTask(this),
                new InitOfflineIndicatorTask(this),
                new SetupAnalyticsTask(this),
                new LegacyVoicesInstallerTask(),
                new InitCategoryMapperTask()));
    }

    @Nullable
    public OfflineIndicatorBehavior getOfflineIndicatorBehavior() {
        return m_offlineIndicatorBehavior;
    }

    public void setOfflineIndicatorBehavior(@Nullable OfflineIndicatorBehavior behavior) {
        m_offlineIndicatorBehavior = behavior;
    }

    public MapDataCatalog.CountrySet getCountrySet() {
        return m_countrySet;
    }
}
