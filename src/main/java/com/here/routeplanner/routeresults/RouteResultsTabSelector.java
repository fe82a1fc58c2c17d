package com.here.routeplanner.routeresults;

import android.util.Log;

import com.google.common.a.k;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.here.components.routing.TransportMode;
import com.here.components.utils.UnrecognizedCaseException;
import com.here.routeplanner.preferences.TransportModePersistentValueGroup;
import com.here.routeplanner.routeresults.states.RouteState;
import com.here.routeplanner.utils.TransportModeUtils;
import com.here.routeplanner.widget.RouteResultsTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Maintains the {@code RouteResultsTab} selection for the application and is the central source of
 * current tab list.
 */
public class RouteResultsTabSelector {

    /**
     * Same value List.indexOf returns for an absent element.
     */
    private static final int TAB_NOT_FOUND = -1;

    private static final String LOG_TAG = RouteResultsTabSelector.class.getSimpleName();

    /**
     * Created eagerly; reset() replaces it with a fresh instance.
     */
    private static RouteResultsTabSelector s_instance = new RouteResultsTabSelector();

    private List<RouteResultsTab> m_currentTabs = new ArrayList<RouteResultsTab>();
    private final List<RouteResultsTab> m_allTabs;

    private RouteResultsTabSelector() {
        // Fixed for the life of the instance: the consolidated tab first, then one tab per mode in
        // the order from getOrderedTransportModes.
        m_allTabs = Collections.unmodifiableList(createRouteResultTabs());
    }

    /** For testing, {@code reset()} can be used. */
    public static RouteResultsTabSelector getInstance() {
        return s_instance;
    }

    /**
     * Any transport mode outside the six handled cases throws UnrecognizedCaseException, so adding
     * a mode requires a case here.
     */
    private List<RouteResultsTab> createRouteResultTabs() {
        List<RouteResultsTab> modes = new LinkedList<RouteResultsTab>();

        // All routes tab
        modes.add(RouteResultsTab.CONSOLIDATED);

        for (TransportMode transportMode : TransportModeUtils.getOrderedTransportModes()) {
            switch (transportMode) {
                case CAR:
                    modes.add(RouteResultsTab.DRIVE);
                    break;
                case PUBLIC_TRANSPORT:
                    modes.add(RouteResultsTab.TRANSIT);
                    break;
                case CAR_SHARE:
                    modes.add(RouteResultsTab.CAR_SHARE);
                    break;
                case TAXI:
                    modes.add(RouteResultsTab.TAXI);
                    break;
                case BICYCLE:
                    modes.add(RouteResultsTab.BICYCLE);
                    break;
                case PEDESTRIAN:
                    modes.add(RouteResultsTab.WALK);
                    break;
                default:
                    throw new UnrecognizedCaseException("Unknown transport mode: " + transportMode);
            }
        }
        return modes;
    }

    public RouteResultsTab getSelectedTab() {
        // The stored value is a RouteResultsTab ordinal, so reordering the enum constants changes
        // what saved selections mean; an out-of-range value throws.
        int ordinal = TransportModePersistentValueGroup.getInstance().LastSelectedTransportModeTab.get();
        return RouteResultsTab.values()[ordinal];
    }

    /* Returns the tab position for a given route state */
    public int getStateTabPosition(RouteState state) {
        // Returns the first current tab whose route state class matches; no match or an empty list
        // gives 0.
        int tab = 0;
        for (; tab < m_currentTabs.size(); tab++) {
            if (m_currentTabs.get(tab).getRouteStateClass().isInstance(state)) {
                return tab;
            }
        }
        return 0;
    }

    public void setSelectedTab(int index) {
        // The index is into m_currentTabs, not m_allTabs; an out-of-range index throws.
        setSelectedTab(m_currentTabs.get(index));
    }

    /**
     * Sets the selected tab to be the one for {@code transportMode}.
     *
     * @param transportMode corresponding {@link TransportMode} to be selected.
     * <code>TransportMode.UNDEFINED</code> corresponds to the "all routes" tab,
     * and null corresponds to current tab. If {@code transportMode} cannot be found in
     * {@code m_allTabs}, an error is logged and the selection is left unchanged.
     */
    public void setSelectedTab(TransportMode transportMode) {
        if (transportMode == null) {
            // Re-set the current tab
            setSelectedTab(getSelectedTab());
            return;
        }

        if (transportMode == TransportMode.UNDEFINED) {
            // Select consolidated tab
            setSelectedTab(RouteResultsTab.CONSOLIDATED);
            return;
        }

        // Searches m_allTabs, so a mode can be selected even when it is not among the current
        // tabs.
        for (RouteResultsTab tab : m_allTabs) {
            if (tab.getTransportMode() == transportMode) {
                setSelectedTab(tab);
                return;
            }
        }

        Log.e(LOG_TAG, "Unsupported transport mode: " + transportMode);
    }

    private void setSelectedTab(RouteResultsTab tab) {
        TransportModePersistentValueGroup.getInstance().LastSelectedTransportModeTab.setAsync(tab.ordinal());
    }

    /**
     * Update the {@link m_currentTabs} with tabs corresponding the {@code transportModes} in the
     * same order and automatically update the selected tab if currently selected tab is no longer
     * valid.
     *
     * @param transportModes list of {@link TransportMode}.
     *
     * @return {@code true} if the selected tab has not changed.
     */
    public boolean updateTransportModes(List<TransportMode> transportModes) {
        // Replaces the list reference; a list returned earlier by getCurrentTabs keeps the old
        // tabs.
        m_currentTabs = getTabsForTransportModes(transportModes);
        // Reset the selected tab if it is not contained in the new list of tabs
        int index = m_currentTabs.indexOf(getSelectedTab());
        boolean hasSelectedTabChanged = index == TAB_NOT_FOUND;
        if (hasSelectedTabChanged) {
            // An empty new list makes get(0) throw. For example, modes [CAR, PUBLIC_TRANSPORT]
            // give [CONSOLIDATED, DRIVE, TRANSIT]; if TAXI was selected, CONSOLIDATED is selected
            // and false is returned.
            setSelectedTab(m_currentTabs.get(0));
        }
        return !hasSelectedTabChanged;
    }

    public List<RouteResultsTab> getCurrentTabs() {
        return m_currentTabs;
    }

    /**
     * From all the {@link RouteResultsTab} instances available supported by the
     * {@code transportModes} return a list of {@link RouteResultsTab} instances corresponding to
     * the {@code transportModes} available along with the All routes tab (only when more than one
     * transport mode is given) in this order.
     *
     * @param transportModes list of {@link TransportMode} for which to select corresponding
     * {@link RouteResultsTab} from the list of {@code m_allTabs}.
     */
    private List<RouteResultsTab> getTabsForTransportModes(final List<TransportMode> transportModes) {
        // The result follows m_allTabs order, not the order of transportModes. A tab with no
        // transport mode is kept only for two or more modes. Duplicate modes do not duplicate
        // tabs.
        return Lists.newArrayList(Iterables.filter(m_allTabs, new k<RouteResultsTab>() {
            @Override
            public boolean apply(RouteResultsTab tab) {
                return tab != null && (tab.getTransportMode() == null && transportModes.size() > 1
                        || transportModes.contains(tab.getTransportMode()));
            }
        }));
    }

    /**
     * Package-private for tests; rebuilds m_allTabs and empties the current tabs but leaves the
     * persisted selection as it is.
     */
    static void reset() {
        s_instance = new RouteResultsTabSelector();
    }
}
