/*
 * Draws a list of traffic events as semi-transparent polylines on the map of its owning guidance
 * state. A single route holder, created in the constructor, receives one polyline per event in
 * show() and is then added to the state's map canvas. pause() removes the holder from the canvas,
 * while resume() and hide() do nothing.
 */
package com.here.guidance.drive.traffic;

import androidx.annotation.NonNull;

import com.here.components.guidance.R;
import com.here.components.traffic.TrafficEventWrapper;
import com.here.components.utils.ColorUtils;
import com.here.components.utils.ThemeUtils;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.guidance.states.StateComponent;
import com.here.mapcanvas.MapRouteHolder;

import java.util.List;

public class TrafficEventMapObjectController implements StateComponent {

    /**
     * Line width passed to setPolyline for each event.
     */
    public static final int TRAFFIC_LINE_SIZE = 32;
    /**
     * Opacity applied to the theme colour. 0.5 makes the traffic lines half transparent over the
     * map.
     */
    public static final float TRAFFIC_LINE_COLOR_ALPHA = 0.5f;

    public final MapRouteHolder m_markerHolder;
    @NonNull
    public final List<TrafficEventWrapper> m_trafficEvents;
    @NonNull
    public final AbstractGuidanceState m_state;

    public TrafficEventMapObjectController(
            @NonNull final AbstractGuidanceState state,
            @NonNull final List<TrafficEventWrapper> trafficEvents) {

        m_state = state;
        m_trafficEvents = trafficEvents;
        m_markerHolder = createMarkerHolder();
    }

    public MapRouteHolder createMarkerHolder() {
        return new MapRouteHolder(m_state.getContext());
    }

    /**
     * Resolves the accent colour from the state's current theme and applies
     * TRAFFIC_LINE_COLOR_ALPHA to it.
     */
    public int getLineColor() {
        return ColorUtils.getColorWithAlpha(
                TRAFFIC_LINE_COLOR_ALPHA,
                ThemeUtils.getColor(
                        m_state.getContext(), R.attr.colorSecondaryAccent2Inverse));
    }

    @Override
    public void pause() {
        // Takes the drawn lines off the map. A later show() adds the holder to the canvas again.
        m_markerHolder.removeFrom(m_state.getMapCanvasView());
    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {
        // The colour is computed once and reused for every event's line.
        int lineColor = getLineColor();
        for (TrafficEventWrapper trafficEvent : m_trafficEvents) {
            m_markerHolder.setPolyline(
                    trafficEvent.item.coordinates, lineColor, TRAFFIC_LINE_SIZE);
        }
        m_markerHolder.addTo(m_state.getMapCanvasView());
    }

    @Override
    public void hide() {
    }
}
