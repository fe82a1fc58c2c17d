/*
 * Builds the speed-limit alert entry: an on/off preference for the alert and two speed-limit
 * values, low and high, whose enabled state follows that on/off value. The constructor creates the
 * on/off preference, wraps it in an enabler, gives that enabler to both limit preferences, and
 * then adds all three items.
 */
package com.here.app.menu.preferences.global;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.preferences.data.BooleanPreference;
import com.here.components.preferences.data.PreferenceEnabler;
import com.here.components.preferences.data.PreferenceEntryBase;
import com.here.components.preferences.data.PreferenceStatus;
import com.here.components.preferences.data.SpeedLimitPreference;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.utils.Preconditions;

public class SpeedLimitPreferenceItem extends PreferenceEntryBase {

    /**
     * The two description strings label the on/off item's true and false states; confirmation mode
     * is turned on for this entry.
     */
    public SpeedLimitPreferenceItem(@NonNull String onStateDescription,
            @NonNull String offStateDescription) {
        setConfirmationMode(true)
                .setGroupHeader(R.string.app_appsettings_speed_limit)
                .setTitle(R.string.app_appsettings_drive_speed_limit);

        final BooleanPreference onOffSpeedLimitPreference = new BooleanPreference(
                GuidancePersistentValueGroup.getInstance().SpeedLimitAlertEnabled);

        // The on/off item gets priority 1, shows only its state, and shows the given custom text
        // for each state instead of a plain toggle.
        onOffSpeedLimitPreference.setPriority(1);
        onOffSpeedLimitPreference.showStateOnly(true);
        onOffSpeedLimitPreference.addCustomState(true, onStateDescription)
                                 .addCustomState(false, offStateDescription);

        // The speed limit values are only enabled while the alert is switched on.
        final PreferenceEnabler speedLimitEnabler = new PreferenceEnabler() {
            @NonNull
            @Override
            public PreferenceStatus getStatus() {
                final PreferenceStatus status = Preconditions.checkNotNull(PreferenceStatus.ENABLED);
                // A buffered value wins over the stored one, so the limit values turn DISABLED as
                // soon as the alert is switched off, before anything is saved. With nothing
                // buffered (null), the status falls back to SpeedLimitAlertEnabled.
                final Boolean bufferedValue = onOffSpeedLimitPreference.getBufferedValue();
                final boolean isEnabled;
                if (bufferedValue == null) {
                    final BooleanPersistentValue persistentValue =
                            onOffSpeedLimitPreference.getPersistentValue();
                    isEnabled = persistentValue.getValue();
                } else {
                    isEnabled = bufferedValue;
                }
                return isEnabled ? status : Preconditions.checkNotNull(PreferenceStatus.DISABLED);
            }
        };

        // The low limit has both a title and a subtitle, while the high limit has only a subtitle.
        // Both use the same SpeedLimitAlertHighBoundaryMs as their limit boundary and the shared
        // UnitSystem value for display.
        final SpeedLimitPreference lowSpeedLimitPreference = new SpeedLimitPreference(
                GuidancePersistentValueGroup.getInstance().SpeedLimitAlertLowMs);
        lowSpeedLimitPreference.setTitle(R.string.app_drive_settings_SpeedLimit_Warn01_04i)
                               .setSubtitle(R.string.app_drive_settings_SpeedLimit_Warn02_054)
                               .setLimitBoundary(
                                       GuidancePersistentValueGroup.getInstance().SpeedLimitAlertHighBoundaryMs)
                               .setUnit(GeneralPersistentValueGroup.getInstance().UnitSystem)
                               .setPreferenceEnabler(speedLimitEnabler);

        final SpeedLimitPreference highSpeedLimitPreference = new SpeedLimitPreference(
                GuidancePersistentValueGroup.getInstance().SpeedLimitAlertHighMs);
        highSpeedLimitPreference.setSubtitle(R.string.app_drive_settings_SpeedLimit_Warn03_057)
                                .setLimitBoundary(
                                        GuidancePersistentValueGroup.getInstance().SpeedLimitAlertHighBoundaryMs)
                                .setUnit(GeneralPersistentValueGroup.getInstance().UnitSystem)
                                .setPreferenceEnabler(speedLimitEnabler);
        // Only the on/off item is added with the extra true argument; the two limit items use the
        // plain overload.
        addPreference(onOffSpeedLimitPreference, true);
        addPreference(lowSpeedLimitPreference);
        addPreference(highSpeedLimitPreference);
    }
}
