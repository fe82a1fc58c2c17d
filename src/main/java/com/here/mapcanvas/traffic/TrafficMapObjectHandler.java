package com.here.mapcanvas.traffic;

import androidx.annotation.NonNull;

import com.here.components.states.ActivityState;
import com.here.mapcanvas.MapObjectHandler;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.mapobjects.TrafficEventMapObject;

import java.util.ArrayList;
import java.util.List;

/**
 * This class handles traffic map object selection and triggers {@link TrafficEventsStateIntent}.
 */
public class TrafficMapObjectHandler extends MapObjectHandler {
    @NonNull
    public final ActivityState m_state;
    @NonNull
    public final String m_intentActionName;
    public final int m_stateFlag;

    /**
     * Constructs a new {@link TrafficMapObjectHandler}.
     *
     * @param state activity state which will handle intents with traffic data.
     * @param intentActionName name of the action for the intent.
     * @param stateFlag type of the target state, which will handle traffic data.
     */
    public TrafficMapObjectHandler(@NonNull ActivityState state, @NonNull String intentActionName,
                            int stateFlag) {
        m_state = state;
        m_intentActionName = intentActionName;
        m_stateFlag = stateFlag;
    }

    /**
     * Keeps only TrafficEventMapObject entries, in input order. An empty or traffic-free selection
     * gives an empty list.
     */
    @NonNull
    public static List<TrafficEventMapObject> getTrafficEvents(
            @NonNull List<MapObjectView<?>> mapObjectViews) {
        List<TrafficEventMapObject> trafficEvents = new ArrayList<>();
        for (MapObjectView<?> mapObjectView : mapObjectViews) {
            if (mapObjectView instanceof TrafficEventMapObject) {
                trafficEvents.add((TrafficEventMapObject) mapObjectView);
            }
        }
        return trafficEvents;
    }

    @Override
    public final boolean onMapObjectsSelected(@NonNull List<MapObjectView<?>> mapObjectViews) {
        List<TrafficEventMapObject> trafficEvents = getTrafficEvents(mapObjectViews);
        if (!trafficEvents.isEmpty()) {
            TrafficEventsStateIntent intent = new TrafficEventsStateIntent(m_intentActionName, m_stateFlag);
            intent.setTrafficEventMapObjects(trafficEvents);
            // Carries the context data of the current state's intent into the new intent before
            // starting it.
            intent.copyFrom(m_state.getStateIntent());
            m_state.start(intent);
            return true;
        }
        return false;
    }
}
