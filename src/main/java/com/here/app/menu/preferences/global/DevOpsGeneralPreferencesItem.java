/*
 * Assembles the General developer-options subgroup from three kinds of items. First, boolean
 * toggles bound to persisted developer flags. Second, one-tap actions that copy the analytics
 * anonymous id, reset the NPS state or reset the first-time-use state. Third, nested enum pickers
 * for the app theme, the server configuration and the transit backend environment. The constructor
 * creates each item and adds it in a fixed order, and private factory methods hold the items that
 * need more setup. Two of the toggles override onSet so that each change is also pushed to
 * PositioningManagerAdapter as soon as it is set.
 */
package com.here.app.menu.preferences.global;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.here.app.AppPersistentValueGroup;
import com.here.app.maps.R;
import com.here.app.menu.preferences.dev.MapVersionPreference;
import com.here.components.analytics.AmplitudeSink;
import com.here.components.backends.ServerConfig;
import com.here.components.backends.SmartMobilityEnvironment;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.Theme;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.preferences.data.BaseUIPreferenceItem;
import com.here.components.preferences.data.BooleanPreference;
import com.here.components.preferences.data.EnumPreference;
import com.here.components.preferences.data.PersistentActionPreference;
import com.here.components.preferences.data.PreferenceEntryBase;
import com.here.components.preferences.data.PreferenceGroup;

/**
 * Developer Options subgroup. Control various development purposes.
 */
public class DevOpsGeneralPreferencesItem extends PreferenceGroup {
    @NonNull
    public final Context m_context;

    public DevOpsGeneralPreferencesItem(@NonNull final Context context) {
        super("com.here.intent.preferences.category.DEVELOPER_OPTIONS_GENERAL");
        m_context = context;

        // The three plain toggles are bound to persisted values in the GeneralPersistentValueGroup
        // singleton. Each is titled and then held as the base item type, which is what
        // addPreference takes.
        BaseUIPreferenceItem showGridPreference =
                new BooleanPreference(GeneralPersistentValueGroup.getInstance().DevOptionShowUiGrid)
                        .setTitle(R.string.developer_option_show_grid);

        BaseUIPreferenceItem enableLandscapePreference =
                new BooleanPreference(GeneralPersistentValueGroup.getInstance().DevOptionEnableLandscape)
                        .setTitle(R.string.developer_option_enable_landscape);

        BaseUIPreferenceItem enableFileLoggingPreference =
                new BooleanPreference(GeneralPersistentValueGroup.getInstance().DevOptionEnableFileLogging)
                        .setTitle(R.string.developer_option_enable_file_logging);

        // The picker stores a Theme in the persisted AppTheme value. Each addConfigItem pairs one
        // enum constant with its label, so only DEFAULT and DEVELOPER are offered, even if Theme
        // has more constants.
        EnumPreference<Theme, ?> theme = new EnumPreference<>(
                GeneralPersistentValueGroup.getInstance().AppTheme);
        theme.addConfigItem(Theme.DEFAULT, R.string.developer_option_theme_here)
                .addConfigItem(Theme.DEVELOPER, R.string.developer_option_theme_dev);
        // The theme picker is nested inside its own entry, which carries a header and a title.
        // Confirmation mode is turned off here, the same way as for the server config and transit
        // backend entries below.
        PreferenceEntryBase application_theme = new PreferenceEntryBase();
        application_theme.setConfirmationMode(false)
                .setGroupHeader(R.string.developer_option_change_theme)
                .setTitle(R.string.developer_option_change_theme)
                .addPreference(theme);

        setGroupHeader(R.string.developer_options_general);
        setTitle(R.string.developer_options_general);
        setIcon(R.drawable.settings_global);
        // Every getter called below builds a new item each time. The group's contents, including
        // the HAC id captured below, are therefore fixed when this constructor runs.
        addPreference(getHACIdStatePreference());
        addPreference(getNPSFeedbackStatePreference());
        addPreference(showGridPreference);
        addPreference(enableLandscapePreference);
        addPreference(enableFileLoggingPreference);
        addPreference(new MapVersionPreference());
        addPreference(application_theme);
        addPreference(getServerConfigPreference());
        addPreference(getTransitBackendPreference());
        addPreference(getResetFtuStatePreference());
        addPreference(getEnableGpxLoggingPreference());
        addPreference(getUseDefaultPositioningSource());
    }

    /**
     * Toggle for GPX logging. After super.onSet has handled the new value, the flag is also handed
     * to PositioningManagerAdapter, so the positioning layer learns of the change the moment the
     * toggle is set.
     */
    private BaseUIPreferenceItem getEnableGpxLoggingPreference() {
        return new BooleanPreference(GeneralPersistentValueGroup.getInstance().DevOptionEnableGpx) {
            @Override
            public void onSet(Boolean value) {
                super.onSet(value);
                // This runs after super.onSet, so getValue is read only once the base class has
                // processed the new value.
                PositioningManagerAdapter.setGpxLogging(getValue());
            }
        }.setTitle(R.string.developer_option_gpx_enabled);
    }

