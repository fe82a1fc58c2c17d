/*
 * Shows a place-link marker layer on its own over a map canvas. Constructing it switches the
 * position indicator to a dot, hides every other visible layer and the info bubble, and then adds
 * itself as visible. The layers it hid are kept on a stack and shown again by
 * restoreSavedLayerState, which does its work once per instance.
 */
package com.here.collections.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.layer.MapLayerCollection;
import com.here.mapcanvas.layer.PlaceLinkMarkerLayer;

import java.util.List;
import java.util.Stack;

/**
 * Layer for Collections-related functionality.
 *
 *  - All layers that are currently visible will get hidden.
 *  - Positioning icon is changed to "Dot".
 */
public class CollectionsPlaceLinkMarkerLayer extends PlaceLinkMarkerLayer {
    public static final String LOG_TAG = CollectionsPlaceLinkMarkerLayer.class.getSimpleName();

    /** Stack of layers hidden by this. */
    public final Stack<MapLayer<?>> m_hiddenMapLayers = new Stack<>();

    /**
     * Set during construction and cleared by restoreSavedLayerState, so null means the hidden
     * layers were already restored.
     */
    public MapCanvasView m_mapCanvasView;

    public CollectionsPlaceLinkMarkerLayer(@NonNull Context context, @NonNull MapCanvasView mapCanvasView) {
        super(context, mapCanvasView.getMap());
        setup(mapCanvasView);
    }

    /**
     * Only layers visible at this moment are recorded, so a layer that was already hidden stays
     * hidden after restoring.
     */
    private void hideVisibleLayers() {
        for (MapLayer mapLayer : m_mapCanvasView.getLayers()) {
            if (mapLayer != this && mapLayer.isVisible()) {
                mapLayer.setVisible(false);
                m_hiddenMapLayers.push(mapLayer);
            }
        }
    }

    /**
     * Pops in the reverse of hiding order and leaves the stack empty, so a repeat call changes
     * nothing.
     */
    private void restoreHiddenLayers() {
        while (!m_hiddenMapLayers.isEmpty()){
            m_hiddenMapLayers.pop().setVisible(true);
        }
    }

    private void setup(@NonNull MapCanvasView mapCanvasView) {
        m_mapCanvasView = mapCanvasView;
        m_mapCanvasView.setPositionIndicator(MapCanvasView.PositionIndicatorType.DOT);

        // We want other layers hidden excluding this one.
        hideVisibleLayers();

        MapLayerCollection mapLayers = m_mapCanvasView.getLayers();
        mapLayers.hideInfoBubble();

        setVisible(true);
        // The layer is added only after hiding, so it is not yet in the collection during
        // hideVisibleLayers and never lands on the stack.
        mapLayers.add(this);
    }

    /**
     * @see PlaceLinkMarkerLayer#add(LocationPlaceLink...)
     */
    public void addAll(@Nullable List<LocationPlaceLink> placeLinksList) {
        if (placeLinksList != null) {
            for (LocationPlaceLink placeLink : placeLinksList) {
                add(placeLink);
            }
        }
    }

    public void restoreSavedLayerState() {
        if (m_mapCanvasView == null) {
            return;
        }
        restoreHiddenLayers();
        m_mapCanvasView = null;
    }
}
