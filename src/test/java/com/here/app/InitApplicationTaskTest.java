package com.here.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.here.android.mpa.common.OnEngineInitListener;
import com.here.app.maploader.MapLoaderActivity;
import com.here.app.voice.VoiceSkinSelectionActivity;
import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.AppInitManager;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.DataStoreProvider;
import com.here.components.core.InitGraph;
import com.here.components.core.InitStateEngineError;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.PackageLoader;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.packageloader.PackageLoaderUpdateNotificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * The app's init step starts the package loader with the screens its update notifications open,
 * and a failed asset install fails the start with the install's engine error.
 */
@RunWith(RobolectricTestRunner.class)
public class InitApplicationTaskTest {
    @Before
    public void setUp() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        PackageLoaderPersistentValueGroup.resetInstance();
        BackgroundRunnableExecutor.setExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        DataStoreProvider.reset();
        AppInitManager.setInstance(null);
        ApplicationLifecycleManager.reset();
        BackgroundRunnableExecutor.reset();
        PackageLoaderPersistentValueGroup.resetInstance();
    }

    @Test
    public void startsThePackageLoaderAndReportsAFailedAssetInstall() {
        HereApplication application = (HereApplication) RuntimeEnvironment.getApplication();
        Map<InitGraph.DependencyKey<?>, Future<?>> results = new HashMap<>();
        // no map either: only the asset install supplies an engine error
        results.put(HereApplication.INIT_HERE_MAP_FUTURE, CompletableFuture.completedFuture(null));
        results.put(HereApplication.INSTALL_ASSETS_FUTURE,
                CompletableFuture.completedFuture(InstallAssetsTask.Error.COPY_ERRORS));
        InitApplicationTask task = new InitApplicationTask(application);
        task.create(results);

        InitStateEngineError result = task.doCall();

        assertEquals(AppInitManager.InitState.FAILED, result.getInitState());
        assertEquals(OnEngineInitListener.Error.FILE_RW_ERROR, result.getMapEngineError());
        assertNotNull(DataStoreProvider.getStore(PackageLoader.class));
        PackageLoaderUpdateNotificationManager notifications =
                PackageLoaderUpdateNotificationManager.getInstance();
        assertEquals(MapLoaderActivity.class,
                notifications.m_updateClasses.get(CatalogEntry.PackageType.MAP.ordinal()));
        assertEquals(VoiceSkinSelectionActivity.class,
                notifications.m_updateClasses.get(CatalogEntry.PackageType.VOICE.ordinal()));
    }
}
