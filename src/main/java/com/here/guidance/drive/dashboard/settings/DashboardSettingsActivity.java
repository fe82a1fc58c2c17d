/*
 * Shows a two-page settings screen, guidance first and drive assistance second, where each page
 * holds three DashboardSettingItem slots. A presenter is built with both persistent groups and a
 * starting mode. It calls back through setMode and setValue to highlight the matching tab button
 * and retitle the slots. Swipes and button taps both change the page, and each page change is
 * forwarded to the presenter. Tapping a slot looks up the PreferenceGroup for that mode and slot
 * in settingsManager and shows it as a dialog fragment.
 */
package com.here.guidance.drive.dashboard.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.here.components.widget.HereButton;
import com.here.components.widget.TopBarView;

import com.here.components.core.BaseActivity;
import com.here.components.guidance.R;
import com.here.components.preferences.data.BaseUIPreferenceItem;
import com.here.components.preferences.data.EnumPreference;
import com.here.components.preferences.data.PreferenceGroup;
import com.here.components.preferences.data.PreferencesManager;
import com.here.components.preferences.data.PreferencesProvider;
import com.here.components.preferences.widget.HerePreferenceDialogBuilder;
import com.here.components.preferences.widget.PreferencesManagerProvider;
import com.here.utils.Preconditions;
import com.here.guidance.drive.dashboard.DriveDashboardController;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Displays the settings menu and allows the user to adjust dashboard settings
 */
public class DashboardSettingsActivity extends BaseActivity implements PreferencesManagerProvider, DashboardSettingsPresentable {

    /**
     * SettingsItemCollection names each PreferenceGroup with this key, and
     * SettingItemClickListener looks the group up with the same call. The key is the mode's
     * toString text with the decimal position appended, so position 2 adds the character 2 at the
     * end.
     */
    public static String buildKey(DriveDashboardController.Mode mode, int position) {
        return mode.toString() + position;
    }

    /**
     * Must equal the number of child pages in the pager layout, because instantiateItem hands back
     * existing children by position.
     */
    private static final int TAB_COUNT = 2;

    public final ArrayList<DashboardSettingItem> guidanceItems =
            new ArrayList<DashboardSettingItem>();
    public final ArrayList<DashboardSettingItem> assistanceItems =
            new ArrayList<DashboardSettingItem>();
    public HereButton guidanceButton;
    public HereButton assistanceButton;
    public DashboardSettingsPresenter presenter;
    /**
     * Points at either guidanceItems or assistanceItems, and setValue writes only into this list.
     */
    public ArrayList<DashboardSettingItem> currentItems;
    public PreferencesManager settingsManager;

    /**
     * Turns one persistent group into one PreferenceGroup per entry in its Items list. Each group
     * holds a single enum preference whose choices are the group's available types, labelled
     * through getStringId. A group with three Items yields keys ending in 0, 1 and 2.
     */
    public static class SettingsItemCollection implements PreferencesProvider {
        public final HashSet<BaseUIPreferenceItem> items = new HashSet<BaseUIPreferenceItem>();

        public SettingsItemCollection(@NonNull DashboardPersistentValueGroup settingsItems) {
            for (int i = 0; i < settingsItems.Items.size(); i++) {
                EnumPreference<DashboardItemType, ?> item = new EnumPreference<>(settingsItems.Items.get(i));
                for (DashboardItemType type : settingsItems.getAvailableItems()) {
                    item.addConfigItem(type, getStringId(type));
                }

                PreferenceGroup page =
                        new PreferenceGroup(buildKey(settingsItems.getMode(), i));
                page.addPreference(item);
                items.add(page);
            }
        }

        @Override
        public
        @NonNull
        Set<BaseUIPreferenceItem> getPreferences() {
            return items;
        }
    }

