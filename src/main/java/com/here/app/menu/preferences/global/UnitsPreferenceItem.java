/*
 * Builds the units settings entry: one choice preference bound to the shared UnitSystem value,
 * offered as metric, imperial UK and imperial US, with confirmation mode off.
 */
package com.here.app.menu.preferences.global;

import com.here.app.maps.R;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.preferences.data.BaseUIPreferenceItem;
import com.here.components.preferences.data.PreferenceEntryBase;
import com.here.components.preferences.data.PreferenceUIData;
import com.here.components.preferences.data.UnitsPreference;
import com.here.components.units.UnitSystem;

import java.util.LinkedHashMap;
import java.util.LinkedList;

public class UnitsPreferenceItem extends PreferenceEntryBase {

    public UnitsPreferenceItem() {
        // A LinkedHashMap keeps insertion order, so the options keep the order metric, imperial
        // UK, imperial US; a HashMap would give no set order.
        final LinkedHashMap<UnitSystem, PreferenceUIData> configForUnitsPreference =
                new LinkedHashMap<>();
        configForUnitsPreference.put(UnitSystem.METRIC, new PreferenceUIData(
                R.string.app_settings_list_units_metric, 0));
        configForUnitsPreference.put(UnitSystem.IMPERIAL, new PreferenceUIData(
                R.string.app_settings_list_units_imperialuk, 0));
        configForUnitsPreference.put(UnitSystem.IMPERIAL_US, new PreferenceUIData(
                R.string.app_settings_list_units_imperialus, 0));
        // This is the same UnitSystem value that the speed-limit preferences read for their
        // display unit, so a change here also changes how those limits are shown.
        final UnitsPreference unitsPreference = new UnitsPreference(
                GeneralPersistentValueGroup.getInstance().UnitSystem).setConfig(
                configForUnitsPreference);
        final LinkedList<BaseUIPreferenceItem> preferences = new LinkedList<>();
        preferences.add(unitsPreference);

        setConfirmationMode(false);
        setTitle(R.string.app_appsettings_map_units)
                .setPreferences(preferences);
    }

}
