/*
 * Keeps a destination flag marker on the map while this guidance state is shown, and decides on
 * pause whether to take it down. The constructor clears all map canvas layers. show() adds a flag
 * at the state's place link when none exists yet and marks it for removal; pause() removes the
 * flag only while it is still marked. An activity listener, added in resume and removed in pause,
 * clears that mark when the next state is FreeMapState or HelicopterViewState, so the flag stays
 * on the map across those transitions.
 */
package com.here.guidance.drive.assistance;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.MapMarker;
import com.here.components.data.LocationPlaceLink;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStatefulActivityListener;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.guidance.states.FreeMapState;
import com.here.guidance.states.HelicopterViewState;
import com.here.guidance.states.StateComponent;
import com.here.mapcanvas.MapRouteHolder;

/**
 * <code>DestinationMapMarkerController</code> handles the destination Map marker which should be
 * visible while we are in this state.
 */
public class DestinationMapMarkerController implements StateComponent {

    /**
     * Set to true by show() and cleared by the listener. pause() reads it to choose between
     * keeping and removing the flag.
     */
    public boolean m_removeMarker;

    @NonNull
    public final AbstractGuidanceState m_state;

    public final MapRouteHolder m_markerHolder;

    public final SimpleStatefulActivityListener m_listener = new SimpleStatefulActivityListener() {
        @Override
        public void onStateAboutToChange (@NonNull ActivityState newState) {
            if (newState instanceof FreeMapState || newState instanceof HelicopterViewState) {
                m_removeMarker = false;
            }
        }
    };

    public DestinationMapMarkerController(@NonNull AbstractGuidanceState state) {
        this.m_state = state;
        this.m_markerHolder = createMarkerHolder(state.getContext());
        // This clears every layer on the state's map canvas, not just the destination marker, and
        // it runs before any marker is added.
        clearMapLayers();
    }

    private void clearMapLayers() {
        m_state.getMapCanvasView().getLayers().clear();
    }

    private LocationPlaceLink getDestination() {
        return m_state.getStateIntent().getPlaceLink();
    }

    public MapMarker createMarker(GeoCoordinate position) {
            MapMarker marker = new MapMarker();
            // setAltitude is called on the passed coordinate itself, so the caller's
            // GeoCoordinate, here the destination's position, also ends up with altitude 0.
            position.setAltitude(0.0);
            marker.setCoordinate(position);
            return marker;
    }

    public MapRouteHolder createMarkerHolder(@NonNull Context context) {
        return new MapRouteHolder(context);
    }

    @Override
    public void pause() {
        m_state.m_activity.removeListener(m_listener);
        // Requiring an existing flag keeps a repeated pause from removing twice. Resetting the
        // flag to null lets a later show() add a new one.
        if (m_removeMarker && m_markerHolder.getDestinationFlagMarker() != null) {
            m_markerHolder.removeFrom(m_state.getMapCanvasView());
            m_markerHolder.setDestinationFlagMarker(null, null);
        }
    }

    @Override
    public void resume() {
        m_state.m_activity.addListener(m_listener);
    }

    @Override
    public void hide() {
        // nothing to do
    }

    @Override
    public void show() {
        LocationPlaceLink destination = getDestination();
        // The null check keeps a repeated show() from adding a second flag. A null destination
        // adds nothing but still marks for removal.
        if (destination != null && m_markerHolder.getDestinationFlagMarker() == null) {
            m_markerHolder.setDestinationFlagMarker(createMarker(destination.getPosition()), destination);
            m_markerHolder.addTo(m_state.getMapCanvasView());
        }

        m_removeMarker = true;
    }
}
