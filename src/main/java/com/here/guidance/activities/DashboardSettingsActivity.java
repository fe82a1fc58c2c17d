/*
 * An activity for choosing which item appears in each dashboard slot, for both guidance and
 * drive-assistance modes. doOnCreate finds three slot views (left, right, landscape), gives each a
 * click listener that holds its index, and wires two mode buttons to a DashboardSettingsController
 * whose starting mode comes from the guidance settings. It builds one settings source per mode;
 * each source makes one preference group per slot, named by the mode string plus the slot index,
 * and a SettingsManager loads them. Clicking a slot finds the group for the controller's current
 * mode and that index, then opens a preference dialog for it.
 */
package com.here.guidance.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.here.components.core.HereActivity;
import com.here.components.guidance.R;
import com.here.components.preferences.data.ChoicePreference;
import com.here.components.preferences.data.PreferenceGroup;
import com.here.components.preferences.data.PreferenceItem;
import com.here.components.preferences.data.SettingsManager;
import com.here.components.preferences.data.SettingsSource;
import com.here.components.preferences.widget.PreferenceDialogBuilder;
import com.here.components.preferences.widget.SettingsManagerProvider;
import com.here.components.widget.HereButton;
import com.here.guidance.DashboardConfiguration;
import com.here.guidance.DashboardItem;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.session.GuidanceSession.Mode;
import com.here.guidance.settings.DashboardSettingsController;
import com.here.guidance.widget.DashboardSettingItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This is an activity which represents the dashboard settings.
 */
public class DashboardSettingsActivity extends HereActivity implements SettingsManagerProvider {

    /**
     * Filled in layout order left, right, landscape, so indexes 0, 1 and 2 mean those slots in
     * setValue and in the click listeners.
     */
    private final ArrayList<DashboardSettingItem> settingItems = new ArrayList<>();

    private HereButton guidanceButton, assistanceButton;
    private DashboardSettingsController modeController;
    private SettingsManager settingsManager;

    private SettingsSource createSettingsItem (final Mode mode) {
        return new ModeSettingsSource(this, DashboardConfiguration.forMode(mode));
    }

