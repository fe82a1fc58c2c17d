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
import app.shared.common.errors.UnexpectedValueException;
import com.here.components.guidance.R;
import app.shared.common.settings.model.ListSettingItem;
import app.shared.common.settings.model.SettingGroup;
import app.shared.common.settings.model.SettingItem;
import app.shared.common.settings.model.SettingScreen;
import app.shared.common.settings.model.SettingsManager;
import app.shared.common.settings.model.SettingsProvider;
import app.shared.common.settings.ui.PreferenceDialogBuilder;
import app.shared.common.settings.ui.SettingsManagerProvider;
import app.shared.common.util.Preconditions;
import com.here.guidance.managers.GuidanceManager;
import app.shared.guidance.session.GuidancePreferences;
import app.shared.guidance.views.dashboard.Dashboard;
import app.shared.guidance.views.dashboard.settings.DashboardSettingsConfig;
import com.here.guidance.drive.dashboard.settings.DashboardSettingsPresenter;
import app.shared.guidance.views.dashboard.settings.DashboardSettingsTopBarListener;
import app.shared.guidance.views.dashboard.settings.DashboardSettingsView;
import app.shared.guidance.views.dashboard.settings.DashboardValueType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Displays the settings menu and allows the user to adjust dashboard settings
 */
public class DashboardSettingsActivity extends BaseActivity implements SettingsManagerProvider, DashboardSettingsView {

    /**
     * Screen key shared by SettingsItemCollection and SettingItemClickListener, so both must build
     * it the same way. A mode whose toString() is "GUIDANCE" with position 2 gives "GUIDANCE2".
     */
    public static String buildKey(Dashboard.Mode mode, int position) {
        return mode.toString() + position;
    }

    /**
     * Must match the number of page children in the pager layout, since pages are taken from the
     * existing children by index.
     */
    private static final int TAB_COUNT = 2;

    public final ArrayList<DashboardSettingItem> guidanceItems =
            new ArrayList<DashboardSettingItem>();
    public final ArrayList<DashboardSettingItem> assistanceItems =
            new ArrayList<DashboardSettingItem>();
    public HereButton guidanceButton;
    public HereButton assistanceButton;
    public DashboardSettingsPresenter presenter;
    public ArrayList<DashboardSettingItem> currentItems;
    public SettingsManager settingsManager;

    /**
     * Builds one settings screen per selected slot of a config. Each screen holds a single list
     * item offering every available value type, and is keyed by buildKey(mode, slot index).
     */
    public static class SettingsItemCollection implements SettingsProvider {
        public final HashSet<SettingItem> items = new HashSet<SettingItem>();

        public SettingsItemCollection(@NonNull DashboardSettingsConfig settingsItems) {
            for (int i = 0; i < settingsItems.selectedValues.size(); i++) {
                ListSettingItem item = new ListSettingItem<>(settingsItems.selectedValues.get(i));
                for (DashboardValueType type : settingsItems.availableValues) {
                    item.addOption(type, getStringId(type));
                }

                SettingGroup page =
                        new SettingScreen(buildKey(settingsItems.mode, i));
                page.addItem(item);
                items.add(page);
            }
        }