    /**
     * The anonymous id is read once, when this item is built, and the lambda captures that string.
     * A later change to the id is not picked up until the group is built again.
     */
    private BaseUIPreferenceItem getHACIdStatePreference() {
        final String hacId = AmplitudeSink.getInstance().getAnonymousId();
        return new PersistentActionPreference()
                .setAction(context -> {
                    ClipboardManager clipboard =
                            (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip label is the literal HAC. The toast formats the copied id into its
                    // message resource, so the user can see which value went to the clipboard.
                    ClipData clip = ClipData.newPlainText("HAC", hacId);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context,
                            context.getResources().getString(
                                    R.string.developer_option_copied_hac_id, hacId),
                            Toast.LENGTH_LONG).show();
                })
                .setTitle(R.string.developer_option_hac_id);

    }

    /**
     * Builds an action that writes -1 to the persisted NpsDoneTime value on every tap and then
     * confirms with a toast. No dialog is shown first.
     */
    private BaseUIPreferenceItem getNPSFeedbackStatePreference() {
        return new PersistentActionPreference()
                .setAction(context -> {
                    AppPersistentValueGroup.getInstance().NpsDoneTime.set(-1L);
                    Toast.makeText(context,
                            context.getResources().getString(
                                    R.string.developer_option_reset_nps_done),
                            Toast.LENGTH_LONG).show();
                })
                .setTitle(R.string.developer_option_reset_nps);
    }

    /**
     * Uses the shared ResetFtuAction.INSTANCE instead of a lambda, so the reset steps are defined
     * in that class.
     */
    private BaseUIPreferenceItem getResetFtuStatePreference() {
        return new PersistentActionPreference()
                .setAction(ResetFtuAction.INSTANCE)
                .setTitle(R.string.developer_option_reset_ftu_state);
    }

    /**
     * Builds a picker over the persisted ServerConfig value with three choices: STAGING,
     * PRODUCTION and MAP_INTEGRATION. Like the theme picker, it is wrapped in an entry that has a
     * group header and has confirmation mode turned off.
     */
    private PreferenceEntryBase getServerConfigPreference() {
        EnumPreference<ServerConfig, ?> serverConfig = new EnumPreference<>(
                GeneralPersistentValueGroup.getInstance().ServerConfig);
        serverConfig.addConfigItem(ServerConfig.STAGING,
                R.string.developer_option_server_config_staging)
                .addConfigItem(ServerConfig.PRODUCTION,
                        R.string.developer_option_server_config_production)
                .addConfigItem(ServerConfig.MAP_INTEGRATION,
                        R.string.developer_option_server_config_map_integration);
        PreferenceEntryBase serverConfigPreference = new PreferenceEntryBase()
                .setConfirmationMode(false)
                .setGroupHeader(R.string.developer_option_server_config_switch)
                .setTitle(R.string.developer_option_server_config)
                .addPreference(serverConfig);
        return serverConfigPreference;
    }

    /**
     * Same pattern for the transit backend environment, with eight SmartMobilityEnvironment
     * choices. Unlike the server config entry, this one sets only a title and no group header.
     */
    private PreferenceEntryBase getTransitBackendPreference() {
        EnumPreference<SmartMobilityEnvironment, ?> transitBackendEnvironment = new EnumPreference<>(
                GeneralPersistentValueGroup.getInstance().DevOptionTransitBackend);
        transitBackendEnvironment.addConfigItem(SmartMobilityEnvironment.PRODUCTION,
                R.string.developer_option_transit_backend_production)
                .addConfigItem(SmartMobilityEnvironment.STAGING,
                        R.string.developer_option_transit_backend_staging)
                .addConfigItem(SmartMobilityEnvironment.DEVELOPMENT,
                        R.string.developer_option_transit_backend_development)
                .addConfigItem(SmartMobilityEnvironment.DATA_TESTING,
                        R.string.developer_option_transit_backend_data_testing)
                .addConfigItem(SmartMobilityEnvironment.DATA_INTEGRATION,
                        R.string.developer_option_transit_backend_data_integration)
                .addConfigItem(SmartMobilityEnvironment.DEMO,
                        R.string.developer_option_transit_backend_demo)
                .addConfigItem(SmartMobilityEnvironment.FUNCTIONAL_TESTING,
                        R.string.developer_option_transit_backend_functional_testing)
                .addConfigItem(SmartMobilityEnvironment.CUSTOMER_INTEGRATION,
                        R.string.developer_option_transit_backend_customer_integration);
        PreferenceEntryBase transitBackendPreference = new PreferenceEntryBase()
                .setConfirmationMode(false)
                .setTitle(R.string.developer_option_transit_backend)
                .addPreference(transitBackendEnvironment);
        return transitBackendPreference;
    }

    /**
     * Same onSet pattern as the GPX toggle. The value is handled through super.onSet, and then
     * PositioningManagerAdapter is told whether to use the default positioning source.
     */
    private BaseUIPreferenceItem getUseDefaultPositioningSource() {
        return new BooleanPreference(GeneralPersistentValueGroup.getInstance().DevOptionUseDefaultPositioningSource) {
            @Override
            public void onSet(Boolean value) {
                super.onSet(value);
                PositioningManagerAdapter.setUseDefaultPositioningSource(getValue());
            }
        }.setTitle(R.string.developer_option_use_default_positioning_source);
    }
}
