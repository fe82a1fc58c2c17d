/*
 * Keeps the map transform center at the horizontal middle of the viewport and at 60% of its
 * height, or 65% in 3D track-up mode. The center is recomputed on show, on each drawer state
 * change, when the map becomes ready, and when a StateEnterAnimator finishes. resume registers the
 * drawer and map-ready listeners and pause removes them. The static target calculation is also
 * used by StateEnterAnimator, so the enter animation ends on the same point.
 */
package com.here.guidance;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.experience.incar.DriveMapTrackingType;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.guidance.drive.dashboard.DriveDashboardDrawer;
import com.here.guidance.states.StateComponent;
import com.here.mapcanvas.MapCanvasView;

/**
 * A controller class that updates the map transform center
 * when DrawerState is changed
 */
public class DriveTransformCenterAnimator implements StateComponent, StateEnterAnimator.Listener {
    public static final float TRANSFORM_CENTER_2D = 0.6f;
    public static final float TRANSFORM_CENTER_3D = 0.65f;
    public static final float WEIGHT_MAP_CENTER = 0.5f;

    @NonNull
    public final MapCanvasView m_mapCanvasView;

    @NonNull
    public final DriveDashboardDrawer m_drawer;

    public final HereDrawerListener m_drawerListener = new SimpleHereDrawerListener() {
        @Override
        public void onDrawerStateChanged(@NonNull HereDrawer drawer,
                                         @NonNull HereDrawerStateTransition transition) {
            // The anchor depends only on viewport size and tracking mode, not on the drawer passed
            // in.
            update();
        }
    };

    public final MapCanvasView.MapReadyListener m_mapReadyListener = this::update;

    public DriveTransformCenterAnimator(@NonNull MapCanvasView mapCanvasView,
                                 @NonNull DriveDashboardDrawer drawer) {
        m_mapCanvasView = mapCanvasView;
        m_drawer = drawer;
    }

    public static PointF getTargetTransformCenter(MapCanvasView mapCanvasView) {
        float wy = TRANSFORM_CENTER_2D;
        // The mode is read from persistent settings on each call; any mode other than TRACKUP_3D
        // uses the 2D weight.
        DriveMapTrackingType driveMapTrackingType =
                GuidancePersistentValueGroup.getInstance().DriveMapTrackingMode.get();
        if (driveMapTrackingType == DriveMapTrackingType.TRACKUP_3D) {
            wy = TRANSFORM_CENTER_3D;
        }

        // Example: a 1080 by 1920 viewport in 3D track-up gives (540, 1248).
        float x = mapCanvasView.getMapViewport().getMapWidth() * WEIGHT_MAP_CENTER;
        float y = mapCanvasView.getMapViewport().getMapHeight() * wy;

        return new PointF(x, y);
    }

    @Override
    public void onAnimationFinished(StateEnterAnimator animator, boolean success) {
        // Recomputes even when the animation reports no success.
        update();
    }

    private void update() {
        PointF anchor = getTargetTransformCenter(m_mapCanvasView);
        m_mapCanvasView.getMapViewport().setTransformCenter(anchor);
    }

    @Override
    public void show() {
        update();
    }

    /**
     * Listeners stay registered until pause.
     */
    @Override
    public void hide() {
    }

    @Override
    public void pause() {
        m_drawer.removeDrawerListener(m_drawerListener);
        m_mapCanvasView.removeListener(m_mapReadyListener);
    }

    @Override
    public void resume() {
        m_drawer.addDrawerListener(m_drawerListener);
        m_mapCanvasView.addListener(m_mapReadyListener);
    }
}
