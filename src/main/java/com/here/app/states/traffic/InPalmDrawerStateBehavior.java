/*
 * Keeps the map centred on the traffic event selected in a card drawer as the drawer moves between
 * collapsed and expanded. A state change to expanded or collapsed starts an overview animation
 * that moves the map to the selected coordinate, with a transform center that fits the visible
 * area. While the user drags the drawer, each scroll step interpolates both the transform center
 * and the map center between the start coordinate and the selected one. The drawer listener shares
 * the start and end coordinates, the two transform centers and the animator, and the scroll-start
 * or expand step must fill these before scrolling can move the map.
 */
package com.here.app.states.traffic;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.GridOf5CoordinateInterpolator;
import com.here.experience.HereDrawerMapInteractionListener;
import com.here.experience.HereMapActivityState;
import com.here.experience.traffic.TrafficEventsDrawerController;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapProperties;
import com.here.mapcanvas.MapViewport;
import com.here.mapcanvas.animation.Map2DOverviewAnimator;
import com.here.mapcanvas.animation.MapGlobalCamera;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.utils.Preconditions;

/**
 *  Handles {@link com.here.components.widget.CardDrawer} state changes.
 */
public class InPalmDrawerStateBehavior extends DrawerStateBehavior {
    public final TrafficEventsDrawerController m_drawerController;
    @NonNull
    public final MapInteractionListener m_mapInteractionListener;
    @NonNull
    public final GridOf5CoordinateInterpolator m_interpolator;

    public InPalmDrawerStateBehavior(
            @NonNull final MapStateActivity mapStateActivity,
            @NonNull final HereMapActivityState state,
            @NonNull final CardDrawer drawer,
            @NonNull final TrafficEventsDrawerController drawerController) {
        super(mapStateActivity, state);

        m_drawer = drawer;
        m_drawerController = drawerController;
        // Both listeners are registered on the same drawer. m_drawer and m_activity are inherited
        // fields, and m_drawer must be assigned before these lines use it.
        m_mapInteractionListener = new MapInteractionListener(m_drawer,
                Preconditions.checkNotNull(mapStateActivity.getMapCanvasView()));
        m_interpolator = new GridOf5CoordinateInterpolator(
                Preconditions.checkNotNull(m_activity.getMap()));

        m_drawer.addDrawerListener(m_mapInteractionListener);
        // m_drawerListener already exists here because it is a field initializer, and initializers
        // run after the super call and before the rest of the constructor body.
        m_drawer.addDrawerListener(m_drawerListener);
    }

    public static class MapInteractionListener extends HereDrawerMapInteractionListener {
        public MapInteractionListener(@NonNull final CardDrawer drawer, @NonNull MapCanvasView mapCanvasView) {
            super(drawer, mapCanvasView);
            // Turns off the base listener's own transform center reset on state changes, so the
            // drawer listener below manages the transform center alone.
            setResetTransformCenterOnStateChange(false);
        }
    }

