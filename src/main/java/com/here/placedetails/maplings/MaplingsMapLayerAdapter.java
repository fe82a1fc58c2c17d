package com.here.placedetails.maplings;

import com.here.components.data.ItemLocationPlaceLink;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.layer.AnimatableMapLayer.TransitionOptions;
import com.here.mapcanvas.layer.AnimatableMapLayer.TransitionStrategy;
import com.here.mapcanvas.layer.InfoBubbleLayer;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.mapobjects.MapObjectView;

/**
 * Adapts drawer state changes to modify a {@link MapCanvasView} in a way it is suitable to list of
 * spots, which is controlled by the drawer.
 * Controls a {@link MapLayer} that shows a place on the map and when drawer state changes, it will
 * focus the map.
 */
public class MaplingsMapLayerAdapter extends SimpleHereDrawerListener {

    private final MapLayer m_markerLayer;
    private final InfoBubbleLayer m_bubbleLayer;
    private final MapCanvasView m_mapCanvasView;
    /**
     * Zoom level saved when the drawer leaves COLLAPSED. Null means no zoom is saved.
     */
    private Double m_zoomLevel;

    public MaplingsMapLayerAdapter(MapLayer markerLayer, InfoBubbleLayer bubbleLayer,
            MapCanvasView mapCanvasView) {
        m_markerLayer = markerLayer;
        m_bubbleLayer = bubbleLayer;
        m_mapCanvasView = mapCanvasView;
    }

    /**
     * The current zoom is read before any refocus. Targets other than EXPANDED and COLLAPSED leave
     * the map as it is. Returning to COLLAPSED with no saved zoom does not refocus.
     */
    @Override
    public void onDrawerStateChanged(HereDrawer drawer,
            HereDrawerStateTransition stateTransition) {

        double zoomLevel = m_mapCanvasView.getMap().getZoomLevel();

        // Remember the zoom level when leaving the collapsed state.
        if (stateTransition.getFromState() == DrawerState.COLLAPSED) {
            m_zoomLevel = zoomLevel;
        }

        Double zoomLevelToFocus = null;
        // If transition is to expanded, focus on place center, but make sure to zoom in at least
        // to street level.
        if (stateTransition.getTargetState() == DrawerState.EXPANDED) {
            // Expanding never zooms out: 14 becomes 16, while 17.5 stays 17.5.
            zoomLevelToFocus = Math.max(zoomLevel, 16.);
        }
        // If transition is to collapsed, place information has been hidden, and map should focus
        // back to where user viewpoint had position prior the situation.
        else if (stateTransition.getTargetState() == DrawerState.COLLAPSED) {
            zoomLevelToFocus = m_zoomLevel;
            m_zoomLevel = null;
        }

        if (zoomLevelToFocus != null) {
            focus(zoomLevelToFocus);
        }

    }

    /**
     * Sets the visibility state of the layer.
     * @param visible The visibility status of the layer.
     */
    public void setVisible(boolean visible) {
        m_markerLayer.setVisible(visible);
    }

    /**
     * Does nothing if the marker layer has no object for this link.
     */
    public void showInfoBubble(ItemLocationPlaceLink placeLink) {
        MapObjectView mapObjectView = m_markerLayer.getMapObject(placeLink);
        if (mapObjectView != null) {
            m_bubbleLayer.show(mapObjectView);
            focus();
        }
    }

    public void hideInfoBubble() {
        m_bubbleLayer.hide();
    }

    /**
     * Centers on the bubble without setting a zoom level or tilt on the options.
     */
    public void focus() {
        TransitionOptions transitionOptions =
                new TransitionOptions(TransitionStrategy.CENTER);
        focus(transitionOptions);
    }

    private void focus(double zoomLevel) {
        TransitionOptions options = new TransitionOptions(TransitionStrategy.CENTER);
        // Remove tilt when transitioning to expanded state, since spot is not visible otherwise.
        options.tilt = 0F;
        options.zoomLevel = zoomLevel;
        focus(options);
    }

    /**
     * Tracking mode is switched off before the bubble layer focuses.
     */
    private void focus(TransitionOptions options) {
        // By transitioning from one place to another, we will not stay in tracking mode.
        m_mapCanvasView.setTrackingMode(HereMap.TrackingMode.FREE_MODE);
        m_bubbleLayer.focus(options);
    }

}
