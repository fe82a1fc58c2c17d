/*
 * Drives the map loader screens against a real PackageLoader registered in DataStoreProvider,
 * where the activities look it up. setUp marks app init as done, points the map disk cache at a
 * per-test temporary folder and runs background runnables inline. tearDown resets those shared
 * singletons so state does not leak between tests. Each test idles the main looper after every
 * step that posts work. The download tests accept the mobile-data confirmation dialog before
 * checking the loader's state.
 */
package com.here.app.maploader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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
import com.here.components.utils.StorageMediaManager;
import com.here.app.maps.R;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The map loader lists the maps installed through the package loader; a map tapped in the
 * catalogue is downloaded and installed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGrantedFeatureCheck.class)
public class MapLoaderActivityTest {
    /**
     * A fresh folder for each test serves as the isolated map disk cache root, so no catalog or
     * installed package carries over.
     */
    @Rule
    public TemporaryFolder m_cache = new TemporaryFolder();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MapSettings.setIsolatedDiskCacheRootPath(m_cache.getRoot().getPath(), "test");
        AppInitManager initialized = new AppInitManager();
        // Setting the state field directly marks initialization as finished without running it;
        // this instance then becomes the shared one.
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        // Drops the shared value group so this test works with a new one.
        PackageLoaderPersistentValueGroup.resetInstance();
        PackageLoaderUpdateNotificationManager.init(app);
        // Background runnables run on the calling thread, so their effects are visible as soon as
        // the queuing call returns.
        BackgroundRunnableExecutor.setExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Clears the loader store each test registers, along with the singletons setUp replaced.
        DataStoreProvider.reset();
        AppInitManager.setInstance(null);
        ApplicationLifecycleManager.reset();
        BackgroundRunnableExecutor.reset();
        PackageLoaderPersistentValueGroup.resetInstance();
    }

    @Test
    public void listsTheInstalledMaps() {
        // The catalog is downloaded and entry "101" installed, each followed by an idle so the
        // loader's posted work completes. Only then is the loader registered for the activity.
        PackageLoader loader = new PackageLoader(RuntimeEnvironment.getApplication());
        loader.downloadCatalog(CatalogEntry.PackageType.MAP);
        shadowOf(Looper.getMainLooper()).idle();
        loader.installPackage(loader.getMapCatalogEntry("101"));
        shadowOf(Looper.getMainLooper()).idle();
        DataStoreProvider.registerStore(PackageLoader.class, loader);

        MapLoaderActivity activity = Robolectric.buildActivity(MapLoaderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one entry, the installed "101", with the list shown and the empty view hidden.
        assertEquals(1, activity.catalogAdapter.getCount());
        assertEquals("101", activity.catalogAdapter.getItem(0).getId());
        assertEquals(View.VISIBLE, activity.downloadList.getVisibility());
        assertEquals(View.GONE, activity.emptyRoomView.getVisibility());
    }

    @Test
    public void theMapLoaderOpenedBeforeTheCatalogIsThereDownloadsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The cache moves under the app's external files directory. StorageMediaManager.reset
        // drops any earlier storage state, and the registered StatFs stats give the root 4,000,000
        // free and available blocks out of 8,000,000.
        MapSettings.setIsolatedDiskCacheRootPath(app.getExternalFilesDir(null) + "/.here-maps", "test");
        StorageMediaManager.reset();
        ShadowStatFs.registerStats("/", 8_000_000, 4_000_000, 4_000_000);
        // AsyncTasks now run inline instead of on an executor pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // No catalog is downloaded beforehand, so opening the screen is what must start the
        // initial download.
        PackageLoader loader = new PackageLoader(app);
        DataStoreProvider.registerStore(PackageLoader.class, loader);

        Robolectric.buildActivity(MapLoaderActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // not on Wi-Fi: the user agrees to download over mobile data
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Once the dialog is confirmed and the looper idled, the map catalog no longer counts as
        // needing its first download.
        assertFalse(loader.needsInitialCatalogDownload(CatalogEntry.PackageType.MAP));
    }

    @Test
    public void aMapTappedInTheCatalogueIsInstalled() {
        // the maps go to the app's storage, which has room
        Application app = RuntimeEnvironment.getApplication();
        MapSettings.setIsolatedDiskCacheRootPath(app.getExternalFilesDir(null) + "/.here-maps", "test");
        StorageMediaManager.reset();
        ShadowStatFs.registerStats("/", 8_000_000, 4_000_000, 4_000_000);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PackageLoader loader = new PackageLoader(RuntimeEnvironment.getApplication());
        loader.downloadCatalog(CatalogEntry.PackageType.MAP);
        shadowOf(Looper.getMainLooper()).idle();
        DataStoreProvider.registerStore(PackageLoader.class, loader);
        // Opens the browse screen at catalog entry "10", whose listed regions are expected to
        // include "101".
        Intent europe = new Intent(RuntimeEnvironment.getApplication(), CatalogBrowseActivity.class)
                .putExtra(CatalogBrowseActivity.EXTRA_ID, "10");

        CatalogBrowseActivity activity =
                Robolectric.buildActivity(CatalogBrowseActivity.class, europe).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Holds the list position of region "101"; it stays -1 if that id is not listed.
        int germany = -1;
        for (int i = 0; i < activity.regionListView.getCount(); i++) {
            if ("101".equals(activity.adapter.getItem(i).getId())) {
                germany = i;
            }
        }
        activity.regionListView.performItemClick(null, germany, germany);
        // not on Wi-Fi: the user agrees to download over mobile data
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Confirming the download, with inline executors and an idle, is enough for the install to
        // finish within the test.
        assertEquals(CatalogEntry.State.INSTALLED, loader.getMapCatalogEntry("101").getState());
    }
}
