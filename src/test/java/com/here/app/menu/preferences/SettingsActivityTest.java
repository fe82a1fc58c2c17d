package com.here.app.menu.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.here.android.mpa.common.MapSettings;
import com.here.app.maps.R;
import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.AppInitManager;
import com.here.components.core.DataStoreProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.packageloader.PackageLoader;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.packageloader.PackageLoaderUpdateNotificationManager;
import com.here.components.preferences.data.PreferencesIntent;
import com.here.components.units.UnitSystem;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The side menu's settings entry opens the app preferences: the global and navigation groups, under
 * the top bar's title, on screen. A unit chosen in its dialog is kept when the settings open again,
 * and units switched on a screen above show when the settings come back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGrantedFeatureCheck.class)
public class SettingsActivityTest {
    @Rule
    public TemporaryFolder m_cache = new TemporaryFolder();

    @After
    public void tearDown() {
        DataStoreProvider.reset();
        BackgroundRunnableExecutor.reset();
        PackageLoaderPersistentValueGroup.resetInstance();
        GeneralPersistentValueGroup.resetInstance();
        AppInitManager.reset();
    }

    @Test
    public void appPreferencesKeepAUnitChosenInItsDialog() {
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
        MapSettings.setIsolatedDiskCacheRootPath(m_cache.getRoot().getPath(), "test");
        // the loader's values are saved on the calling thread, in this test's own group: under
        // Robolectric a save left on the pool by an earlier test can hold a value forever
        PackageLoaderPersistentValueGroup.resetInstance();
        GeneralPersistentValueGroup.resetInstance();
        BackgroundRunnableExecutor.setExecutor(Runnable::run);
        PackageLoaderUpdateNotificationManager.init(RuntimeEnvironment.getApplication());
        // the units preference reads the installed maps' units (the app registers its loader)
        DataStoreProvider.registerStore(PackageLoader.class,
                new PackageLoader(RuntimeEnvironment.getApplication()));
        PreferencesIntent intent = new PreferencesIntent();
        intent.addCategory("com.here.intent.preferences.category.APP_PREFERENCES");
        intent.setClass(RuntimeEnvironment.getApplication(), SettingsActivity.class);

        GeneralPersistentValueGroup.getInstance().UnitSystem.set(UnitSystem.IMPERIAL_US);
        SettingsActivity activity =
                Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("com.here.intent.preferences.category.APP_PREFERENCES",
                activity.getSettingsManager().getSelectedPreferencesGroupName());
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expandable_list);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertNotNull(shown(activity, activity.getString(R.string.comp_appsettings)));
        // the global group's first row is the units entry
        View units = shown(activity, activity.getString(R.string.app_appsettings_map_units));
        while (units.getParent() != list) {
            units = (View) units.getParent();
        }
        units.performClick();
        ShadowLooper.idleMainLooper();
        ListView choices = (ListView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.appsettings_dialog_choice_list);
        assertEquals(3, choices.getChildCount());
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();

        ActivityController<SettingsActivity> again =
                Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        assertNotNull(shown(again.get(), activity.getString(R.string.app_settings_list_units_metric)));

        // the voice screen on top switches the units: back on the list, its row shows them
        again.pause().stop();
        GeneralPersistentValueGroup.getInstance().UnitSystem.set(UnitSystem.IMPERIAL);
        again.restart().start().resume();
        assertNotNull(shown(again.get(), activity.getString(R.string.app_settings_list_units_imperialuk)));
    }

    /** The text view that shows that text on the phone's 480x800 screen, or null. */
    static TextView shown(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return shown(root, text);
    }

    private static TextView shown(View view, String text) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.isShown() && view.getHeight() > 0 && at[1] < 800) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