    /**
     * Supplies both the option labels in ModeSettingsSource and the slot titles in setValue; any
     * DashboardItem without a case here throws IllegalArgumentException, so a new constant needs a
     * case.
     */
    public static int getStringId(DashboardItem dashboardItem) {
        int stringId;
        switch (dashboardItem) {
            case DRIVEN_DISTANCE:
                stringId = R.string.guid_dashboard_value_dd_02g;
                break;
            case DRIVEN_TIME:
                stringId = R.string.guid_dashboard_value_dt_02f;
                break;
            case TIME_OF_ARRIVAL:
                stringId = R.string.guid_dashboard_value_eta_02i;
                break;
            case TIME_TO_DESTINATION:
                stringId = R.string.guid_dashboard_value_tta_02j;
                break;
            case DISTANCE_TO_DESTINATION:
                stringId = R.string.guid_dashboard_value_distance_02h;
                break;
            case TRAFFIC_DELAY:
                stringId = R.string.guid_dashboard_value_traffic_02l;
                break;
            case HEADING_DIRECTION:
                stringId = R.string.guid_dashboard_value_heading_02k;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return stringId;
    }

    @Override
    protected void doOnCreate (final Bundle bundle) {
        super.doOnCreate(bundle);

        setContentView(R.layout.dashboard_settings);

        settingItems.add((DashboardSettingItem) findViewById(R.id.dashboard_settings_left));
        settingItems.add((DashboardSettingItem) findViewById(R.id.dashboard_settings_right));
        settingItems.add((DashboardSettingItem) findViewById(R.id.dashboard_settings_landscape));

        // Each listener keeps its own index, which later becomes the suffix of the preference
        // group name.
        for (int i = 0; i < settingItems.size(); i++) {
            settingItems.get(i).setOnClickListener(new SettingItemClickListener(i));
        }

        guidanceButton = (HereButton) findViewById(R.id.dashboardSettingsGuidance);
        assistanceButton = (HereButton) findViewById(R.id.dashboardSettingsAssistance);
        guidanceButton.setOnClickListener(new ModeClickListener(Mode.GUIDANCE));
        assistanceButton.setOnClickListener(new ModeClickListener(Mode.DRIVE_ASSISTANCE));

        // The starting mode is GUIDANCE when the guidance settings report guidance mode, otherwise
        // DRIVE_ASSISTANCE.
        modeController = new DashboardSettingsController(
                this,
                DashboardConfiguration.forMode(Mode.GUIDANCE),
                DashboardConfiguration.forMode(Mode.DRIVE_ASSISTANCE),
                GuidanceManager.INSTANCE.getSettings().isGuidanceMode() ? Mode.GUIDANCE
                        : Mode.DRIVE_ASSISTANCE);

        final List<SettingsSource> mSource = Arrays.asList(
                createSettingsItem(Mode.GUIDANCE),
                createSettingsItem(Mode.DRIVE_ASSISTANCE));

        settingsManager = new SettingsManager(mSource);
        // Loading right after construction fills the preferences before any slot dialog can be
        // opened.
        settingsManager.load();
    }

    @Override
    public SettingsManager getSettingsManager () {
        return settingsManager;
    }

    public void setMode (final Mode mode) {
        // Exactly one of the two buttons is highlighted for any mode.
        final boolean isGuidance = mode == Mode.GUIDANCE;
        guidanceButton.setHighlighted(isGuidance);
        assistanceButton.setHighlighted(!isGuidance);
    }

    public void setValue (int position, DashboardItem dashboardItem) {
        // position must be 0, 1 or 2; anything else throws IndexOutOfBoundsException from the
        // list.
        settingItems.get(position).setTitle(
                getResources().getString(getStringId(dashboardItem)));
    }

    final class ModeSettingsSource extends SettingsSource {

        private final HashSet<PreferenceItem> settings = new HashSet<>();

        /**
         * For each slot i, builds a choice preference on slots.get(i) with one option per
         * available item, inside a group named mode string plus i; for example, if the mode's
         * toString gives GUIDANCE, slot 1 becomes group GUIDANCE1.
         */
        public ModeSettingsSource(final Context context, final DashboardConfiguration itemsProvider) {
            super(context);

            for (int i = 0; i < itemsProvider.slots.size(); i++) {
                final ChoicePreference<DashboardItem> preference = new ChoicePreference<>(itemsProvider.slots.get(i));
                for (DashboardItem dashboardItem : itemsProvider.getAvailableItems()) {
                    preference.addOption(dashboardItem, getStringId(dashboardItem));
                }
                final PreferenceGroup setting = new PreferenceGroup(itemsProvider.getMode().toString() + String.valueOf(i));
                setting.addPreference(preference);
                settings.add(setting);
            }
        }

        @Override public final Set<PreferenceItem> getSettings () {
            return settings;
        }
    }

    private final class ModeClickListener implements View.OnClickListener {
        Mode mode;

        ModeClickListener(final Mode mode) {
            this.mode = mode;
        }

        @Override
        public final void onClick(View v) {
            // Mode changes go through the controller; this listener does not touch the buttons
            // itself.
            modeController.selectMode(mode);
        }
    }

    final class SettingItemClickListener implements View.OnClickListener {

        private final int index;

        public SettingItemClickListener(int index) {
            this.index = index;
        }

        @Override
        public final void onClick(View v) {
            // The name is built the same way as in ModeSettingsSource, from the current mode's
            // configuration and this index; changing the format in one place without the other
            // breaks the lookup.
            final PreferenceGroup setting = settingsManager.findGroup(
                    (modeController.currentMode == Mode.GUIDANCE ? modeController.guidanceDashboard
                            : modeController.assistanceDashboard)
                            .configuration.getMode().toString() + String.valueOf(index));

            final PreferenceDialogBuilder builder = new PreferenceDialogBuilder(DashboardSettingsActivity.this);
            // The group's hash code becomes the dialog id, so reopening the same slot uses the
            // same id.
            builder.setId(setting.hashCode())
                    .setPreferences(setting.getPreferences(), true)
                    .setCloseButtonText(getResources().getString(R.string.map_dialog_button_close))
                    .setTitle(getResources().getString(R.string.guid_dashboard_title_00p));
            builder.show(DashboardSettingsActivity.this, "HerePreferenceBuilderFragment");
        }
    }
}
