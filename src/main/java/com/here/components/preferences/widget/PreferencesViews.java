/*
 * Builds the DataViewBinders that map preference item classes to row layouts: one set for ordinary
 * preference rows, one for drive-mode rows and one for group rows. Each call returns a new binder,
 * so changes to one do not affect another. Classes registered through injectDefaultViewClass are
 * kept in a shared static map and appended to every binder that getDefaultViews builds afterwards.
 */
package com.here.components.preferences.widget;

import com.here.components.preferences.data.BooleanDescribedPreference;
import com.here.components.preferences.data.BooleanPreference;
import com.here.components.preferences.data.DataViewBinder;
import com.here.components.preferences.data.DataViewBinder.DataView;
import com.here.components.preferences.data.EnumPreference;
import com.here.components.preferences.data.LongPreference;
import com.here.components.preferences.data.PersistentActionPreference;
import com.here.components.preferences.data.PreferenceEntryBase;
import com.here.components.preferences.data.PreferenceGroup;
import com.here.components.preferences.data.SpeedLimitDrivePreference;
import com.here.components.preferences.data.SpeedLimitPreference;
import com.here.components.preferences.data.StringPreference;
import com.here.components.preferences.data.UnitsPreference;
import com.here.maps.components.R;

import java.util.HashMap;
import java.util.Map;

public class PreferencesViews {
    /**
     * Keyed by class, so injecting the same class again replaces its layout; HashMap order means
     * injected entries are added in no fixed order.
     */
    public static final Map<Class, DataView> INJECTED_DATA = new HashMap<>();

    public static DataViewBinder getDefaultViews() {
        final DataViewBinder preferencesView = new DataViewBinder();
        // Serves any subclass of PreferenceEntryBase that has no closer entry, since the adapter
        // climbs the superclass chain.
        preferencesView.add(
                new DataView(PreferenceEntryBase.class, R.layout.preferences_entry_item));
        preferencesView.add(new DataView(BooleanPreference.class,
                R.layout.preferences_boolean_pref_item));
        preferencesView.add(new DataView(SpeedLimitPreference.class,
                R.layout.preferences_number_seekbar_item));
        preferencesView.add(new DataView(PersistentActionPreference.class,
                R.layout.preferences_action_item));
        preferencesView.add(new DataView(EnumPreference.class,
                R.layout.preferences_enum_item));
        preferencesView.add(new DataView(BooleanDescribedPreference.class,
                R.layout.preferences_boolean_described_item));
        preferencesView.add(new DataView(MediaInfoPreference.class,
                R.layout.preferences_mediainfo_view));
        // UnitsPreference shares the enum layout rather than having its own.
        preferencesView.add(new DataView(UnitsPreference.class,
                R.layout.preferences_enum_item));
        preferencesView.add(new DataView(StringPreference.class,
                R.layout.preferences_string_pref_item));
        preferencesView.add(new DataView(LongPreference.class,
                R.layout.preferences_integer_pref_item));

        // Injected entries are read on each call, so injections only reach binders built after
        // them.
        for (final DataView dataView : INJECTED_DATA.values()) {
            preferencesView.add(dataView);
        }

        return preferencesView;
    }


    /**
     * Unlike the default set, this one maps PreferenceGroup and uses SpeedLimitDrivePreference for
     * the seekbar row; injected classes are not added here.
     */
    public static DataViewBinder getDriveViews() {
        final DataViewBinder preferencesView = new DataViewBinder();
        preferencesView.add(new DataView(PreferenceEntryBase.class,
                R.layout.preferences_drive_entry_item));
        preferencesView.add(new DataView(BooleanPreference.class,
                R.layout.preferences_drive_boolean_pref_item));
        preferencesView.add(new DataView(PreferenceGroup.class,
                R.layout.preferences_drive_group_item));
        preferencesView.add(new DataView(SpeedLimitDrivePreference.class,
                R.layout.preferences_drive_number_seekbar_item));
        preferencesView.add(new DataView(PersistentActionPreference.class,
                R.layout.preferences_drive_action_item));
        preferencesView.add(new DataView(EnumPreference.class,
                R.layout.preferences_drive_enum_item));
        preferencesView.add(new DataView(BooleanDescribedPreference.class,
                R.layout.preferences_drive_boolean_described_item));
        preferencesView.add(new DataView(UnitsPreference.class,
                R.layout.preferences_drive_enum_item));
        return preferencesView;
    }

    /**
     * Group-row binder: plain groups and action preferences shown as top-level rows get their own
     * layouts, and other classes resolve through their superclasses or get no view.
     */
    public static DataViewBinder getGroupViews() {
        final DataViewBinder groupsView = new DataViewBinder();
        groupsView.add(new DataView(PreferenceGroup.class,
                R.layout.preferences_group_item));
        groupsView.add(new DataView(PersistentActionPreference.class,
                R.layout.preferences_group_action_item));
        return groupsView;
    }

    /**
     * Must run before getDefaultViews to affect the binder it returns.
     */
    public static void injectDefaultViewClass(Class clazz, int resource) {
        INJECTED_DATA.put(clazz, new DataView(clazz, resource));
    }
}
