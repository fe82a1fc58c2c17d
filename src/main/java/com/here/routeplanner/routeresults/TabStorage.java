package com.here.routeplanner.routeresults;

import androidx.annotation.NonNull;

import com.here.components.routing.TransportMode;
import com.here.components.preferences.IntegerPersistentValue;
import com.here.routeplanner.preferences.TransportModePersistentValueGroup;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

/**
 * Helper class to store/retrieve stateful tab values.
 */
public class TabStorage {

    /**
     * Value returned by List.indexOf when a tab is not in the enabled list.
     */
    public static final int TAB_NOT_FOUND = -1;

    /**
     * Consolidated is chosen only when no specific mode was requested and that tab is currently
     * enabled.
     */
    public static boolean canConsolidatedTabBeSelected(@NonNull TransportMode transportMode,
                                                       @NonNull List<RouteTab> enabledTabs) {
        return transportMode == TransportMode.UNDEFINED
                && enabledTabs.contains(RouteTab.CONSOLIDATED);
    }

    /**
     * Translates the given index into an Enabled RouteTab's index.
     *
     * @param tabIndex tab index to translate to enabled index
     * @return the tab's index from the list of {@link #getEnabledTabs()}.
     * Defaults to 0 if not found.
     */
    public static int getEnabledTabIndex(final int tabIndex) {
        // tabIndex is a RouteTab ordinal, not an enabled position; a value outside
        // 0..values().length-1 throws.
        RouteTab routeTab = RouteTab.values()[tabIndex];
        int enabledTabIndex = getEnabledTabs().indexOf(routeTab);

        // A tab that is currently disabled falls back to the first enabled position.
        if (enabledTabIndex == TAB_NOT_FOUND) {
            // default to tab 0
            enabledTabIndex = 0;
        }

        return enabledTabIndex;
    }

    /**
     * @return list of the enabled route tabs in order they appear in the view
     */
    @NonNull
    public static List<RouteTab> getEnabledTabs() {
        final List<TransportMode> activeTransportModes = TransportModePersistentValueGroup.getInstance().getActiveTransportModes();

        // A tab with no transport mode passes only when more than one mode is active; any other
        // tab passes when its mode is active.
        final List<RouteTab> enabledTabs = Lists.newArrayList(Iterables.filter(Arrays.asList(RouteTab.values()),
                (Predicate<RouteTab>) tab -> tab.getTransportMode() == null && activeTransportModes.size() > 1 ||
                        activeTransportModes.contains(tab.getTransportMode())));

        return ImmutableList.copyOf(enabledTabs);
    }

    /**
     * Gets the index of last selected tab using an index system where disabled tabs
     * are considered as non-existent. Defaults to 0 if result goes beyond the available tabs range.
     *
     * @return tab index that's within the range of enabled tabs
     */
    public static int getLastSelectedEnabledTabIndex() {
        // The stored value is a RouteTab ordinal and is mapped to an enabled position here.
        int last = getLastSelectedTabStore().get();
        return getEnabledTabIndex(last);
    }

    /**
     * @return the last/current route tab that the user last selected
     * this is stored as {#link TransportModePersistentValueGroup#LastSelectedTransportModeTab}
     */
    @NonNull
    public static IntegerPersistentValue getLastSelectedTabStore() {
        return TransportModePersistentValueGroup.getInstance().LastSelectedTransportModeTab;
    }

    @NonNull
    public static RouteTab getSelectedTab() {
        int tab = getLastSelectedTabStore().get();
        // Returns the stored ordinal directly, so the tab may be one that is currently disabled.
        return RouteTab.values()[tab];
    }

    /**
     * Get the route tab for the specified index in the {@link ConfigurableTabLayout}.
     *
     * @param index index for tab to retrieve
     * @return tab for {@code index}
     */
    @NonNull
    public static RouteTab getTab(final int index) {
        // index is a position among enabled tabs and must be below their count.
        return getEnabledTabs().get(index);
    }

    /**
     * Translate the given index to the corresponding route tab index.
     *
     * @param tabPosition index for tab in {@link ConfigurableTabLayout}
     * @return index of route tab for {@code tabPosition}
     */
    public static int getTabIndex(int tabPosition) {
        // Converts an enabled position into a RouteTab ordinal, e.g. if only the second and fourth
        // tabs are enabled, position 1 gives ordinal 3.
        return getTab(tabPosition).ordinal();
    }

    public static void setSelectedTab(@NonNull TransportMode transportMode) {
        final List<RouteTab> enabledTabs = getEnabledTabs();
        if (canConsolidatedTabBeSelected(transportMode, enabledTabs)) {
            setSelectedTab(RouteTab.CONSOLIDATED.ordinal());
        } else {
            // If no enabled tab matches the mode, nothing is stored and the previous selection
            // stays.
            for (int index = 0; index < enabledTabs.size(); index++) {
                if (enabledTabs.get(index).getTransportMode() == transportMode) {
                    setSelectedTab(index);
                    return;
                }
            }
        }
    }

    public static void setSelectedTab(final int index) {
        // The store keeps ordinals, so the enabled position is translated first.
        getLastSelectedTabStore().setAsync(getTabIndex(index));
    }
}
