package com.here.mapcanvas.layer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapOverlayType;
import com.here.components.data.MapObjectData;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.mapobjects.MapObjectViewContainer;
import com.here.utils.Preconditions;

import java.util.Collection;

/**
 * {@link MapLayer} adds a thin abstraction layer to the HERE map API.
 *
 * This class wraps a single container of map object views which is attached to the map
 * through a {@link MapContainerAdapter}.
 */
public class MapLayer<T extends MapObjectView<? extends MapObjectData>>
        implements ObservableMapLayer {

    /**
     * The default layer is unattached. This id is replaced when the adapter is attached
     * to the layer.
     */
    public static final int UNATTACHED_LAYER_ID = Integer.MAX_VALUE;

    @NonNull
    public final MapObjectViewContainer<T> m_container = new MapObjectViewContainer<>();
    @Nullable
    public MapContainerAdapter m_adapter;

    /**
     * Stays UNATTACHED_LAYER_ID until attachAdapter replaces it with the z-order, and
     * detachAdapter restores it.
     */
    public int m_id = UNATTACHED_LAYER_ID;

    public MapLayer() {
    }

    /**
     * The view subscribes to its data only when the container accepts it, so a rejected add leaves
     * no listener behind.
     */
    public synchronized void add(T mapObject) {
        if (mapObject != null && m_container.add(mapObject)) {
            mapObject.getData().addListener(mapObject);
        }
    }

    /**
     * This method is not synchronized as a whole. Each element goes through the synchronized
     * single add, so other threads can interleave. A null collection is ignored and null elements
     * are skipped.
     */
    public void add(Collection<? extends T> mapObjects) {
        if (mapObjects == null) {
            return;
        }

        for (T mapObject : mapObjects) {
            add(mapObject);
        }
    }

    @Override
    public synchronized void addObserver(@NonNull Observer observer) {
        m_container.addListener(observer);
    }

    /**
     * The z-order also becomes the layer id. A second attach without a detach fails the state
     * check.
     */
    public final synchronized void attachAdapter(@NonNull MapContainerAdapter adapter,
                                                 int zOrder) {
        Preconditions.checkState(m_adapter == null, "MapContainerAdapter is already attached");
        m_adapter = adapter;
        setId(zOrder);
        m_container.attach(m_adapter);
    }

    public synchronized void clear() {
        m_container.clear();
    }

    public synchronized boolean contains(T mapObject) {
        return (mapObject != null) && m_container.contains(mapObject);
    }

    /**
     * Throws when nothing is attached. The id is reset before the container detaches.
     */
    public final synchronized void detachAdapter() {
        Preconditions.checkState(m_adapter != null, "MapContainerAdapter is not attached");
        setId(UNATTACHED_LAYER_ID);

        if (m_adapter != null) {
            m_container.detach(m_adapter);
            m_adapter = null;
        }
    }

    public int getId() {
        return m_id;
    }

    @Nullable
    public final synchronized T getMapObject(@NonNull MapObject nativeObject) {
        return m_container.getObject(nativeObject);
    }

    /**
     * Linear scan that compares each view's data with equals. The first match wins, and null is
     * returned when there is none.
     */
    @Nullable
    public synchronized T getMapObject(MapObjectData mapObjectData) {
        for (T object : m_container.getObjects()) {
            if (object.getData().equals(mapObjectData)) {
                return object;
            }
        }
        return null;
    }

    @NonNull
    public synchronized Collection<T> getObjects() {
        return m_container.getObjects();
    }

    /**
     * Get the current z-index for this MapLayer.
     * @return Integer representing the current z-index.
     */
    public int getZIndex() {
        return m_container.getZIndex();
    }

    public boolean isVisible() {
        return m_container.isVisible();
    }

    /**
     * Mirrors add: the data listener is dropped only if the container actually held the view.
     */
    public synchronized void remove(T mapObject) {
        if (mapObject != null && m_container.remove(mapObject)) {
            mapObject.getData().removeListener(mapObject);
        }
    }

    public void remove(Collection<? extends T> mapObjects) {
        if (mapObjects == null) {
            return;
        }

        for (T mapObject : mapObjects) {
            remove(mapObject);
        }
    }

    @Override
    public synchronized void removeObserver(@NonNull Observer observer) {
        m_container.removeListener(observer);
    }

    /**
     * Update layer's internal id
     * @param id Integer replacement id
     */
    public void setId(int id) {
        m_id = id;
    }

    /**
     *  Update the overlay type of the internal map container of this {@link MapLayer}.
     *
     * @param overlayType The overlay type of the internal map container
     */
    public void setOverlayType(MapOverlayType overlayType) {
        m_container.setOverlayType(overlayType);
    }

    public void setVisible(boolean visible) {
        m_container.setVisible(visible);
    }

    /**
     * Set the z-index of all items in this {@link MapLayer}
     * @param zIndex integer indicating the z-index
     */
    public void setZIndex(int zIndex) {
        // Skips the container call when the index is unchanged.
        if (m_container.getZIndex() != zIndex) {
            m_container.setZIndex(zIndex);
        }
    }
}
