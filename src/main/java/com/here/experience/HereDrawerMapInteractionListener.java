/*
 * Collapses an expanded or fullscreen drawer when the user interacts with the map, and moves the
 * map's transform center to the area left visible above the collapsed drawer. Taps, presses, pans,
 * pinches, rotation, tilt and multi-finger gestures all go through maybeCollapseOnMapInteraction.
 * Drawer state changes reported back through onDrawerStateChanged set the viewport margin size
 * and, unless turned off, reset the transform center. The static calculateTransformCenter helpers
 * give the center of the map region between the overlay header and the drawer's snap point, and
 * MapCanvasViewDrawerListener uses them too.
 */
package com.here.experience;

import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.MapState;
import com.here.components.data.MapObjectData;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapEventDelegate;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.MapViewport;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.utils.Preconditions;

import java.util.List;

/**
 * Listens to map interaction events (e.g. scrolling) and collapses the drawer (if it isn't already
 * in that state).
 */
public class HereDrawerMapInteractionListener extends SimpleHereDrawerListener implements
        MapEventDelegate {

    public final @NonNull MapCanvasView m_mapCanvasView;
    public final @NonNull HereDrawer m_drawer;

    /**
     * Read on every drawer state change; when false, onDrawerStateChanged only changes the margin
     * size and leaves the transform center as it is.
     */
    public boolean m_resetTransformCenterOnStateChange = true;

    /**
     * Within this class, onPanStart sets it and onPanEnd clears it, whether or not a collapse
     * happened.
     */
    public boolean m_isPanning;

    /**
     * Constructor which initializes class with {@link MapCanvasView} instance and
     * {@link HereDrawer} instance.
     * @param drawer to control state of drawer
     * @param mapCanvasView to update the HereMap resources
     */
    public HereDrawerMapInteractionListener(final @NonNull HereDrawer drawer,
            final @NonNull MapCanvasView mapCanvasView) {
        super();
        m_drawer = drawer;
        m_mapCanvasView = mapCanvasView;
    }

    @NonNull
    public static PointF calculateCollapsedTransformCenter(final @NonNull MapCanvasView mapCanvasView,
            final @NonNull HereDrawer hereDrawer) {
        return calculateTransformCenter(mapCanvasView, hereDrawer, DrawerState.COLLAPSED);
    }

    @NonNull
    public static PointF calculateExpandedTransformCenter(final @NonNull MapCanvasView mapCanvasView,
            final @NonNull HereDrawer hereDrawer) {
        return calculateTransformCenter(mapCanvasView, hereDrawer, DrawerState.EXPANDED);
    }

    /**
     * return the map windows center(i.e. the point around which it zooms) taking into
     * account also the root layout header and footer heights
     *
     * @return PointF center of map window
     */
    public static PointF calculateTransformCenter(final @NonNull MapCanvasView mapCanvasView,
            final @NonNull HereDrawer hereDrawer, final @NonNull DrawerState drawerState) {
        // Margin from the content viewport, applied on both sides horizontally and above and below
        // the visible span vertically.
        final int defaultMargin = mapCanvasView.getMapViewportManager()
                .getContentViewport().getDefaultMargin();
        int headerHeight = 0;
        int footerHeight = 0;
        final MapOverlayView overlayView = mapCanvasView.getMapOverlayView();
        // Header and footer heights stay zero unless the overlay is a HereMapOverlayView, so with
        // any other overlay the center ignores top and bottom bars.
        if (overlayView instanceof HereMapOverlayView) {
            final HereMapOverlayView hereOverlayView = (HereMapOverlayView) overlayView;
            headerHeight = (int) hereOverlayView.getTopAreaHeight();
            footerHeight = (int) hereOverlayView.getBottomAreaHeight();
        }
        // Drawer top edge in the requested state, measured from the origin; the usable map height
        // ends here rather than at the bottom of the map.
        final int drawerY = (int) hereDrawer.getSnapPoint(drawerState).getAbsoluteSnapPointFromOrigin();
        final PointF pointF = new PointF();
        // Center of the map width without both margins, shifted by the left margin; for width 1080
        // and margin 20, (1080 - 40) / 2 + 20 = 540.
        pointF.x = (mapCanvasView.getMap().getWidth() - defaultMargin * 2) / 2 + defaultMargin;
        // The footer height shrinks the span but is not added to the offset; for drawerY 1500,
        // header 200, footer 100, margin 20: (1500 - 200 - 100 - 40) / 2 + 220 = 800.
        pointF.y = (drawerY - headerHeight - footerHeight - defaultMargin * 2) / 2
                + (defaultMargin + headerHeight);
        return pointF;
    }

    /**
     * @return the currently associated {@link HereDrawer}.
     */
    public @NonNull
    HereDrawer getDrawer() {
        return m_drawer;
    }

    /**
     * @return the currently associated {@link MapCanvasView}.
     */
    public @NonNull
    MapCanvasView getMapCanvasView() {
        return m_mapCanvasView;
    }

    /**
     * @return whether the user is panning the map.
     */
    public boolean isPanning() {
        return m_isPanning;
    }

    /**
     * Try to collapse the drawer if this isn't already the case.
     *
     * @return true if the call resulted in initiating a drawer state change from expanded to
     *              collapsed; false otherwise.
     */
    public boolean maybeCollapseOnMapInteraction() {
        final MapCanvasView mapCanvasView = Preconditions.checkNotNull(m_mapCanvasView);
        final DrawerState state = m_drawer.getState();
        // Only expanded and fullscreen trigger a collapse; in any other state this returns false,
        // so repeated gesture events don't request the transition again.
        if (state == DrawerState.EXPANDED || state == DrawerState.FULLSCREEN) {
            m_drawer.setState(DrawerState.COLLAPSED, TransitionStyle.ANIMATED);
            // The collapsed-state center is set right after the animated transition is requested,
            // not when the animation ends.
            final PointF newTransformCenter = calculateCollapsedTransformCenter(mapCanvasView, m_drawer);
            m_mapCanvasView.getMapViewport().setTransformCenter(newTransformCenter);
            return true;
        }
        return false;
    }

    /**
     * Each boolean gesture callback returns true only when it started a collapse.
     */
    @Override
    public boolean onDoubleTapEvent(final PointF p) {
        return maybeCollapseOnMapInteraction();
    }

    @Override
    public void onDrawerStateChanged(final @NonNull HereDrawer drawer,
                                     final @NonNull HereDrawerStateTransition transition) {
        DrawerState state = transition.getTargetState();
        // Target state, not current state, picks the margin: small for expanded or fullscreen,
        // large for everything else.
        if (state == DrawerState.EXPANDED || state == DrawerState.FULLSCREEN) {
            m_mapCanvasView.getMapViewportManager().setMarginSize(MapViewport.MarginSize.SMALL);
        } else {
            m_mapCanvasView.getMapViewportManager().setMarginSize(MapViewport.MarginSize.LARGE);
        }
        if (m_resetTransformCenterOnStateChange) {
            m_mapCanvasView.getMapViewportManager().resetTransformCenterToVisibleArea();
        }
    }

    @Override
    public boolean onLongPressEvent(final PointF p) {
        return maybeCollapseOnMapInteraction();
    }

    @Override
    public void onMapTransformEnd(final MapState mapState) {
    }

    @Override
    public void onMapTransformStart() {
    }

    /**
     * Object selection neither collapses the drawer nor is consumed here.
     */
    @Override
    public boolean onMapObjectsSelected(final @NonNull List<MapObjectView<?>> objects) {
        return false;
    }

    @Override
    public void onMultiFingerManipulationEnd() {
    }

    @Override
    public void onMultiFingerManipulationStart() {
        // The void callbacks below ignore whether a collapse happened.
        maybeCollapseOnMapInteraction();
    }

    @Override
    public void onPinchLocked() {
    }

    @Override
    public void onPanEnd() {
        m_isPanning = false;
    }

    @Override
    public void onPanStart() {
        // The flag is set before the collapse attempt.
        m_isPanning = true;
        maybeCollapseOnMapInteraction();
    }

    @Override
    public boolean onPinchZoomEvent(final float scaleFactor, final PointF p) {
        return maybeCollapseOnMapInteraction();
    }

    @Override
    public boolean onRotateEvent(final float angle) {
        return maybeCollapseOnMapInteraction();
    }

    @Override
    public void onRotateLocked() {
    }

    @Override
    public void onShowPress(final MotionEvent event,
            final @NonNull List<MapObjectView<? extends MapObjectData>> objects) {
        maybeCollapseOnMapInteraction();
    }

    /**
     * Raw touches are ignored; only recognized gestures collapse the drawer.
     */
    @Override
    public void onTouch(final MotionEvent event) {
    }

    @Override
    public boolean onTapEvent(final PointF p) {
        return maybeCollapseOnMapInteraction();
    }

    @Override
    public boolean onTiltEvent(final float pitch) {
        return maybeCollapseOnMapInteraction();
    }

    @Override
    public boolean onTwoFingerTapEvent(final PointF p) {
        return maybeCollapseOnMapInteraction();
    }

    @Override
    public void onOverlayModeChanged(@NonNull final MapScheme.OverlayMode oldOverlayMode,
            @NonNull final MapScheme.OverlayMode newOverlayMode) {
        // nop
    }

    @Override
    public void onThemeModeChanged(@NonNull final MapScheme.ThemeMode oldThemeMode,
            @NonNull final MapScheme.ThemeMode newThemeMode) {
        // nop
    }

    @Override
    public void onLightModeChanged(@NonNull final MapScheme.LightMode oldLightMode,
            @NonNull final MapScheme.LightMode newLightMode) {
        // nop
    }


    @Override
    public void onLongPressRelease() {}

    @Override
    public void onDrawerScrolled(final @NonNull HereDrawer drawer, final float translationPercentage) {
        // nop
    }

    /**
     * Whether map transform center should be reseted during drawer state change.
     */
    public void setResetTransformCenterOnStateChange(final boolean value) {
        m_resetTransformCenterOnStateChange = value;
    }
}
