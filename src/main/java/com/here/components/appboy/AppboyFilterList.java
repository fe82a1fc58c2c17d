package com.here.components.appboy;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Whitelist of activity and state names, parsed from a comma separated string.
 */
public class AppboyFilterList {

    private final List<String> m_whiteList;

    /**
     * targetingGroupsString must not be null, because split would throw.
     */
    public AppboyFilterList(String targetingGroupsString) {
        this.m_whiteList = createWhiteList(targetingGroupsString);
    }

    /**
     * Entries are lower-cased with Locale.ROOT and trimmed, and empty entries are dropped.
     * Example: " Home, ,MAP " gives [home, map].
     */
    private List<String> createWhiteList(String targetingGroupsString) {
        // target list is a string with comma separated values
        String[] targetingGroups = targetingGroupsString.split(",");
        List<String> whiteList = new ArrayList<>(targetingGroups.length);
        for (String targetingGroup : targetingGroups) {
            String trimmedTargetingGroup = trim(toLowerCase(targetingGroup));
            if (!TextUtils.isEmpty(trimmedTargetingGroup)) {
                whiteList.add(trimmedTargetingGroup);
            }
        }
        return whiteList;
    }

    /**
     * The match is case-insensitive against either name. A null name never matches, because null
     * is never added to the list.
     */
    public boolean isWhiteListed(String activityName, String currentState) {
        // matches either the activity name or the current state name
        return m_whiteList.contains(toLowerCase(activityName)) ||
                m_whiteList.contains(toLowerCase(currentState));
    }

    private static String toLowerCase(final String string) {
        return string == null ? null : string.toLowerCase(Locale.ROOT);
    }

    private static String trim(final String string) {
        return string == null ? null : string.trim();
    }
}
