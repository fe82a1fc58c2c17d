/*
 * Holds the display data for one row of the maneuver list: the route maneuver at a given position,
 * its instruction text, street name, icon, and distance from the previous maneuver. The
 * constructor derives everything once, and the getters only return the stored results. When no
 * maneuver is passed, as for the walk list's footer placeholder, instruction, street and icon stay
 * unset, and getCoordinate cannot be used.
 */
package com.here.guidance.widget.maneuverlist;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.routing.Maneuver;
import com.here.components.routing.ManeuverResources;
import com.here.components.routing.MpaManeuver;
import com.here.components.routing.MpaRoute;
import com.here.experience.BaseManeuverItemData;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.utils.ManeuverHelper;

/**
 * ManeuverItemData is a data class that holds all the relevant data for one Maneuver list item.
 */
public class ManeuverItemData extends BaseManeuverItemData {
    public final Context m_context;

    /**
     * This is null when the route is null or empty, or when the position is past its end.
     */
    @Nullable
    public Maneuver m_currentManeuver;
    public MpaManeuver m_mpaManeuver;
    public Drawable m_iconDrawable;
    /**
     * Zero means there is no icon resource. initializeIcon loads a drawable only when this is
     * non-zero.
     */
    public int m_iconResourceId = 0;
    public String m_instruction;
    public String m_street;
    /**
     * Zero-based offset from the first listed row. It is separate from m_position, which indexes
     * the route's maneuver list.
     */
    public int m_listIndex;
    public int m_distanceToTravel = 0;
    public ManeuverResources m_maneuverResources;

    public ManeuverItemData(Context context,
                     MpaRoute route,
                     MpaManeuver maneuver,
                     int position,
                     int listIndex,
                     int distanceToTravel) {
        super(route, position);
        m_context = context;
        m_maneuverResources = new ManeuverResources(m_context);
        // Size check example: a route with 3 maneuvers and position 3 gives null here instead of
        // an IndexOutOfBoundsException.
        m_currentManeuver = route != null
                && route.getManeuvers().size() > 0
                && route.getManeuvers().size() > position
                ? route.getManeuvers().get(position) : null;
        m_listIndex = listIndex;
        m_distanceToTravel = distanceToTravel;
        // With a null maneuver both initializers are skipped, so instruction and street stay null
        // and the icon id stays 0.
        if (maneuver != null) {
            m_mpaManeuver = maneuver;
            initialize();
            initializeIcon();
        }
    }

    public int getDistance() {
        return m_distanceToTravel;
    }

    public Drawable getIconDrawable() {
        return m_iconDrawable;
    }

    public int getIconResourceId() {
        return m_iconResourceId;
    }

    public String getInstruction() {
        return m_instruction;
    }

    public int getListIndex() {
        return m_listIndex;
    }

    @Nullable
    public Maneuver getManeuver() {
        return m_currentManeuver;
    }

    public String getStreet() {
        return m_street;
    }

    /**
     * Requires a non-null maneuver. A placeholder item built without one throws a
     * NullPointerException here.
     */
    public GeoCoordinate getCoordinate() {
        return m_mpaManeuver.getCoordinate();
    }

    /**
     * The street name is resolved through ManeuverHelper using the process-wide guidance manager
     * from GuidanceLifecycleManager.INSTANCE, with the maneuver's road name as input.
     */
    public void initialize() {
        initializeIcon();
        m_instruction = m_maneuverResources.getManeuverInstruction(m_mpaManeuver);
        m_street = ManeuverHelper.determineNextManeuverStreet(
                m_context,
                m_mpaManeuver.getManeuver(),
                GuidanceLifecycleManager.INSTANCE.getGuidanceManager(),
                m_mpaManeuver.getRoadName());
    }

    public void initializeIcon() {
        if (m_mpaManeuver != null) {
            // Position 0 gets the start icon and the last native position gets the destination
            // icon. Example: with 5 native maneuvers, position 0 is start, 4 is destination, and 1
            // to 3 use their own icons. Position 0 wins when the route has a single maneuver.
            if (m_position == 0) {
                m_iconResourceId = m_maneuverResources.getStartIconId();
            } else if (m_position == m_route.getNativeRoute().getManeuvers().size() - 1) {
                m_iconResourceId = m_maneuverResources.getDestinationIconId();
            } else {
                com.here.android.mpa.routing.Maneuver.Icon icon = m_mpaManeuver.getIcon();
                // The local icon only decides whether the lookup runs. A null icon leaves the id
                // at 0.
                icon = icon == com.here.android.mpa.routing.Maneuver.Icon.PASS_STATION
                        ? com.here.android.mpa.routing.Maneuver.Icon.UNDEFINED
                        : icon;
                if (icon != null) {
                    m_iconResourceId = m_maneuverResources.getManeuverIconId(m_mpaManeuver);
                }
            }

            // An id of 0 leaves the drawable null, and the presenter's setIcon then hides the icon
            // field.
            if (m_iconResourceId != 0) {
                m_iconDrawable = m_context.getDrawable(m_iconResourceId);
            }
        }
    }
}
