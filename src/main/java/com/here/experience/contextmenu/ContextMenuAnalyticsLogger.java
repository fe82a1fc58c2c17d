package com.here.experience.contextmenu;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.contextmenu.ContextMenuItemData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups logging of Context Menu open/actions analytic events
 */
public class ContextMenuAnalyticsLogger {

    public static final String SHARE_ACTION_NAME = "SHARE";
    public static final String COLLECT_ACTION_NAME = "COLLECT";
    public static final String DRIVE_ACTION_NAME = "DRIVE";
    public static final String GET_DIRECTIONS_ACTION_NAME = "GET_DIRECTIONS";
    public static final String LOG_TAG = "ContextMenuAnalyticsLogger";

    // Map of actions configurations states: action name, boolean enable/disable
    @NonNull
    public Map<String, Boolean> m_configuration = new HashMap<>();
    @NonNull
    public AnalyticsEvent.ContextualMenuOpen.EntryPoint m_entryPoint;
    public boolean m_logging;

    /**
     * Seeds the four known action names with false. setActionConfiguration only enables keys
     * already in this map, so any other analytics name is ignored.
     */
    public ContextMenuAnalyticsLogger() {
        super();
        m_entryPoint = AnalyticsEvent.ContextualMenuOpen.EntryPoint.OTHER;
        m_configuration.put(SHARE_ACTION_NAME, false);
        m_configuration.put(COLLECT_ACTION_NAME, false);
        m_configuration.put(DRIVE_ACTION_NAME, false);
        m_configuration.put(GET_DIRECTIONS_ACTION_NAME, false);
    }

    @NonNull
    private AnalyticsEvent.ContextualMenuAction.EntryPoint mapEntryPoints() {
        AnalyticsEvent.ContextualMenuAction.EntryPoint mappedEntryPoint;
        switch (m_entryPoint) {
            case CURRENTLOCATION:
                mappedEntryPoint = AnalyticsEvent.ContextualMenuAction.EntryPoint.CURRENTLOCATION;
                break;
            case TAPPABLEPOI:
                mappedEntryPoint = AnalyticsEvent.ContextualMenuAction.EntryPoint.TAPPABLEPOI;
                break;
            case OTHER:
            default:
                mappedEntryPoint = AnalyticsEvent.ContextualMenuAction.EntryPoint.OTHER;
        }

        return mappedEntryPoint;
    }

    /**
     * Keeps all keys and only clears their values. Putting into an existing key is not a
     * structural change, so doing it while iterating keySet() does not throw.
     */
    private void resetConfiguration() {
        for (String key: m_configuration.keySet()) {
            m_configuration.put(key, false);
        }
    }

    @NonNull
    public Map<String, Boolean> getConfiguration() {
        return m_configuration;
    }

    public AnalyticsEvent.ContextualMenuOpen.EntryPoint getEntryPoint() {
        return m_entryPoint;
    }

    public boolean isLogging() {
        return m_logging;
    }

    /**
     * Logs at most one action per open event. Returns false if no open event was logged first. The
     * map always holds the four seeded keys, so each get() below finds a value.
     */
    public boolean logActionEvent(@NonNull AnalyticsEvent.ContextualMenuAction.Action action) {
        if (!m_logging) {
            return false;
        }

        AnalyticsEvent.ContextualMenuAction.EntryPoint mappedEntryPoint = mapEntryPoints();
        Analytics.log(new AnalyticsEvent.ContextualMenuAction(
                action, mappedEntryPoint,
                m_configuration.get(SHARE_ACTION_NAME),
                m_configuration.get(COLLECT_ACTION_NAME),
                m_configuration.get(DRIVE_ACTION_NAME),
                m_configuration.get(GET_DIRECTIONS_ACTION_NAME)));

        // Clearing the flag here also unlocks setEntryPoint and setActionConfiguration for the
        // next menu.
        m_logging = false; // reset logging to initial state to receive a new open event
        return true;
    }

    /**
     * Returns false, and logs nothing, if an open event is already pending an action.
     */
    public boolean logOpenEvent() {
        if (m_logging) {
            return false; // No open event, it is already logging
        }

        m_logging = true; // start logging action event now that open event is logged
        Analytics.log(new AnalyticsEvent.ContextualMenuOpen(m_entryPoint));
        return true;
    }

    /**
     * Set up the configuration state of actions based on the action set available in the menu
     *
     * @param actionSet actions set to be reflected in the configuration of actions
     * @return true if configuration was set successfully
     */
    public boolean setActionConfiguration(@NonNull List<ContextMenuItemData> actionSet) {
        // The configuration is frozen between the open and action events, so the action event
        // reports the same set of actions as the open event.
        if (m_logging) {
            // No valid operation, already logged open event
            return false;
        }

        resetConfiguration();
        // An empty list leaves every action disabled. Duplicate items simply set the same key
        // again.
        for (ContextMenuItemData item: actionSet) {
            String key = item.getAnalyticsName();
            if (m_configuration.containsKey(key)) {
                // Enabled because this action is available in the menu
                m_configuration.put(key, true);
            }
        }
        return true;
    }

    /**
     * Set up the entry point for the open context menu, only possible before the open event starts
     *
     * @param entryPoint entry point where the menu is activated
     * @return true if entry point set successfully
     */
    public boolean setEntryPoint(@NonNull AnalyticsEvent.ContextualMenuOpen.EntryPoint entryPoint) {
        if (m_logging) {
            // No valid operation, already logged open event
            return false;
        }

        m_entryPoint = entryPoint;
        return true;
    }
}
