/*
 * Drives settings row views inflated from the app's layouts against persistent values. setUp makes
 * BackgroundRunnableExecutor run work inline, keeping the thread name, and drops the general
 * group. tearDown restores the executor. Tests that need an activity first initialise Analytics
 * with a supplier that answers false, mark the existing AppInitManager initialized and build
 * HostActivity. The other tests inflate rows on the application context. Every row value lives in
 * the private "PreferenceDialogTest" preferences file.
 */
package com.here.components.preferences.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.AppInitManager;
import com.here.components.core.BaseActivity;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.Theme;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.FloatPersistentValue;
import com.here.components.preferences.StringPersistentValue;
import com.here.components.preferences.ValueStore;
import com.here.components.preferences.ValueStoreFactory;
import com.here.components.preferences.data.BooleanDescribedPreference;
import com.here.components.preferences.data.BooleanPreference;
import com.here.components.preferences.data.PreferenceEntryBase;
import com.here.components.preferences.data.SpeedLimitPreference;
import com.here.components.units.UnitSystem;
import com.here.components.preferences.data.EnumPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * An entry row opens a preference dialog listing an enum preference's choices, and a confirmed
 * choice is stored; tapping a switch row or the car mode described row, or sliding the speed limit
 * row, stores the value; the storage row lists the writable media.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceDialogTest {

    @Before
    public void setUp() {
        // Work handed to the executor finishes before the call returns; the thread name is saved
        // and restored in case the work renames the thread.
        BackgroundRunnableExecutor.setExecutor(runnable -> {
            String name = Thread.currentThread().getName();
            runnable.run();
            Thread.currentThread().setName(name);
        });
        // Each test gets a new general group built on its own application.
        GeneralPersistentValueGroup.resetInstance();
    }

    @After
    public void tearDown() {
        BackgroundRunnableExecutor.reset();
    }

    /** Hosts the settings rows; the entry row shows its dialog as a fragment on it. */
    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void anEntryRowOpensADialogWhereAConfirmedChoiceIsStored() {
        Analytics.init(RuntimeEnvironment.getApplication(), () -> false);
        // The state is set on the existing instance, not on a newly installed one.
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
        // setup() takes the activity through its start-up, so its fragment manager can show the
        // dialog.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The two config items give the dialog two choices in order: index 0 is DEFAULT and index
        // 1 is DEVELOPER.
        PreferenceEntryBase entry = new PreferenceEntryBase().addPreference(
                new EnumPreference<Theme, Void>(GeneralPersistentValueGroup.getInstance().AppTheme)
                        .addConfigItem(Theme.DEFAULT, R.string.comp_NO)
                        .addConfigItem(Theme.DEVELOPER, R.string.comp_YES));
        entry.setTitle(R.string.comp_YES);
        // The entry is prepared with the activity before its row is bound; the row then opens its
        // dialog on that activity.
        entry.onAboutToShowPreferencesView(activity);
        // The parent supplies layout parameters only; the row is not attached to it.
        PreferenceEntryItemView row = (PreferenceEntryItemView) LayoutInflater.from(activity)
                .inflate(R.layout.preferences_entry_item, new FrameLayout(activity), false);
        row.setData(entry);

        row.performClick();
        // Idling commits the dialog fragment's transaction, so the tagged fragment can be found
        // next.
        ShadowLooper.idleMainLooper();
        HerePreferenceDialogBuilder.HerePreferenceDialogFragment dialog =
                (HerePreferenceDialogBuilder.HerePreferenceDialogFragment) activity
                        .getSupportFragmentManager().findFragmentByTag("PreferenceEntryItemViewDialog");
        PreferencesContainerView container = dialog.m_dialogView.getPreferencesContainerView();
        // Group view 0 of the container is the enum preference's choice list.
        EnumPreferenceItemView<?, ?> choices = (EnumPreferenceItemView<?, ?>) container.adapter
                .getGroupView(0, false, null, container.listView);
        // Clicking position 1 picks DEVELOPER, which stays unstored until OK is tapped.
        choices.m_list.performItemClick(choices.m_adapter.getView(1, null, choices.m_list), 1, 1);

        // The entry asks for confirmation: the choice is stored once OK is tapped.
        assertEquals(Theme.DEFAULT, GeneralPersistentValueGroup.getInstance().AppTheme.get());
        dialog.m_dialogView.okButton.performClick();

        // One list row for each addConfigItem call.
        assertEquals(2, choices.m_list.getCount());
        assertEquals(Theme.DEVELOPER, GeneralPersistentValueGroup.getInstance().AppTheme.get());
    }

    @Test
    public void anEntryRowSwitchedOffWithoutADialogTakesTheNextTap() {
        Analytics.init(RuntimeEnvironment.getApplication(), () -> false);
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The value defaults to true and lives in the test's own preferences file.
        BooleanPersistentValue value = new BooleanPersistentValue("ENTRY", "PreferenceDialogTest",
                true, ValueStoreFactory.createSimpleValueStore(
                        activity.getSharedPreferences("PreferenceDialogTest", Context.MODE_PRIVATE)));
        PreferenceEntryBase entry = new PreferenceEntryBase()
                .addPreference(new BooleanPreference(value).setTitle(R.string.comp_YES), true);
        entry.setTitle(R.string.comp_YES);
        entry.onAboutToShowPreferencesView(activity);
        PreferenceEntryItemView row = (PreferenceEntryItemView) LayoutInflater.from(activity)
                .inflate(R.layout.preferences_entry_item, new FrameLayout(activity), false);
        row.setData(entry);

        // On: the tap switches it off and opens no dialog.
        row.performClick();
        // Anything the tap posted to the main looper runs before the value is read.
        ShadowLooper.idleMainLooper();
        assertFalse(value.get());

        // Off: the tap switches it on again.
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(value.get());
    }

    @Test
    public void tappingASwitchRowStoresTheFlippedValue() {
        Context context = RuntimeEnvironment.getApplication();
        BooleanPersistentValue value = new BooleanPersistentValue("FLAG", "PreferenceDialogTest",
                false, ValueStoreFactory.createSimpleValueStore(
                        context.getSharedPreferences("PreferenceDialogTest", Context.MODE_PRIVATE)));
        BooleanPreferenceItemView row = (BooleanPreferenceItemView) LayoutInflater.from(context)
                .inflate(R.layout.preferences_boolean_pref_item, new FrameLayout(context), false);
        // The value starts false, so one tap should flip it to true.
        row.setData(new BooleanPreference(value).setTitle(R.string.comp_YES));

        row.performClick();

        assertTrue(value.get());
        assertTrue(row.switchView.isChecked());
        // This layout shows the switch and hides the check box.
        assertEquals(View.GONE, row.checkBox.getVisibility());
    }

    @Test
    public void slidingTheSpeedLimitRowStoresTheMarginInMetersPerSecond() {
        Context context = RuntimeEnvironment.getApplication();
        ValueStore store = ValueStoreFactory.createSimpleValueStore(
                context.getSharedPreferences("PreferenceDialogTest", Context.MODE_PRIVATE));
        FloatPersistentValue margin = new FloatPersistentValue("LOW", "PreferenceDialogTest", 0f, store) { };
        // METRIC is set before the row is bound.
        GeneralPersistentValueGroup.getInstance().UnitSystem.setAsync(UnitSystem.METRIC);
        SpeedLimitPreferenceItemView row = (SpeedLimitPreferenceItemView) LayoutInflater.from(context)
                .inflate(R.layout.preferences_number_seekbar_item, new FrameLayout(context), false);
        // The boundary is 22.2 and the margin starts at 0, both in one store.
        row.setData(new SpeedLimitPreference(margin)
                .setLimitBoundary(new FloatPersistentValue("BOUNDARY", "PreferenceDialogTest", 22.2f, store) { })
                .setUnit(GeneralPersistentValueGroup.getInstance().UnitSystem));

        row.sliderListener.onProgressCommitted(18);
        // Advancing 100 ms runs anything the commit posted to the main looper before the margin is
        // read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertEquals(30, row.slider.getMax());
        // A committed progress of 18 is stored as 5 under METRIC: 18 km/h divided by 3.6 is 5 m/s.
        assertEquals(5f, margin.get(), 0.001f);
    }

    @Test
    public void aShownSpeedLimitRowLaysOutItsSliderBar() {
        Analytics.init(RuntimeEnvironment.getApplication(), () -> false);
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ValueStore store = ValueStoreFactory.createSimpleValueStore(
                activity.getSharedPreferences("PreferenceDialogTest", Context.MODE_PRIVATE));
        GeneralPersistentValueGroup.getInstance().UnitSystem.setAsync(UnitSystem.METRIC);
        SpeedLimitPreferenceItemView row = (SpeedLimitPreferenceItemView) LayoutInflater.from(activity)
                .inflate(R.layout.preferences_number_seekbar_item, new FrameLayout(activity), false);
        row.setData(new SpeedLimitPreference(new FloatPersistentValue("LOW", "PreferenceDialogTest", 5f, store) { })
                .setLimitBoundary(new FloatPersistentValue("BOUNDARY", "PreferenceDialogTest", 22.2f, store) { })
                .setUnit(GeneralPersistentValueGroup.getInstance().UnitSystem));

        // Only a row set as content goes through layout, which the visibility check depends on.
        activity.setContentView(row);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertEquals(View.VISIBLE, row.slider.progressBar.getVisibility());
    }

    @Test
    public void storageRowListsTheWritableMedia() {
        Context context = RuntimeEnvironment.getApplication();
        // The stored media starts null.
        MediaInfoPreference storage = new MediaInfoPreference(new StringPersistentValue("MEDIA",
                "PreferenceDialogTest", null, ValueStoreFactory.createSimpleValueStore(
                        context.getSharedPreferences("PreferenceDialogTest", Context.MODE_PRIVATE))));
        // The preference is prepared before binding; the check below then expects at least one
        // medium in its choices.
        storage.onAboutToShowPreferencesView(context);
        MediaInfoPreferenceView row = (MediaInfoPreferenceView) LayoutInflater.from(context)
                .inflate(R.layout.preferences_mediainfo_view, new FrameLayout(context), false);

        row.setData(storage);

        assertTrue(storage.choicesCount() > 0);
        // The list shows one row for each choice.
        assertEquals(storage.choicesCount(), row.listView.getCount());
    }

    @Test
    public void tappingTheCarModeDescribedRowShowsTheNewStateAndDescription() {
        Context context = RuntimeEnvironment.getApplication();
        BooleanPersistentValue value = new BooleanPersistentValue("DESCRIBED", "PreferenceDialogTest",
                false, ValueStoreFactory.createSimpleValueStore(
                        context.getSharedPreferences("PreferenceDialogTest", Context.MODE_PRIVATE)));
        BooleanDescribedPreference preference = new BooleanDescribedPreference(value);
        // The state text shows the custom labels "On" and "Off".
        preference.showStateOnly(true).addCustomState(true, "On").addCustomState(false, "Off");
        preference.setDescriptionOn("Spoken landmarks");
        preference.setDescriptionOff("Plain turns");
        BooleanDescribedDriveItemView row = (BooleanDescribedDriveItemView) LayoutInflater.from(context)
                .inflate(R.layout.preferences_drive_boolean_described_item, new FrameLayout(context), false);
        // The value starts false, so the tap turns it on.
        row.setData(preference);

        ((View) row.getPreferenceCheckedTextView().getParent()).performClick();

        assertTrue(value.get());
        assertEquals("On", row.getPreferenceCheckedTextView().getText().toString());
        // The description follows the new state, showing the "on" text.
        assertEquals("Spoken landmarks",
                ((android.widget.TextView) row.findViewById(R.id.descriptionText)).getText().toString());
    }
}