    /**
     * Only its y is read, as an extra vertical shift added to the expanded transform center.
     */
    public final PointF m_transformCenterOffset = new PointF();
    /**
     * Created lazily on the first drawer state change and then reused for both the expand and
     * collapse animations.
     */
    public Map2DOverviewAnimator m_onCollapseAnimator;
    @NonNull
    public final HereDrawerListener m_drawerListener = new SimpleHereDrawerListener() {
        public final PointF m_collapsedTransformCenter = new PointF();
        public final PointF m_expandedTransformCenter = new PointF();
        public final PointF m_transformCenter = new PointF();
        public GeoCoordinate m_startCoordinate;
        public GeoCoordinate m_endCoordinate;
        public int m_remainingExpandedHeight;

        @Override
        public void onDrawerStateChanged(
                @NonNull final HereDrawer drawer, @NonNull final HereDrawerStateTransition transition) {
            final DrawerState targetState = transition.getTargetState();
            // Must run before the expand and collapse branches, since both call methods on the
            // animator.
            initMapOverviewAnimator();

            // FULLSCREEN and HIDDEN targets do nothing, and a collapse while the map is being
            // panned also skips the animation.
            if (targetState != DrawerState.FULLSCREEN) {
                if (targetState == DrawerState.EXPANDED) {
                    playExpandAnimation(drawer);
                } else if (targetState == DrawerState.COLLAPSED
                        && !m_mapInteractionListener.isPanning()) {
                    // when coming from hidden, only reset the transform center
                    if (transition.getFromState() != DrawerState.HIDDEN) {
                        playCollapseAnimation();
                    } else {
                        // Instead of animating, the transform center is only reset to the visible
                        // area.
                        m_activity.getMapViewportManager().resetTransformCenterToVisibleArea();
                    }
                }
            }
        }

        @Override
        public void onDrawerScrollStarted(@NonNull final HereDrawer drawer) {
            // With no selected coordinate the interpolator is not started and the fields keep
            // their previous values, so later scroll steps may still use older coordinates.
            if (!initialise(drawer)) {
                return;
            }
            m_interpolator.startScroll();
            m_interpolator.setStartCoordinate(m_startCoordinate);
            m_interpolator.setTargetCoordinate(m_endCoordinate);
        }

        /**
         * @return {@code false} when no coordinate is selected; {@code true} otherwise
         */
        private boolean initialise(@NonNull final HereDrawer drawer) {
            // Returns false before touching any field, so a missing selection leaves all earlier
            // values in place.
            final GeoCoordinate endCoordinate = m_drawerController.getSelectedGeoCoordinate();
            if (endCoordinate == null) {
                return false;
            }
            m_endCoordinate = endCoordinate;
            m_startCoordinate = m_activity.getMap().getCenter();
            // The absolute position of the expanded snap point, truncated to an int, is the height
            // that the expanded center is fitted into.
            m_remainingExpandedHeight = (int) drawer.getSnapPoint(DrawerState.EXPANDED).getAbsoluteSnapPointFromOrigin();
            final int margin = m_activity.getMapViewportManager().getContentViewport().getDefaultMargin();
            m_collapsedTransformCenter.set(
                    HereDrawerMapInteractionListener.calculateCollapsedTransformCenter(
                            m_activity.getMapCanvasView(), drawer));

            // expanded transform center has the same x as the collapsed transform center
            m_expandedTransformCenter.x = m_collapsedTransformCenter.x;
            // Centres vertically within the remaining height minus a margin at each end, then adds
            // the offset; for example, margin 16, height 800 and offset 0 give 16 + 0 + (800 - 32)
            // / 2 = 400.
            m_expandedTransformCenter.y = margin + m_transformCenterOffset.y
                    + ((m_remainingExpandedHeight - (margin * 2)) / 2f);
            return true;
        }

        private void playExpandAnimation(@NonNull final HereDrawer drawer) {
            // Repeats the setup of initialise, then animates to the selected coordinate at the
            // current zoom level with the expanded transform center.
            final GeoCoordinate endCoordinate = m_drawerController.getSelectedGeoCoordinate();
            if (endCoordinate == null) {
                return;
            }
            // Stops any running camera animation before the current map center is read, so the
            // animator starts from where the map is now.
            cancelAnimations();
            m_endCoordinate = endCoordinate;
            m_startCoordinate = m_activity.getMap().getCenter();
            m_remainingExpandedHeight = (int) drawer.getSnapPoint(DrawerState.EXPANDED).getAbsoluteSnapPointFromOrigin();
            final int margin = m_activity.getMapViewportManager().getContentViewport().getDefaultMargin();
            m_collapsedTransformCenter.set(
                    HereDrawerMapInteractionListener.calculateCollapsedTransformCenter(
                            m_activity.getMapCanvasView(), drawer));

            // expanded transform center has the same x as the collapsed transform center
            m_expandedTransformCenter.x = m_collapsedTransformCenter.x;
            m_expandedTransformCenter.y = margin + m_transformCenterOffset.y
                    + ((m_remainingExpandedHeight - (margin * 2)) / 2f);

            m_onCollapseAnimator.setStartPosition(m_startCoordinate);
            m_onCollapseAnimator.setTargetZoomLevel(
                    m_activity.getMapCanvasView().getMapProperties().getZoomLevel());
            m_onCollapseAnimator.setTargetPosition(m_endCoordinate);
            m_onCollapseAnimator.setTargetTransformCenter(m_expandedTransformCenter);
            m_onCollapseAnimator.start();
        }

        @Override
        public void onDrawerScrolled(
                @NonNull final HereDrawer drawer, final float translation) {
            // Acts only after initialise or playExpandAnimation has stored both coordinates.
            if (m_startCoordinate != null && m_endCoordinate != null) {
                final MapCanvasView mapCanvasView = m_activity.getMapCanvasView();
                final float scrolledQuotient = drawer.getTranslationPercentage(
                        DrawerState.COLLAPSED, DrawerState.EXPANDED);

                // interpolate between collapsed and expanded transform centers
                m_transformCenter.x = (m_expandedTransformCenter.x - m_collapsedTransformCenter.x)
                        * scrolledQuotient + m_collapsedTransformCenter.x;
                // This is a linear blend by the scrolled fraction; for example, collapsed y 600,
                // expanded y 400 and fraction 0.25 give (400 - 600) * 0.25 + 600 = 550.
                m_transformCenter.y = (m_expandedTransformCenter.y - m_collapsedTransformCenter.y)
                        * scrolledQuotient + m_collapsedTransformCenter.y;

                final HereMap map = m_activity.getMap();
                // Cancelling camera animations first stops a running expand or collapse animation
                // from moving the map while the scroll places it directly.
                mapCanvasView.getMapGlobalCamera().cancelAnimations();
                mapCanvasView.getMapViewport().setTransformCenter(m_transformCenter);

                // A null result leaves the map center unchanged for this step; otherwise the
                // center jumps there without animation.
                final GeoCoordinate coordinate = m_interpolator.getInterpolatedCoordinate(scrolledQuotient);
                if (coordinate != null) {
                    map.setCenter(coordinate, Map.Animation.NONE);
                }
            }
        }

        private void initMapOverviewAnimator() {
            if (m_onCollapseAnimator == null) {
                final MapViewport mapViewport = m_activity.getMapCanvasView().getMapViewport();
                final MapGlobalCamera mapGlobalCamera = m_activity.getMapCanvasView().getMapGlobalCamera();
                m_onCollapseAnimator = new Map2DOverviewAnimator(mapViewport, mapGlobalCamera);
            }
        }

        private void playCollapseAnimation() {
            final GeoCoordinate geoLocation = m_drawerController.getSelectedGeoCoordinate();
            if (geoLocation == null) {
                return;
            }

            cancelAnimations();
            final MapProperties mapProperties = m_activity.getMapCanvasView().getMapProperties();
            // Animates from the current center to the selected coordinate and keeps the current
            // zoom and orientation. It uses the collapsed transform center from the last
            // initialise or playExpandAnimation call; before either has run, that point is still
            // (0, 0).
            m_onCollapseAnimator.setStartPosition(mapProperties.getCenter());
            m_onCollapseAnimator.setTargetZoomLevel(mapProperties.getZoomLevel());
            m_onCollapseAnimator.setTargetPosition(geoLocation);
            m_onCollapseAnimator.setTargetOrientation(mapProperties.getOrientation());
            m_onCollapseAnimator.setTargetTransformCenter(m_collapsedTransformCenter);

            m_onCollapseAnimator.start();
        }

        private void cancelAnimations() {
            // Called before both animations start, so neither overlaps a camera animation that is
            // already running.
            m_activity.getMapCanvasView().getMapGlobalCamera().cancelAnimations();
        }
    };
}
