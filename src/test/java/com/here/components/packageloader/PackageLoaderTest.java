/*
 * Drives PackageLoader through two flows. In one, the map catalog is downloaded and entry "101" is
 * installed. In the other, a voice entry the catalog lacks is installed. Each flow must end with
 * the loader's operation back at IDLE. setUp points the map disk cache at a temporary folder and
 * sets the application context. It also installs an initialized AppInitManager, a fresh value
 * group, the update notification manager and an executor that runs inline. tearDown resets each of
 * these singletons.
 */
package com.here.components.packageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.here.android.mpa.common.MapSettings;
import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.AppInitManager;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.utils.ApplicationContextProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map catalog is downloaded, then a country is installed through the map loader. */
@RunWith(RobolectricTestRunner.class)
public class PackageLoaderTest {
    @Rule
    public TemporaryFolder m_cache = new TemporaryFolder();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Each test gets its own disk cache root inside a temporary folder, so no catalog or
        // install carries over between tests.
        MapSettings.setIsolatedDiskCacheRootPath(m_cache.getRoot().getPath(), "test");
        ApplicationContextProvider.initApplicationContext(app);
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        // A fresh group: an earlier test's background write may still hold the shared one's values.
        PackageLoaderPersistentValueGroup.resetInstance();
        PackageLoaderUpdateNotificationManager.init(app);
        // Values are saved on the calling thread: under Robolectric a save on the pool can wait
        // for the main looper while the main thread waits for the value's lock.
        BackgroundRunnableExecutor.setExecutor(runnable -> {
            // The runnable runs on the calling thread, so that thread's name is saved here and put
            // back afterwards in case the runnable renames it.
            String name = Thread.currentThread().getName();
            runnable.run();
            Thread.currentThread().setName(name);
        });
    }

    @After
    public void tearDown() {
        AppInitManager.setInstance(null);
        ApplicationLifecycleManager.reset();
        BackgroundRunnableExecutor.reset();
        PackageLoaderPersistentValueGroup.resetInstance();
        ApplicationContextProvider.reset();
    }

    @Test
    public void downloadedCatalogEntryIsInstalled() {
        PackageLoader loader = new PackageLoader(RuntimeEnvironment.getApplication());
        // With an empty cache, the map catalog has not yet been downloaded.
        assertTrue(loader.needsInitialCatalogDownload(CatalogEntry.PackageType.MAP));

        assertTrue(loader.downloadCatalog(CatalogEntry.PackageType.MAP));
        // Work the download posted to the main looper runs here, before entries are read from the
        // catalog.
        shadowOf(Looper.getMainLooper()).idle();
        MapCatalogEntry germany = loader.getMapCatalogEntry("101");
        assertEquals(CatalogEntry.State.NOT_INSTALLED, germany.getState());

        loader.installPackage(germany);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(CatalogEntry.State.INSTALLED, loader.getMapCatalogEntry("101").getState());
        // After the install, the map scheduler has no task left.
        assertEquals(Operation.IDLE, loader.getCurrentOperation(CatalogEntry.PackageType.MAP));
    }

    @Test
    public void aVoiceDownloadTheCatalogRefusesEndsItsTask() {
        PackageLoader loader = new PackageLoader(RuntimeEnvironment.getApplication());
        // An entry that is not in the downloaded catalog.
        VoiceCatalogEntry unknown = new VoiceCatalogEntry(4711, "Unknown", "",
                CatalogEntry.State.NOT_INSTALLED, null, "", "", "");

        loader.installPackage(unknown, null);
        shadowOf(Looper.getMainLooper()).idle();

        // IDLE shows that the refused voice task still finished and did not leave the scheduler
        // busy.
        assertEquals(Operation.IDLE, loader.getCurrentOperation(CatalogEntry.PackageType.VOICE));
    }
}
