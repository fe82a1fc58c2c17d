/*
 * Runs the app-wide initialization step of the init graph and publishes its outcome under
 * INIT_APP_FUTURE. create() captures the futures for the HereMap and for asset installation.
 * doCall() first sets up services, preference defaults, data stores and package-loader
 * notifications, and only then blocks on both futures. Their results are folded into one
 * InitStateEngineError: INITIALIZED with engine error NONE, unless the map is null, asset
 * installation reported an error, or waiting failed. create() must run before doCall(), which
 * reads the futures it stores.
 */
package com.here.app;

import android.app.NotificationManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.OnEngineInitListener;
import com.here.app.activities.TermsOfServiceActivity;
import com.here.app.maploader.MapLoaderActivity;
import com.here.app.voice.VoiceSkinSelectionActivity;
import com.here.components.account.HereAccountManager;
import com.here.components.core.AppInitManager;
import com.here.components.core.DataStoreProvider;
import com.here.components.imagestore.ImageStore;
import com.here.components.imagestore.MultiplexImageStore;
import com.here.components.imagestore.OnlineImageStore;
import com.here.components.core.InitGraph;
import com.here.components.core.InitStateEngineError;
import com.here.components.navigation.NavigationLicenseManager;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.ForegroundNotificationManager;
import com.here.components.packageloader.MapLoaderNotificationCreator;
import com.here.components.packageloader.NotificationView;
import com.here.components.packageloader.PackageLoader;
import com.here.components.packageloader.PackageLoaderNotificationBehavior;
import com.here.components.packageloader.PackageLoaderNotificationUseCase;
import com.here.components.packageloader.PackageLoaderUpdateNotificationManager;
import com.here.components.backends.Servers;
import com.here.components.positioning.GuidancePositioningManagerAdapterImpl;
import com.here.components.restclient.executor.MethodExecutor;
import com.here.components.transit.nextdepartures.NextDeparturesDataStore;
import com.here.components.utils.StrictModeInitializer;
import com.here.mapcanvas.HereMap;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class InitApplicationTask extends InitGraph.BaseCallable<InitStateEngineError> {

    public static final String LOG_TAG = "InitApplicationTask";

    /**
     * Created in the constructor; doCall asks it for the navigation license during startup.
     */
    public NavigationLicenseManager m_navigationLicenseManager;

    /**
     * Future waiting for the HereMap initialization to finish.
     */
    public Future<HereMap> m_initMapFuture;
    /**
     * Produced by InstallAssetsTask; NONE means the assets are in place.
     */
    public Future<InstallAssetsTask.Error> m_installAssetsFuture;

    @NonNull
    public final HereApplication m_application;

    public InitApplicationTask(@NonNull final HereApplication application) {
        m_application = application;
        m_navigationLicenseManager = new NavigationLicenseManager(m_application);
    }

    private void initAppLifecycleManager() {
        HereLifecycleManager.init();
    }

    /**
     * Clears the stored NPS answers on every start. The writes are asynchronous, so they may land
     * after this method returns.
     */
    private void initNpsPreferences() {
        AppPersistentValueGroup.getInstance().NpsEmailChecked.setAsync(false);
        AppPersistentValueGroup.getInstance().NpsEmail.setAsync("");
        AppPersistentValueGroup.getInstance().NpsFeedback.setAsync("");
        AppPersistentValueGroup.getInstance().NpsRating.setAsync(-1);

        // NPS dialog is reshown once a day after it has been dismissed (by any reason)
        if ((AppPersistentValueGroup
                .getInstance()
                .NpsDone
                .get())
                && (System.currentTimeMillis() - AppPersistentValueGroup.getInstance().NpsDoneTime.get()) > 24 * 60 * 60 * 1000 // more than 1 day ago
                ) {
            // Example: with NpsDone set and NpsDoneTime 25 hours ago, the difference is 90,000,000
            // ms, above the 86,400,000 limit, so NpsDone is cleared; at 23 hours it stays set.
            AppPersistentValueGroup.getInstance().NpsDone.setAsync(false);
        }
    }

    /**
     * Connects a PackageLoader to notifications. A behavior built from a use case over the loader
     * and a notification creator is attached to a view that holds the system NotificationManager
     * and a foreground notification manager.
     */
    private void registerPackageLoaderNotifications(PackageLoader packageLoader) {
        NotificationManager notificationManager = (NotificationManager) m_application
            .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationView notificationView = new NotificationView(notificationManager, new
            ForegroundNotificationManager(m_application));
        PackageLoaderNotificationUseCase packageLoaderNotificationUseCase = new
            PackageLoaderNotificationUseCase(packageLoader);
        MapLoaderNotificationCreator notificationDataFactory = new
            MapLoaderNotificationCreator(m_application);

        PackageLoaderNotificationBehavior packageLoaderNotificationBehavior = new
            PackageLoaderNotificationBehavior(
            packageLoaderNotificationUseCase,
            notificationDataFactory
        );
        packageLoaderNotificationBehavior.attachView(notificationView);

    }

    @Override
    public void create(final Map<InitGraph.DependencyKey<?>, Future<?>> initDependencies) {
        super.create(initDependencies);
        // Both keys belong to HereApplication; InitMapTask and InstallAssetsTask are the tasks
        // that produce results under them.
        m_initMapFuture = HereApplication.INIT_HERE_MAP_FUTURE.getFuture(initDependencies);
        m_installAssetsFuture = HereApplication.INSTALL_ASSETS_FUTURE.getFuture(initDependencies);
    }

    @Override
    @NonNull
    public InitGraph.DependencyKey<InitStateEngineError> getDependencyKey() {
        return AppInitManager.INIT_APP_FUTURE;
    }

    public void initHereAccountManager() {
        // Replaces the account manager's UI hook, so the behavior it runs in a context starts
        // TermsOfServiceActivity's sign-in flow.
        HereAccountManager.overrideUIBehaviors(new HereAccountManager.ContextRunnable() {
            @Override
            public void runInContext(Context context) {
                TermsOfServiceActivity.startSignInFlow(context);
            }
        });
    }

    @Override
    public InitStateEngineError doCall() {
        StrictModeInitializer.initStrictMode(false);
        GuidancePositioningManagerAdapterImpl.setup();

        initHereAccountManager();
        initNpsPreferences();

        PackageLoaderUpdateNotificationManager.init(m_application);
        // Pairs the MAP and VOICE package types with the activities used for their updates.
        PackageLoaderUpdateNotificationManager.getInstance().setUpdateActivity(
            CatalogEntry.PackageType.MAP, MapLoaderActivity.class);
        PackageLoaderUpdateNotificationManager.getInstance().setUpdateActivity(
            CatalogEntry.PackageType.VOICE, VoiceSkinSelectionActivity.class);

        // The same loader instance is registered as a store and passed to the notification wiring
        // below, so both work with one loader.
        PackageLoader packageLoader = new PackageLoader(m_application);
        DataStoreProvider.registerStore(PackageLoader.class, packageLoader);
        // Place icons, photos and logos (the map's marker layers among them) load through it.
        DataStoreProvider.registerStore(ImageStore.STORE,
                new MultiplexImageStore(new OnlineImageStore(m_application.getResources())));
        // The map's nearby drawer reads departures through it, on the transit backend's executor.
        MethodExecutor.createInstance(Servers.getSmartMobilityEnvironment().getServerUrl(),
                Servers.getSmartMobilityEnvironment().getAccessId(m_application));
        DataStoreProvider.registerStore(NextDeparturesDataStore.STORE, new NextDeparturesDataStore());
        registerPackageLoaderNotifications(packageLoader);

        initAppLifecycleManager();

        // Read the screen metrics during initialization.
        WindowManager windowManager =
                (WindowManager)m_application.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Requested before the waits below, so it runs while the map and assets may still be
        // initializing.
        m_navigationLicenseManager.getNavigationLicense();
        AppInitManager.InitState initState = AppInitManager.InitState.INITIALIZED;
        OnEngineInitListener.Error map_engine_error = OnEngineInitListener.Error.NONE;

        // The map is awaited first; if that wait throws, the assets future is never awaited and
        // the result is FAILED with engine error NONE.
        try {
            HereMap map = m_initMapFuture.get();
            InstallAssetsTask.Error assetInstallerError = m_installAssetsFuture.get();
            // A null map fails the init but leaves the engine error NONE; only an asset error sets
            // a specific engine error, and if both occur, the asset error is the one reported.
            if (map == null) {
                initState = AppInitManager.InitState.FAILED;
            }
            if (assetInstallerError != InstallAssetsTask.Error.NONE) {
                initState = AppInitManager.InitState.FAILED;
                map_engine_error = assetInstallerError.getMpaError();
            }
        } catch (InterruptedException | ExecutionException e) {
            // An interrupt, or a failure inside either producer task, ends as FAILED with no
            // engine error.
            initState = AppInitManager.InitState.FAILED;
        }

        return new InitStateEngineError(initState, map_engine_error);
    }
}
