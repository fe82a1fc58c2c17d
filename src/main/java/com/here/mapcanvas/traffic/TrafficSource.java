package com.here.mapcanvas.traffic;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapTrafficLayer;

import java.util.Set;

/**
 * A traffic source which processes traffic events or provides traffic information to the traffic
 * layer.
 *
 * Attach, Detach, Pause, Resume and set traffic types.
 */
public interface TrafficSource {
    /**
     * Called before the new traffic source starts receiving events.
     * Implementing classes should start collecting traffic events here.
     *
     * @param map map that will process incidents data
     */
    void onAttach(@NonNull Map map);

    /**
     * Called after the new traffic source has started receiving events.
     * Implementing classes should remove all retrieved incidents from the map.
     *
     * @param map attached to this traffic
     */
    void onDetach(@NonNull Map map);

    /**
     * Called when a delegate stops processing traffic events.
     */
    void onPause();

    /**
     * Called when a delegate resumes processing traffic events.
     */
    void onResume();

    /**
     * Provides traffic layers which should be displayed.
     * @param render {@link MapTrafficLayer.RenderLayer} render layers.
     */
    void setTrafficLayers(@NonNull Set<MapTrafficLayer.RenderLayer> render);
}
