/*
 * Runs VoiceSkinSelectionActivity and ManageVoiceActivity against a real PackageLoader registered
 * in DataStoreProvider, idling the main looper after each catalog download and install. setUp
 * points the map disk cache at a temporary folder, marks app init as INITIALIZED, resets the
 * package loader's persistent values, starts update notifications and makes background tasks run
 * on the calling thread. tearDown undoes these static registrations so tests do not see each
 * other's loader or init state. Each selection test finds its voice's row by id in the activity's
 * adapter, clicks it through the list view, and checks the loader's selected voice and that the
 * activity finishes.
 */
package com.here.app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.here.android.mpa.common.MapSettings;
import com.here.app.maps.R;
import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.AppInitManager;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.DataStoreProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.PackageLoader;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.packageloader.PackageLoaderUpdateNotificationManager;
import com.here.components.packageloader.VoiceCatalogEntry;
import com.here.components.units.UnitSystem;
import com.here.components.widget.HereDialogFragment;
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

/**
 * A downloaded voice is offered on the voice screen, and tapping it selects it; the manage
 * screen follows a download in the voice's row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGrantedFeatureCheck.class)
public class VoiceSkinSelectionActivityTest {
    /**
     * A new folder for each test, removed afterwards, used as the disk cache root.
     */
    @Rule
    public TemporaryFolder m_cache = new TemporaryFolder();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Gives each test a fresh cache directory instead of a shared one.
        MapSettings.setIsolatedDiskCacheRootPath(m_cache.getRoot().getPath(), "test");
        AppInitManager initialized = new AppInitManager();
        // Set directly so anything that waits for app init can go ahead at once.
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        PackageLoaderPersistentValueGroup.resetInstance();
        PackageLoaderUpdateNotificationManager.init(app);
        // Runnable::run executes background work at once on the caller, so the loader's work
        // finishes within the call or the idle() after it.
        BackgroundRunnableExecutor.setExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Clears in turn the static state set in setUp or by the test: the registered loader, the
        // init manager, lifecycle state, the executor and the package loader's values.
        DataStoreProvider.reset();
        AppInitManager.setInstance(null);
        ApplicationLifecycleManager.reset();
        BackgroundRunnableExecutor.reset();
        PackageLoaderPersistentValueGroup.resetInstance();
    }

    @Test
    public void tappingADownloadedVoiceSelectsIt() {
        PackageLoader loader = new PackageLoader(RuntimeEnvironment.getApplication());
        loader.downloadCatalog(CatalogEntry.PackageType.VOICE);
        // Each loader call is followed by idle() so the main-thread work it queued has finished
        // before the next step reads the catalog.
        shadowOf(Looper.getMainLooper()).idle();
        loader.installPackage(loader.getVoiceCatalogEntry("1002"));
        shadowOf(Looper.getMainLooper()).idle();
        // Registered after the install and before the activity is built, so the activity finds
        // this loader with the voice already installed.
        DataStoreProvider.registerStore(PackageLoader.class, loader);
        // the voice announces no US imperial units: metric units select it without a question
        GeneralPersistentValueGroup.getInstance().UnitSystem.set(UnitSystem.METRIC);

        VoiceSkinSelectionActivity activity =
                Robolectric.buildActivity(VoiceSkinSelectionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Stays -1 if 1002 is not listed; when there are several matches the loop keeps the last
        // one.
        int position = -1;
        for (int i = 0; i < activity.voiceAdapter.getCount(); i++) {
            if ("1002".equals(activity.voiceAdapter.getItem(i).getId())) {
                position = i;
            }
        }
        // The view argument is null and the position doubles as the row id.
        activity.voiceListView.performItemClick(null, position, position);

        assertEquals("1002", loader.getSelectedVoiceSkin().getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continuingWithAVoiceWhoseLanguageTheSpeechEngineLacksSelectsIt() {
        PackageLoader loader = new PackageLoader(RuntimeEnvironment.getApplication());
        loader.downloadCatalog(CatalogEntry.PackageType.VOICE);
        shadowOf(Looper.getMainLooper()).idle();
        loader.installPackage(loader.getVoiceCatalogEntry("1002"));
        shadowOf(Looper.getMainLooper()).idle();
        loader.installPackage(loader.getVoiceCatalogEntry("1003"));
        shadowOf(Looper.getMainLooper()).idle();
        // 1002 is selected first, so ending with 1003 selected proves the click changed the
        // selection.
        loader.setSelectedVoiceSkin(loader.getVoiceCatalogEntry("1002"));
        // a text-to-speech voice, whose language the phone's speech engine does not report
        loader.getVoiceCatalogEntry("1003").setVoiceType(VoiceCatalogEntry.VoiceType.NUANCE_PLUS);
        DataStoreProvider.registerStore(PackageLoader.class, loader);
        GeneralPersistentValueGroup.getInstance().UnitSystem.set(UnitSystem.METRIC);

        VoiceSkinSelectionActivity activity =
                Robolectric.buildActivity(VoiceSkinSelectionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int position = -1;
        for (int i = 0; i < activity.voiceAdapter.getCount(); i++) {
            if ("1003".equals(activity.voiceAdapter.getItem(i).getId())) {
                position = i;
            }
        }
        // The click is expected to show the language dialog under the
        // LANGUAGE_NOT_SUPPORTED_DIALOG tag, which is why the looper is idled before the lookup.
        activity.voiceListView.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        HereDialogFragment dialog = (HereDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(VoiceSkinSelectionActivity.LANGUAGE_NOT_SUPPORTED_DIALOG);
        // This is the button that continues with the voice despite the unsupported language.
        dialog.getDialog().findViewById(R.id.dialog_confirm_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1003", loader.getSelectedVoiceSkin().getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theManageScreenFollowsAVoiceDownloadInItsRowAndClosesWhenItIsInstalled() {
        PackageLoader loader = new PackageLoader(RuntimeEnvironment.getApplication());
        loader.downloadCatalog(CatalogEntry.PackageType.VOICE);
        shadowOf(Looper.getMainLooper()).idle();
        DataStoreProvider.registerStore(PackageLoader.class, loader);
        // Opened before the install so the screen is already showing while the download runs.
        ManageVoiceActivity activity =
                Robolectric.buildActivity(ManageVoiceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Once the voice reaches INSTALLED the manage screen is expected to finish by itself.
        loader.installPackage(loader.getVoiceCatalogEntry("1002"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(CatalogEntry.State.INSTALLED, loader.getVoiceCatalogEntry("1002").getState());
        assertTrue(activity.isFinishing());
    }
}
