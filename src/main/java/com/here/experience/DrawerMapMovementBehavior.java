package com.here.experience;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.HereDrawer;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapViewport;
import com.here.mapcanvas.layer.AnimatableMapLayer;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.layer.MapLayerCollection;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.utils.Preconditions;

/**
 * Controls the map movements relative to a drawer within an activity. It exposes common
 * move/focus/tracking functionality depending on the drawer states.
 */
public class DrawerMapMovementBehavior {

    /**
     * Determines whether the info bubble should be focused/presented when focusing the
     * place on the map or not.
     */
    public enum InfoBubbleMode {
        /**
         * The info bubble should be presented.
         */
        WITH_INFO_BUBBLE,

        /**
         * The info bubble should not be presented.
         */
        NO_INFO_BUBBLE
    }

    /**
     * Determines whether the map should focus on a map object or not.
     */
    public enum PlaceLinkFocusMode {
        /**
         * The map should not be focused(map objects not moved on the map).
         */
        NO_FOCUS,

        /**
         * The map should be focused.
         */
        FOCUS;
    }

    /**
     * Drawer-aware map gesture listener that keeps the transform center across drawer state
     * changes.
     */
    public static class MapInteractionListener extends HereDrawerMapInteractionListener {

        public MapInteractionListener(
                @NonNull HereDrawer drawer,
                @NonNull MapCanvasView mapView) {
            super(drawer, mapView);

            // Keep the transform center when the drawer state changes.
            setResetTransformCenterOnStateChange(false);
        }

        /**
         * Does not consume tap events.
         */
        @Override
        public boolean onTapEvent(PointF p) {
            // Returning false leaves tap events to the other map gesture listeners.
            return false;
        }

    }

    @NonNull
    public final HereDrawer m_drawer;
    @NonNull
    public final MapStateActivity m_activity;
    @NonNull
    public final MapInteractionListener m_mapInteractionListener;

    @Nullable
    public LocationPlaceLink m_placeLink;
    public int m_mapLayerId;
    public boolean m_enabled;

    /**
     * @param drawer not null.
     * @param activity not null.
     */
    public DrawerMapMovementBehavior(
            @NonNull final MapStateActivity activity,
            @NonNull final CardDrawer drawer) {
        // Used as the layer id until setMapLayerId is called. When no layer matches,
        // focusOnPlaceLink falls back to the place link itself.
        m_mapLayerId = Integer.MAX_VALUE;

        m_activity = activity;
        m_drawer = drawer;
        // Throws at construction if the activity has no map canvas view.
        m_mapInteractionListener = new MapInteractionListener(
                drawer, Preconditions.checkNotNull(activity.getMapCanvasView()));
    }

    /**
     * @param placeLink not null.
     */
    public void setPlaceLink(@NonNull LocationPlaceLink placeLink) {
        m_placeLink = placeLink;
    }

    /**
     * @param mapLayerId Map layer id containing the selected place link.
     */
    public void setMapLayerId(int mapLayerId) {
        m_mapLayerId = mapLayerId;
    }

    /**
     * @param enabled True to enable, false to disable.
     */
    public void setEnabled(boolean enabled) {
        // Repeated calls are no-ops, so the listener is never added twice or removed without
        // having been added.
        if (m_enabled == enabled) {
            return;
        }

        if (enabled) {
            m_drawer.addDrawerListener(m_mapInteractionListener);
            m_activity.getMapCanvasView().addMapGestureListener(m_mapInteractionListener);
        } else {
            m_drawer.removeDrawerListener(m_mapInteractionListener);
            m_activity.getMapCanvasView().removeMapGestureListener(m_mapInteractionListener);
        }

        m_enabled = enabled;
    }

    /**
     * Centers map and shows info bubble on result place link.
     * @param placeLinkFocusMode Whether focusing is to be performed.
     * @param infoBubbleMode Whether info bubble is to be presented.
     * @param transitionOptions Transition options for animation.
     */
    public void focusOnPlaceLink(
            @NonNull final PlaceLinkFocusMode placeLinkFocusMode,
            @NonNull final InfoBubbleMode infoBubbleMode,
            @NonNull final AnimatableMapLayer.TransitionOptions transitionOptions) {
        // Checked before the enabled guard, so it throws without a place link even when disabled.
        Preconditions.checkNotNull(m_placeLink);

        if (!m_enabled) {
            return;
        }

        // Runs before the info bubble and focus steps.
        maybeUnsetTrackingMode();
        final MapLayerCollection mapLayers = m_activity.getMapCanvasView().getLayers();
        final MapLayer layer = mapLayers.getLayer(m_mapLayerId);
        MapObjectView mapObject = null;

        if (layer != null) {
            mapObject = layer.getMapObject(m_placeLink);
        }

        if (infoBubbleMode == InfoBubbleMode.WITH_INFO_BUBBLE) {
            // Falls back to the place link when the layer is missing or has no object for it.
            if (mapObject == null) {
                mapLayers.showInfoBubble(m_placeLink);
            } else {
                mapLayers.showInfoBubble(mapObject);
            }
        }

        // While the compass is on, focusing is skipped even in FOCUS mode.
        if (!m_activity.getMapCanvasView().getCompassMapRotator().isCompassOn()) {
            if (placeLinkFocusMode == PlaceLinkFocusMode.FOCUS) {
                mapLayers.focus(transitionOptions);
            }
        }
    }

    private void maybeUnsetTrackingMode() {
        if (m_placeLink == null) {
            return;
        }

        final boolean compassOn =
                m_activity.getMapCanvasView().getCompassMapRotator().isCompassOn();
        final MapViewport mapViewport = m_activity.getMapCanvasView().getMapViewport();
        // Throws if the place link has no position.
        final GeoCoordinate placeLinkCoordinate = Preconditions.checkNotNull(
                m_placeLink.getPosition());

        // Equivalent to compass off or place outside the viewport. With the compass on and the
        // place visible, the tracking mode is left unchanged.
        if (!compassOn || (compassOn && !mapViewport.isLocationInViewport(placeLinkCoordinate))) {
            m_activity.getMapCanvasView().setTrackingMode(HereMap.TrackingMode.FREE_MODE);
        }
    }
}
