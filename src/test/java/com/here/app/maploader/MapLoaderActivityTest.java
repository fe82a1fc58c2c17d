package com.here.app.maploader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.here.android.mpa.common.MapSettings;
import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.AppInitManager;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.DataStoreProvider;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.PackageLoader;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.packageloader.PackageLoaderUpdateNotificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map loader lists the maps installed through the package loader. */
@RunWith(RobolectricTestRunner.class)
public class MapLoaderActivityTest {
    @Rule
    public TemporaryFolder m_cache = new TemporaryFolder();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MapSettings.setIsolatedDiskCacheRootPath(m_cache.getRoot().getPath(), "test");
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        PackageLoaderPersistentValueGroup.resetInstance();
        PackageLoaderUpdateNotificationManager.init(app);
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
    public void listsTheInstalledMaps() {
        PackageLoader loader = new PackageLoader(RuntimeEnvironment.getApplication());
        loader.downloadCatalog(CatalogEntry.PackageType.MAP);
        shadowOf(Looper.getMainLooper()).idle();
        loader.installPackage(loader.getMapCatalogEntry("101"));
        shadowOf(Looper.getMainLooper()).idle();
        DataStoreProvider.registerStore(PackageLoader.class, loader);

        MapLoaderActivity activity = Robolectric.buildActivity(MapLoaderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.catalogAdapter.getCount());
        assertEquals("101", activity.catalogAdapter.getItem(0).getId());
        assertEquals(View.VISIBLE, activity.downloadList.getVisibility());
        assertEquals(View.GONE, activity.emptyRoomView.getVisibility());
    }
}
