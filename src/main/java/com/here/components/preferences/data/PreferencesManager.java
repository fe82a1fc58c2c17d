package com.here.components.preferences.data;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * It provides right scope of {@link Preference}s for given category {@link #selectPreferencesGroup}.
 * <p/>
 * It should contain as less as possible logic, it only provides data from repository
 * to UI, that what is asked, not more.
 * <p/>
 */

public class PreferencesManager {

    public final static String LOG_TAG = "PreferencesManager";

    public String m_currentPreferencesGroup = "com.here.intent.preferences.category.MAIN_PREFERENCES";

    public Map<String, PreferenceGroup> m_groupsMap = new HashMap<>();

    public PreferenceGroup m_preferencesRoot =
            new PreferenceGroup("com.here.intent.preferences.category.MAIN_PREFERENCES");

    /**
     * An empty provider list is rejected with NullPointerException.
     */
    public PreferencesManager(
            @Size(min = 1) @NonNull List<PreferencesProvider> preferencesProviders) {
        if (preferencesProviders.size() == 0) {
            throw new NullPointerException("The PreferencesManager needs a valid list of " +
                    "PreferencesProviders.");
        }

        // The root is registered first, so a provider group using the main category throws
        // IllegalStateException.
        m_groupsMap.put(m_preferencesRoot.getGroupCategory(), m_preferencesRoot);

        for (PreferencesProvider provider : preferencesProviders) {
            register(provider.getPreferences());
        }
    }

    /**
     * Adds the item to the root group and registers it if it is a group.
     *
     * @param preference Base class for all preference items
     */
    private void attachPreference(@NonNull final BaseUIPreferenceItem preference) {
        // Every top-level item goes into the root. Adding an item equal to an existing one throws
        // there.
        m_preferencesRoot.addPreference(preference);
        if (preference instanceof PreferenceGroup) {
            registerGroup((PreferenceGroup) preference);
        }
    }

    /**
     * Null items from a provider are skipped.
     */
    private synchronized void register(final @NonNull Set<BaseUIPreferenceItem> preferences) {
        for (BaseUIPreferenceItem item : preferences) {
            if (item != null) {
                attachPreference(item);
            }
        }
    }

    /**
     * Registers nested groups recursively. A repeated category throws, leaving any groups
     * registered before it in place.
     */
    private void registerGroup(final PreferenceGroup group) {
        if (m_groupsMap.containsKey(group.getGroupCategory())) {
            throw new IllegalStateException("Registration of two group with same name not allowed: " + group.getGroupCategory());
        }
        m_groupsMap.put(group.getGroupCategory(), group);
        for (BaseUIPreferenceItem preference : group.getPreferences()) {
            if (preference instanceof PreferenceGroup) {
                registerGroup((PreferenceGroup) preference);
            }
        }
    }

    /**
     * Returns a snapshot copy. HashMap iteration order is unspecified, so group order is not
     * stable.
     */
    public synchronized List<PreferenceGroup> getAllPreferencesGroups() {
        return new LinkedList<>(m_groupsMap.values());
    }

    /**
     * Returns the first match in iteration order, or null when nothing matches.
     */
    public synchronized <T extends BaseUIPreferenceItem> T getMatchingPreference(final PreferenceCondition<T> condition,
                                                                                 Class<T> tag) {
        final List<T> matching = getMatchingPreferences(condition, tag);
        return matching.size() > 0 ? matching.get(0) : null;
    }

    public synchronized <T extends BaseUIPreferenceItem> List<T> getMatchingPreferences(
            final PreferenceCondition<T> condition, Class<T> tag) {
        List<T> res = new ArrayList<>();
        // Scans direct children of every registered group, root included. An item reachable from
        // several groups can appear more than once.
        for (PreferenceGroup group : getAllPreferencesGroups()) {
            for (BaseUIPreferenceItem preference : group.getPreferences()) {
                // The class check comes first, so the unchecked casts only apply to instances of
                // tag.
                if (tag.isAssignableFrom(preference.getClass()) && condition.match((T) preference)) {
                    res.add((T) preference);
                }
            }
        }
        return res;
    }

    /**
     * Matches on hashCode, which is title-based for entries and category-based for groups. The
     * first hit wins.
     */
    public synchronized PreferenceEntryBase getPreferenceByHash(final int hash) {
        return getMatchingPreference(new PreferenceCondition<PreferenceEntryBase>() {
            @Override
            public boolean match(PreferenceEntryBase base) {
                return base.hashCode() == hash;
            }
        }, PreferenceEntryBase.class);
    }

    /**
     * It will fail with exception if there is no registered group with such label.
     *
     * @param groupName the key for hash map
     * @return PreferenceGroup for given preferences group
     */
    public synchronized PreferenceGroup getPreferenceGroup(final String groupName) {
        // An unregistered name throws instead of returning null.
        PreferenceGroup group = m_groupsMap.get(groupName);
        if (group == null) {
            throw new IllegalStateException("There is no item defined for: " + groupName);
        }
        return group;
    }

    /**
     * @return Preferences for selected preferences group.
     */
    public synchronized List<BaseUIPreferenceItem> getPreferencesInSelectedGroup() {
        String s = "";
        s += "getPreferences, requested preferences group: " + m_currentPreferencesGroup;
        // The current group is always registered: it starts as the root, and selection only stores
        // registered names.
        return m_groupsMap.get(m_currentPreferencesGroup).getPreferences();
    }

    /**
     * Returns selected preference group name
     */
    public synchronized String getSelectedPreferencesGroupName() {
        return m_currentPreferencesGroup;
    }

    /**
     * Falls back to the main preferences group if the given group is not registered.
     *
     * @param preferenceGroupCategoryLabel preference group label for which current group will be changed
     */
    public synchronized void selectPreferencesGroup(@NonNull final String preferenceGroupCategoryLabel) {
        String s = "setPreferencesGroup requested: " + preferenceGroupCategoryLabel;
        // An unregistered category falls back to the main preferences group.
        if (m_groupsMap.containsKey(preferenceGroupCategoryLabel)) {
            m_currentPreferencesGroup = preferenceGroupCategoryLabel;
        } else {
            m_currentPreferencesGroup = "com.here.intent.preferences.category.MAIN_PREFERENCES";
        }
    }

    /**
     * Predicate used to filter preference items by type T.
     */
    public interface PreferenceCondition<T extends BaseUIPreferenceItem> {
        boolean match(final T preference);
    }
}
