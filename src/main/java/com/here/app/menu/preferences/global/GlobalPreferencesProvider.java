/*
 * Supplies the top-level preference set. It contains an app preferences group holding the Global
 * and Navigation groups, the route planner item, and the developer options group in builds where
 * the BuildConfig flag enables it. Every getPreferences call builds a new set with new items.
 */
package com.here.app.menu.preferences.global;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.here.app.wego.BuildConfig;
import com.here.components.preferences.data.BaseUIPreferenceItem;
import com.here.components.preferences.data.PreferenceGroup;
import com.here.components.preferences.data.PreferencesProvider;

import java.util.LinkedHashSet;
import java.util.Set;

/*
 * App-wide preferences
 */
public class GlobalPreferencesProvider implements PreferencesProvider {
    @NonNull
    public final Activity m_activity;

    public GlobalPreferencesProvider(@NonNull final Activity activity) {
        m_activity = activity;
    }

    @Override
    @NonNull
    public Set<BaseUIPreferenceItem> getPreferences() {
        // LinkedHashSet keeps insertion order, so the app group comes first, then the route
        // planner item, then developer options when they are present.
        Set<BaseUIPreferenceItem> preferences = new LinkedHashSet<>();
        // Preference group for the app
        PreferenceGroup group = new PreferenceGroup("com.here.intent.preferences.category.APP_PREFERENCES");
        // The group is added to the set before it is filled. The set holds the same instance, so
        // the later addPreference calls still show up through it.
        preferences.add(group);
        // Add RoutePlanner preferences
        preferences.add(new RoutePlannerPreferenceItem());
        // Global and Navigation groups
        group.addPreference(new GlobalPreferencesGroupItem(m_activity));
        group.addPreference(new NavigationPreferencesGroupItem(m_activity));
        // Developer options only in builds that have the feature.
        if (BuildConfig.DEVELOPER_OPTIONS_FEATURE_ENABLED) {
            preferences.add(new DeveloperOptionsItem(m_activity));
        }
        return preferences;
    }
}
