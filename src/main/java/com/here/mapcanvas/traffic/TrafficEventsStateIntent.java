package com.here.mapcanvas.traffic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.states.ContextStateIntent;
import com.here.components.traffic.TrafficEventWrapper;
import com.here.mapcanvas.mapobjects.TrafficEventMapObject;

import java.util.List;

/**
 * Intent that starts the state showing traffic events: the selected traffic map objects or the
 * events themselves, and which of them is selected.
 */
public class TrafficEventsStateIntent extends ContextStateIntent {

    /**
     * The map objects are views of the current map, so they travel only with this intent object.
     */
    @Nullable
    public List<TrafficEventMapObject> m_trafficEventMapObjects;

    @Nullable
    public List<TrafficEventWrapper> m_trafficEvents;

    public int m_selectedIndex;

    /**
     * @param action the action that the traffic events state matches.
     * @param stateFlags the state flags of the target state.
     */
    public TrafficEventsStateIntent(@NonNull String action, int stateFlags) {
        setAction(action);
        addStateFlags(stateFlags);
    }

    public void setTrafficEventMapObjects(@Nullable List<TrafficEventMapObject> mapObjects) {
        m_trafficEventMapObjects = mapObjects;
    }

    @Nullable
    public List<TrafficEventMapObject> getTrafficEventMapObjects() {
        return m_trafficEventMapObjects;
    }

    @Nullable
    public List<TrafficEventWrapper> getTrafficEvents() {
        return m_trafficEvents;
    }

    public int getSelectedIndex() {
        return m_selectedIndex;
    }
}