        @Override
        public
        @NonNull
        Set<SettingItem> getItems() {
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
        ((TopBarView) findViewById(R.id.topBarView)).addListener(new DashboardSettingsTopBarListener
                (this));
        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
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
        // Page 0 is guidance and page 1 is drive assistance. modeFromIndex, the two tab buttons
        // and the initial setCurrentItem all rely on this mapping.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                Dashboard.Mode mode = modeFromIndex(position);
                presenter.onModeSelected(mode);
            }
        });
        View guidanceView = pager.findViewById(R.id.navigationSettingsTabContent);
        View assistanceView = pager.findViewById(R.id.assistanceSettingsTabContent);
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
        GuidancePreferences currentPreferences = GuidanceManager.instance.preferences;
        // With no preferences available, or guidance not active, the screen opens on drive
        // assistance.
        Dashboard.Mode mode = currentPreferences != null &&
                currentPreferences.guidanceActive ? Dashboard.Mode.GUIDANCE : Dashboard.Mode.DRIVE_ASSISTANCE;
        currentItems = mode == Dashboard.Mode.GUIDANCE ? guidanceItems : assistanceItems;
        presenter = new DashboardSettingsPresenter(this,
                DashboardSettingsConfig.forMode(Dashboard.Mode.GUIDANCE),
                DashboardSettingsConfig.forMode(Dashboard.Mode.DRIVE_ASSISTANCE),
                mode);
        // If this changes the page, onPageSelected fires and calls the presenter, so the presenter
        // must already be assigned here.
        pager.setCurrentItem(mode == Dashboard.Mode.GUIDANCE ? 0 : 1);

        // Created last, but only needed when an item is clicked or getSettingsManager is called.
        // Both happen after onCreate.
        settingsManager = new SettingsManager(
                Arrays.asList(
                        new SettingsItemCollection(DashboardSettingsConfig.forMode(Dashboard.Mode.GUIDANCE)),
                        new SettingsItemCollection(DashboardSettingsConfig.forMode(Dashboard.Mode.DRIVE_ASSISTANCE)))
        );
    }

    public final Dashboard.Mode modeFromIndex(int index) {
        return index == 0 ? Dashboard.Mode.GUIDANCE : Dashboard.Mode.DRIVE_ASSISTANCE;
    }

    /**
     * Opens the preference dialog for one slot of the current mode. The position is the item's
     * index from setupItems.
     */
    public class SettingItemClickListener implements View.OnClickListener {

        public final int position;

        public SettingItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // A dialog shown under this tag is still open, so a second click does nothing. The tag
            // must match the one passed to show().
            if (getSupportFragmentManager()
                    .findFragmentByTag("HerePreferenceBuilderFragment") == null) {

                // The key must match the one built in SettingsItemCollection, otherwise the
                // manager finds no screen for this slot.
                SettingScreen page = settingsManager.getScreen(
                        buildKey((presenter.mode == Dashboard.Mode.GUIDANCE
                                ? presenter.guidanceModel
                                : presenter.assistanceModel).settingsConfig.mode, position));
                PreferenceDialogBuilder config = new PreferenceDialogBuilder
                        (DashboardSettingsActivity.this);
                config.dialogConfig.screenId = page.hashCode();
                config.dialogConfig.content = page.createContent();
                config.dialogConfig.hasContent = true;
                config.dialogConfig.closeButtonText =
                        getResources().getString(R.string.guid_dialog_button_close);
                config.dialogConfig.title =
                        getResources().getString(R.string.guid_dashboard_title_00p);
                config.show(DashboardSettingsActivity.this, "HerePreferenceBuilderFragment");
            }
        }
    }

    /**
     * Item order left, right, landscape sets the indices 0, 1 and 2. These are used as click
     * positions, setValue indices and screen key positions.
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
    public SettingsManager getSettingsManager() {
        // Null until doOnCreate has built the manager, and the precondition rejects a call before
        // then.
        SettingsManager manager = settingsManager;
        Preconditions.checkNotNull(manager);
        return manager;
    }

    @Override
    public void setMode(Dashboard.Mode newMode) {
        boolean isGuidance = newMode == Dashboard.Mode.GUIDANCE;
        guidanceButton.setHighlighted(isGuidance);
        assistanceButton.setHighlighted(!isGuidance);
        // Later setValue calls update the items of the newly selected mode.
        currentItems = isGuidance ? guidanceItems : assistanceItems;
    }

    @Override
    public void setValue(int index, DashboardValueType newType) {
        // The index must be 0 to 2, the range set by setupItems.
        DashboardSettingItem item = currentItems.get(index);
        item.setTitle(getResources().getString(getStringId(newType)));
    }

    /**
     * Maps by enum ordinal, so reordering or inserting DashboardValueType constants silently
     * changes which string each value shows. Ordinals above 6 throw.
     */
    public static int getStringId(@NonNull DashboardValueType type) {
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
                throw new UnexpectedValueException
                        (type);
        }
    }
}
