/*
 * Pairs a route with one maneuver index and looks up the maneuvers on either side of it.
 */
package com.here.experience;

import androidx.annotation.Nullable;

import com.here.components.routing.Maneuver;
import com.here.components.routing.Route;

public class BaseManeuverItemData {

    public Route m_route;
    public int m_position = 0;

    public BaseManeuverItemData(Route route, int position) {
        m_route = route;
        m_position = position;
    }

    public Route getRoute() {
        return m_route;
    }

    public int getPosition() {
        return m_position;
    }

    /**
     * Returns null for a null list, the last index, or an index past the end; with 5 maneuvers,
     * position 3 gives index 4 and position 4 gives null.
     */
    @Nullable
    public Maneuver getNextManeuver() {
        return m_route.getManeuvers() != null
                && m_position != m_route.getManeuvers().size() - 1
                && m_position < m_route.getManeuvers().size()
                ? m_route.getManeuvers().get(m_position + 1) : null;
    }

    /**
     * Position 0 has no predecessor; position 2 gives index 1.
     */
    @Nullable
    public Maneuver getPreviousManeuver() {
        return m_position != 0 && m_route.getManeuvers() != null && m_position < m_route.getManeuvers().size()
                ? m_route.getManeuvers().get(m_position - 1) : null;
    }
}
