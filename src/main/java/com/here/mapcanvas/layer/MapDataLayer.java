/*
 * Lets callers work with map data instead of views. The subclass turns each datum into a view
 * through createMapObjectView, and add hands that view to the layer's view-based add. Removal
 * finds the view whose data equals the datum and removes it. A null varargs array is ignored by
 * both add and remove.
 */
package com.here.mapcanvas.layer;

import androidx.annotation.NonNull;

import com.here.components.data.MapObjectData;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapViewportManager;
import com.here.mapcanvas.animation.MapGlobalCamera;
import com.here.mapcanvas.mapobjects.MapObjectView;

/**
 * Wrapper around MapContainer that accepts MapObjectData and not MapObjects directly.
 */
public abstract class MapDataLayer<
        V extends MapObjectView<T>,
        T extends MapObjectData
        > extends AnimatableMapLayer<V> {

    public MapDataLayer(@NonNull HereMap map, @NonNull MapViewportManager viewportManager,
                        @NonNull MapGlobalCamera globalCamera) {
        super(map, viewportManager, globalCamera);
    }

    /**
     * Called once for each datum passed to add, so each call builds a new view.
     */
    public abstract V createMapObjectView(T data);

    @SafeVarargs
    public final void add(T... datas) {
        if (datas == null) {
            return;
        }

        for (T data : datas) {
            add(createMapObjectView(data));
        }
    }

    @SafeVarargs
    public final void remove(T... datas) {
        if (datas == null) {
            return;
        }

        // A datum with no matching view gives null here, and the null is passed on to the
        // view-based remove.
        for (T data : datas) {
            remove(getMapObject(data));
        }
    }
}