    /**
     * Overriding this method to create new configuration for the dashboard.
     */
    @Override
    public void doOnCreate(Bundle savedState) {
        super.doOnCreate(savedState);
        setContentView(R.layout.dashboard_settings);
        ((TopBarView) findViewById(R.id.topBarView)).setAction(new TopBarView.BackAction() {
            @Override
            public void onClick() {
                finish();
            }
        });
        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // No pages are created here: instantiateItem returns the pager's own layout child at that
        // position. Child 0 must therefore be the guidance tab to agree with modeFromIndex.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TAB_COUNT;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return pager.getChildAt(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                DriveDashboardController.Mode mode = modeFromIndex(position);
                presenter.setMode(mode);
            }
        });
        View guidanceView = pager.findViewById(R.id.navigationSettingsTabContent);
        View assistanceView = pager.findViewById(R.id.assistanceSettingsTabContent);
        // The slot lists have to be filled before anything calls setValue, since setValue indexes
        // into them.
        setupItems(guidanceItems, guidanceView);
        setupItems(assistanceItems, assistanceView);
        guidanceButton = (HereButton) findViewById(R.id.dashboardSettingsGuidance);
        assistanceButton = (HereButton) findViewById(R.id.dashboardSettingsAssistance);
        guidanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(0);
            }
        });
        assistanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(1);
            }
        });
        guidanceButton.setHighlighted(true);
        GuidanceManager guidanceManager = GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
        // With no guidance manager, or guidance not active, the screen opens on drive
        // assistance.
        DriveDashboardController.Mode mode = guidanceManager != null &&
                guidanceManager.isGuiding() ? DriveDashboardController.Mode.GUIDANCE : DriveDashboardController.Mode.DRIVE_ASSISTANCE;
        currentItems = mode == DriveDashboardController.Mode.GUIDANCE ? guidanceItems : assistanceItems;
        // The presenter must exist before setCurrentItem below, because the page-change listener
        // set above calls presenter.setMode.
        presenter = new DashboardSettingsPresenter(this,
                DashboardPersistentValueGroup.getGuidanceInstance(this),
                DashboardPersistentValueGroup.getAssistanceInstance(this),
                mode);
        // Picks index 0 for guidance and 1 otherwise, the inverse of modeFromIndex.
        pager.setCurrentItem(mode == DriveDashboardController.Mode.GUIDANCE ? 0 : 1);

        // Groups for both modes go into one manager, so a slot in either tab can be found by its
        // key.
        settingsManager = new PreferencesManager(
                Arrays.asList(
                        new SettingsItemCollection(DashboardPersistentValueGroup.getGuidanceInstance(this)),
                        new SettingsItemCollection(DashboardPersistentValueGroup.getAssistanceInstance(this)))
        );
    }

    /**
     * Any index other than 0 maps to drive assistance.
     */
    public final DriveDashboardController.Mode modeFromIndex(int index) {
        return index == 0 ? DriveDashboardController.Mode.GUIDANCE : DriveDashboardController.Mode.DRIVE_ASSISTANCE;
    }

    public class SettingItemClickListener implements View.OnClickListener {

        public final int position;

        public SettingItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // While a fragment with this tag is still attached, further taps open nothing, so
            // dialogs do not stack.
            if (getSupportFragmentManager()
                    .findFragmentByTag("HerePreferenceBuilderFragment") == null) {

                // The mode comes from the presenter's current group rather than from the tab the
                // slot belongs to.
                PreferenceGroup page = settingsManager.getPreferenceGroup(
                        buildKey(presenter.getCurrentGroup().getMode(), position));
                new HerePreferenceDialogBuilder(DashboardSettingsActivity.this)
                        .setPreferenceHashCode(page.hashCode())
                        .prepare(page.getCompositePreference(), true)
                        .setNegativeButton(
                                getResources().getString(R.string.guid_dialog_button_close))
                        .setTitle(getResources().getString(R.string.guid_dashboard_title_00p))
                        .showAsFragment(DashboardSettingsActivity.this, "HerePreferenceBuilderFragment");
            }
        }
    }

    /**
     * List order fixes each slot's index: left is 0, right is 1 and landscape is 2. That index
     * serves as both the click listener's position and the index setValue receives.
     */
    public final void setupItems(ArrayList<DashboardSettingItem> itemList, View view) {
        itemList.add((DashboardSettingItem)
                view.findViewById(R.id.dashboard_settings_left));
        itemList.add((DashboardSettingItem)
                view.findViewById(R.id.dashboard_settings_right));
        itemList.add((DashboardSettingItem)
                view.findViewById(R.id.dashboard_settings_landscape));

        for (int i = 0; i < itemList.size(); i++) {
            itemList.get(i).setOnClickListener(new SettingItemClickListener(i));
        }
    }

    @NonNull
    @Override
    public PreferencesManager getSettingsManager() {
        PreferencesManager manager = settingsManager;
        // Fails if called before doOnCreate has built the manager.
        Preconditions.checkNotNull(manager);
        return manager;
    }

    @Override
    public void setMode(DriveDashboardController.Mode newMode) {
        // Exactly one tab button ends up highlighted, and later setValue calls retitle the slots
        // of the chosen tab.
        boolean isGuidance = newMode == DriveDashboardController.Mode.GUIDANCE;
        guidanceButton.setHighlighted(isGuidance);
        assistanceButton.setHighlighted(!isGuidance);
        currentItems = isGuidance ? guidanceItems : assistanceItems;
    }

    @Override
    public void setValue(int index, DashboardItemType newType) {
        // Index must be 0 to 2; anything else throws from the list lookup.
        DashboardSettingItem item = currentItems.get(index);
        item.setTitle(getResources().getString(getStringId(newType)));
    }

    /**
     * Maps by enum ordinal, so reordering or inserting DashboardItemType constants silently
     * changes which string each value shows. Ordinals above 6 throw.
     */
    public static int getStringId(@NonNull DashboardItemType type) {
        switch (type.ordinal()) {
            case 0:
                return R.string.guid_dashboard_value_dd_02g;
            case 1:
                return R.string.guid_dashboard_value_dt_02f;
            case 2:
                return R.string.guid_dashboard_value_eta_02i;
            case 3:
                return R.string.guid_dashboard_value_tta_02j;
            case 4:
                return R.string.guid_dashboard_value_distance_02h;
            case 5:
                return R.string.guid_dashboard_value_traffic_02l;
            case 6:
                return R.string.guid_dashboard_value_heading_02k;
            default:
                throw new IllegalArgumentException("Unexpected value: " + type);
        }
    }
}
