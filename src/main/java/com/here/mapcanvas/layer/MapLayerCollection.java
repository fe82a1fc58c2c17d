/*
 * Collects the map layers drawn on one HereMap and splits them into two lists. Public layers back
 * every Collection method and get generated ids from PUBLIC_LAYER_INDEX upward. Private layers
 * (position, active marker, info bubble and the lazily built DTI layer) use fixed ids as their z
 * order and are never removed. Lookups search both lists, skip the info bubble layer and invisible
 * layers, and return the first hit in z-index order. The public id counter can be saved to a
 * Bundle and restored from it.
 */
package com.here.mapcanvas.layer;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapObject;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.MapObjectData;
import com.here.components.utils.PlaceIconStorage;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapViewportManager;
import com.here.mapcanvas.animation.MapGlobalCamera;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.utils.Preconditions;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MapLayerCollection implements Collection<MapLayer<?>> {
    /**
     * Base for public ids: the generated id is this value plus the counter after it is
     * incremented, so the first public layer gets 4097.
     */
    public static final int PUBLIC_LAYER_INDEX = 4096;
    public static final int DTI_LAYER_ID = 1;
    public static final int INFOBUBBLE_LAYER_ID = 2;
    public static final int TRANSIT_LAYER_ID = 3;
    public static final int ACTIVE_MARKER_LAYER_ID = 4;

    /**
     * Bundle key under which the public id counter is saved and restored.
     */
    public static final String LAYER_COUNT_BUNDLE_KEY = "MLC_LAYER_COUNT_KEY";

    public final @NonNull HereMap m_map;

    /**
     * Layers attached by the collection itself; contains, size, iterator and the remove methods
     * never see them.
     */
    public final @NonNull ArrayList<MapLayer<?>> m_privateLayers;
    /**
     * User-added layers; every Collection method and getLayer operate only on this list.
     */
    public final @NonNull ArrayList<MapLayer<?>> m_publicLayers;

    public final @NonNull InfoBubbleLayer m_infoBubbleLayer;
    public final @NonNull TransitLayer m_transitLayer;
    public final @NonNull ActiveMarkerLayer m_activeMarkerLayer;
    public final @NonNull PositionLayer m_positionLayer;
    /**
     * Built on first call to getDtiLayer, under the instance lock.
     */
    private @Nullable DtiMapMarkerLayer m_dtiLayer;
    private final @NonNull Context m_context;

    /**
     * Number of public ids handed out so far; it is only incremented, even when layers are
     * removed.
     */
    public int m_layerIdCount = 0;

    public MapLayerCollection(@NonNull HereMap map,
                              @NonNull Map mapProxy,
                              @NonNull MapViewportManager viewportManager,
                              @NonNull MapGlobalCamera globalCamera,
                              @NonNull Context context,
                              @NonNull NavigationManager navigationManager) {
        m_map = map;
        m_context = context;

        m_privateLayers = new ArrayList<>();
        m_publicLayers = new ArrayList<>();

        // Built first because the transit and active marker layers are constructed with it.
        m_infoBubbleLayer = new InfoBubbleLayer(map, viewportManager, globalCamera);
        m_infoBubbleLayer.setId(INFOBUBBLE_LAYER_ID);
        // Fails the precondition when the map proxy returns no transit layer.
        m_transitLayer = new TransitLayer(
                Preconditions.checkNotNull(mapProxy.getMapTransitLayer(),
                        "Can't get MapTransitLayer"), m_infoBubbleLayer);
        m_transitLayer.setId(TRANSIT_LAYER_ID);

        m_activeMarkerLayer = new ActiveMarkerLayer(context, m_infoBubbleLayer);
        m_activeMarkerLayer.setId(ACTIVE_MARKER_LAYER_ID);

        m_positionLayer = new PositionLayer(map, context, navigationManager, viewportManager,
                globalCamera);
        // Private layers are attached with the ids they already hold, which become their z order.
        internalAdd(m_positionLayer, false);
        internalAdd(m_activeMarkerLayer, false);
        internalAdd(m_infoBubbleLayer, false);
    }

    /**
     * Increments before adding, so with a count of 2 the next id is 3 + 4096 = 4099; synchronized
     * so concurrent adds never share an id.
     */
    private synchronized int generatePublicId() {
        m_layerIdCount++;
        return m_layerIdCount + PUBLIC_LAYER_INDEX;
    }

    public boolean focus(@NonNull AnimatableMapLayer.TransitionOptions transitionOptions) {
        return m_infoBubbleLayer.focus(transitionOptions);
    }

    /**
     * Get all layers that may include map objects. Returned collection is a copy, and modifications
     * on returned collection will not affect internal state.
     *
     * Return collection may be modified.
     *
     * @return return all layers that contains some kind of map objects
     */
    @Deprecated
    @NonNull
    public List<MapLayer<?>> getAllLayers() {
        // Public layers come first and private layers second, but callers that search re-sort the
        // copy by z index.
        List<MapLayer<?>> allItems = new ArrayList<>(m_publicLayers);
        allItems.addAll(m_privateLayers);
        return allItems;
    }

    @Nullable
    private MapObjectView<? extends MapObjectData> getViewInLayers(MapObjectData mapObjectData) {
        if (mapObjectData == null) {
            return null;
        }

        List<MapLayer<?>> layersWithObjects = getAllLayers();
        // The info bubble layer is excluded, so a bubble's own view is never returned as the
        // match.
        layersWithObjects.remove(m_infoBubbleLayer);
        Collections.sort(layersWithObjects, new LayerZIndexComparator());

        for (MapLayer<?> layer : layersWithObjects) {
            if (layer.isVisible()) {
                MapObjectView<? extends MapObjectData> mapObjectView =
                        layer.getMapObject(mapObjectData);
                if (mapObjectView != null) {
                    return mapObjectView;
                }
            }
        }
        return null;
    }

    /**
     * Find view in one of existing layers that contains the same AndroidMapObject as
     * specified param.
     *
     * @param mapObjectView
     * @return Found view or {@code null} if not found
     */
    @Nullable
    public MapObjectView<? extends MapObjectData> findInLayers(
            @NonNull MapObjectView<?> mapObjectView) {
        return findInLayers(mapObjectView.getNativeObject());
    }

    /**
     * Find {@link MapObjectView} in one of existing layers that contains the same
     * {@link AndroidMapObject} as specified param.
     *
     * @param mapObject
     * @return Found {@link MapObjectView} or {@code null} if not found
     */
    @Nullable
    public MapObjectView<? extends MapObjectData> findInLayers(
            @NonNull MapObject mapObject) {
        // An invisible native object returns null without searching any layer.
        if (!mapObject.isVisible()) {
            return null;
        }

        List<MapLayer<?>> layersWithObjects = getAllLayers();
        layersWithObjects.remove(m_infoBubbleLayer);
        // The first layer in LayerZIndexComparator order that is visible and holds the object
        // wins.
        Collections.sort(layersWithObjects, new LayerZIndexComparator());

        for (MapLayer<?> layer : layersWithObjects) {
            if (layer.isVisible()) {
                MapObjectView<? extends MapObjectData> mapObjectView =
                        layer.getMapObject(mapObject);
                if (mapObjectView != null) {
                    return mapObjectView;
                }
            }
        }
        return null;
    }

    /**
     * Get Active marker layer
     *
     * @return {@link ActiveMarkerLayer} instance
     */
    @Deprecated
    public ActiveMarkerLayer getActiveMarkerLayer() {
        return m_activeMarkerLayer;
    }

    @Deprecated
    @NonNull
    public InfoBubbleLayer getInfoBubbleLayer() {
        return m_infoBubbleLayer;
    }

    /**
     * The private layer of DTI message markers, built and attached on first use.
     */
    @NonNull
    public synchronized DtiMapMarkerLayer getDtiLayer() {
        // The DTI layer is created once and attached as a private layer using DTI_LAYER_ID as its
        // z order.
        if (m_dtiLayer == null) {
            m_dtiLayer = new DtiMapMarkerLayer(m_map, new PlaceIconStorage(m_context));
            m_dtiLayer.setId(DTI_LAYER_ID);
            internalAdd(m_dtiLayer, false);
        }
        return m_dtiLayer;
    }

    @Nullable
    public MapLayer<?> getLayer(int id) {
        // Only public layers are searched, so the fixed private ids 1 to 4 return null here.
        for (MapLayer<?> layer : m_publicLayers) {
            if (layer.getId() == id) {
                return layer;
            }
        }

        return null;
    }

    @Deprecated
    public PositionLayer getPositionLayer() {
        return m_positionLayer;
    }

    @NonNull
    public TransitLayer getTransitLayer() {
        return m_transitLayer;
    }

    /**
     * Adds every layer of the container with the same public or private choice, in the container's
     * list order.
     */
    private void internalAdd(@NonNull MapLayerContainer map, boolean isPublic)
            throws IllegalStateException {
        for (MapLayer<?> layer : map.getLayers()) {
            internalAdd(layer, isPublic);
        }
    }

    private boolean internalAdd(@NonNull MapLayer<?> layer,
                                boolean isPublic)
            throws IllegalStateException {
        // Only the public list is checked, but attachAdapter also fails when the layer already has
        // an adapter, so adding any attached layer a second time throws.
        Preconditions.checkState(!m_publicLayers.contains(layer));
        boolean returnValue;

        if (isPublic) {
            returnValue = m_publicLayers.add(layer);
            // Each layer gets its own HereMapContainerAdapter; public layers take a fresh
            // generated id as their z order.
            layer.attachAdapter(new HereMapContainerAdapter(m_map), generatePublicId());
        } else {
            returnValue = m_privateLayers.add(layer);
            layer.attachAdapter(new HereMapContainerAdapter(m_map), layer.getId());
        }
        return returnValue;
    }

    private boolean internalRemove(MapLayer<?> layer) {
        // Only public layers can be removed; a private or unknown layer returns false and stays
        // attached.
        if (m_publicLayers.remove(layer)) {
            layer.detachAdapter();
            return true;
        }

        // if layer did not exist in user defined layers as well, then return false
        return false;
    }

    public void hideAll() {
        // Hides public layers only; private layers keep their visibility.
        for (int i = 0; i < m_publicLayers.size(); i++) {
            m_publicLayers.get(i).setVisible(false);
        }
    }

    public boolean hideAllExcept(@NonNull Collection<? extends MapLayer<?>> layers) {
        boolean hadVisible = false;

        // The result is true when any public layer lies outside the given set, whether or not that
        // layer was visible before.
        for (int i = 0; i < m_publicLayers.size(); i++) {
            MapLayer<?> layer = m_publicLayers.get(i);
            if (!layers.contains(layer)) {
                layer.setVisible(false);
                hadVisible = true;
            }
        }

        return hadVisible;
    }

    public void hideInfoBubble() {
        m_infoBubbleLayer.hide();
    }

    public void hideInfoBubble(@NonNull MapObjectData data) {
        // Hides the bubble only when its current view's data equals data; with no bubble shown,
        // nothing happens.
        MapObjectView<? extends MapObjectData> mapObjectView = m_infoBubbleLayer.getInfoBubble();
        if (mapObjectView != null && mapObjectView.getData().equals(data)) {
            m_infoBubbleLayer.hide();
        }
    }

    @Override
    public boolean add(MapLayer<?> object) throws IllegalStateException {
        // Layers added through the Collection interface are always public and get a generated id.
        return internalAdd(Preconditions.checkNotNull(object), true);
    }

    @Override
    public boolean addAll(Collection<? extends MapLayer<?>> collection) throws IllegalStateException {
        boolean returnValue = true;

        for (MapLayer<?> layer : collection) {
            // Because of &&, the first false result skips every later layer. Layers added before
            // an exception stay added.
            returnValue = returnValue && internalAdd(Preconditions.checkNotNull(layer), true);
        }

        return returnValue;
    }

    @Override
    public void clear() {
        final int count = m_publicLayers.size();

        // Walks from the end so that each removal does not shift the indices still to be visited;
        // private layers are untouched.
        for (int i = count - 1; i >= 0; i--) {
            internalRemove(m_publicLayers.get(i));
        }
    }

    @Override
    public boolean contains(Object object) {
        return m_publicLayers.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return m_publicLayers.containsAll(collection);
    }

    @Override
    public boolean isEmpty() {
        return m_publicLayers.isEmpty();
    }

    @Override
    public Iterator<MapLayer<?>> iterator() {
        return m_publicLayers.iterator();
    }

    public void onPause() {
        m_positionLayer.onPause();
    }

    public void onRestoreInstanceState(Parcelable parcelable) {
        // The parcelable must be a Bundle or the cast throws. A null bundle keeps the current
        // counter, and a missing key restores 0.
        Bundle bundle = (Bundle) parcelable;
        if (bundle != null) {
            synchronized (this) {
                // Only future ids change; layers already attached keep the ids they were given.
                m_layerIdCount = bundle.getInt(LAYER_COUNT_BUNDLE_KEY);
            }
        }
    }

    public void onResume() {
        m_positionLayer.onResume();
    }

    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        synchronized (this) {
            bundle.putInt(LAYER_COUNT_BUNDLE_KEY, m_layerIdCount);
            return bundle;
        }
    }

    /**
     * Remove specified MapLayer instance
     *
     * @param layer MapLayer instance that needs to be removed
     * @return {@code true} if specified layer was removed, or {@code false} otherwise
     */
    public boolean remove(@NonNull MapLayer<?> layer) {
        return internalRemove(layer);
    }

    /**
     * Remove specified MapLayer instance
     *
     * @param layerId Identifier of the layer that needs to be removed
     * @return {@code true} if layer with specified id was removed, or {@code false} otherwise
     */
    public boolean remove(int layerId) {
        MapLayer<?> layer = getLayer(layerId);
        // Works only for public ids, since getLayer searches only the public list.
        return layer != null && remove(layer);
    }

    @Override
    public boolean remove(Object object) {
        if (object instanceof MapLayer) {
            return internalRemove((MapLayer<?>) object);
        }

        return false;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        if (collection == null) {
            return false;
        }

        boolean returnValue = true;

        for (Object object : collection) {
            if (object instanceof MapLayer) {
                // internalRemove runs before the && so that every layer is still tried after a
                // failure. The result is true only if all MapLayer entries were removed, other
                // objects are ignored, and an empty collection gives true.
                returnValue = internalRemove((MapLayer<?>) object) && returnValue;
            }
        }

        return returnValue;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    public void setPositionIconMode(MapCanvasView.PositionIndicatorType mode) {
        m_positionLayer.setIconSet(mode);
    }

    public boolean showInfoBubble(MapObjectView<?> view) {
        return m_infoBubbleLayer.show(view);
    }

    public void showInfoBubble(MapObjectData mapObjectData) {
        // Resolution order: an existing view in a visible layer, then for place links the active
        // marker layer's view or a new one built from the data, otherwise a new MapMarkerView.
        // Null data passes null on to showInfoBubble(view).
        MapObjectView<?> mapObjectView = null;

        if (mapObjectData != null) {
            mapObjectView = getViewInLayers(mapObjectData);

            if (mapObjectView == null) {
                if (mapObjectData instanceof LocationPlaceLink) {
                    mapObjectView = m_activeMarkerLayer.getMapObject(mapObjectData);
                    // A new active-marker view is built when none exists or when the found view's
                    // data is not equal to mapObjectData.
                    if (mapObjectView == null || !mapObjectData.equals(mapObjectView.getData())) {
                        mapObjectView =
                                m_activeMarkerLayer.createMapObjectView((LocationPlaceLink)
                                        mapObjectData);
                    }
                } else {
                    mapObjectView = MapMarkerView.newInstance(mapObjectData);
                }
            }
        }

        showInfoBubble(mapObjectView);
    }

    @Override
    public int size() {
        return m_publicLayers.size();
    }

    @Override
    public Object[] toArray() {
        return m_publicLayers.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return m_publicLayers.toArray(array);
    }

    /**
     * Source of a group of layers that the container form of internalAdd attaches one by one.
     */
    public interface MapLayerContainer {
        ImmutableList<MapLayer<?>> getLayers();
    }
}
