/*
 * Highlights the lines and the stop of a TransitStopPlaceLink on the MapTransitLayer while that
 * stop's map object is attached to an observed layer. The observer registered in the constructor
 * calls clearLines then showLines on attach. On detach it calls clearLines only for the stop being
 * shown. m_stop marks the active highlight. Showing switches the mode to EVERYTHING, records the
 * traffic flow setting and enables transit lines; clearing undoes these steps.
 */
package com.here.mapcanvas.layer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.Identifier;
import com.here.android.mpa.mapping.MapTransitLayer;
import com.here.components.data.TransitStopPlaceLink;
import com.here.mapcanvas.MapOptionsManager;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.mapobjects.MapObjectDelegate;
import com.here.mapcanvas.mapobjects.MapObjectView;

import com.google.common.collect.Lists;

public class TransitLayer {

    @NonNull public final MapTransitLayer m_transitLayer;
    @Nullable public TransitStopPlaceLink m_stop;
    public int m_id;

    public boolean m_wasTrafficEnabled;

    /**
     * Does nothing when no stop is highlighted. Otherwise it drops the stop and its highlights,
     * returns to STOPS_AND_ACCESSES, turns transit lines off and restores traffic.
     */
    private void clearLines() {
        if (this.isEmpty()) {
            return;
        }
        m_stop = null;
        m_transitLayer.clearTransitHighlights();
        setLayerMode(MapTransitLayer.Mode.STOPS_AND_ACCESSES);
        MapOptionsManager.getInstance().setTransitLineEnabled(false);
        restoreTrafficLayerState();
    }

    @NonNull
    public static MapTransitLayer.Mode getLayerMode(@NonNull MapScheme.OverlayMode overlayMode) {
        return overlayMode == MapScheme.OverlayMode.TRANSIT
                ? MapTransitLayer.Mode.EVERYTHING : MapTransitLayer.Mode.STOPS_AND_ACCESSES;
    }

    public final int getId() {
        return m_id;
    }

    public boolean isEmpty() {
        return (m_stop == null);
    }

    private void restoreTrafficLayerState() {
        // Re-enables traffic flow only if it was on when showLines ran; otherwise the current
        // setting stays.
        if (m_wasTrafficEnabled) {
            MapOptionsManager.getInstance().setTrafficFlowEnabled(m_wasTrafficEnabled);
        }
    }

    private void saveTrafficLayerState() {
        m_wasTrafficEnabled = MapOptionsManager.getInstance()
                .getMapOptions().isTrafficFlowEnabled();
    }

    private void showLines(@NonNull TransitStopPlaceLink stop) {
        // Returns early for the instance already shown; a stop without transit info is ignored and
        // m_stop keeps its value.
        if (m_stop == stop) {
            return;
        }
        if (stop.getTransitStopInfo() == null) {
            return;
        }

        m_stop = stop;

        m_transitLayer.highlightTransitLines(
                Lists.newArrayList((Iterable) m_stop.getTransitStopInfo().getLines()));
        m_transitLayer.highlightTransitStops(
                Lists.newArrayList(new Identifier[]{m_stop.getTransitStopInfo().getId()}));
        setLayerMode(MapTransitLayer.Mode.EVERYTHING);
        // Recorded here so that clearLines can restore the traffic flow setting later.
        saveTrafficLayerState();
        MapOptionsManager.getInstance().setTransitLineEnabled(true);
    }

    public void setId(int id) {
        m_id = id;
    }

    public void setLayerMode(@NonNull MapTransitLayer.Mode mode) {
        // Skips setMode when the layer is already in that mode.
        if (m_transitLayer.getMode() != mode) {
            m_transitLayer.setMode(mode);
        }
    }

    public TransitLayer(@NonNull MapTransitLayer transitLayer,
                        @NonNull ObservableMapLayer layer) {
        m_transitLayer = transitLayer;
        layer.addObserver(new ObservableMapLayer.Observer() {
            @Override
            public void onAttached(@NonNull MapObjectDelegate mapObjectView) {
                TransitStopPlaceLink stop = getStop(mapObjectView);
                if (stop != null) {
                    clearLines();
                    showLines(stop);
                }
            }

            @Override
            public void onDetached(@NonNull MapObjectDelegate mapObjectView) {
                if (isEmpty()) {
                    return;
                }
                TransitStopPlaceLink stopPlaceLink = getStop(mapObjectView);
                // Compared by reference, so only detaching the shown stop's own place link clears
                // the highlight.
                if (stopPlaceLink == m_stop) {
                    clearLines();
                }
            }
        });
    }

    @Nullable
    private TransitStopPlaceLink getStop(@NonNull MapObjectDelegate mapObjectView) {
        // Returns null unless the object is a MapObjectView whose data is a TransitStopPlaceLink;
        // both observer callbacks treat null as not a stop.
        if (mapObjectView instanceof MapObjectView<?>) {
            MapObjectView<?> mapObject = (MapObjectView<?>) mapObjectView;
            if (mapObject.getData() instanceof TransitStopPlaceLink) {
                return (TransitStopPlaceLink) mapObject.getData();
            }
        }
        return null;
    }
}
