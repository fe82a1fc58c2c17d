/*
 * Keeps the map canvas behind the drive drawer and the dashboard menu moving in step with the
 * drawer. While the user drags, onDrawerScrolled sets both translations at once from the drawer's
 * current offset. When the drawer settles into a state, onDrawerStateChanged animates both toward
 * positions computed from the transition's target offset, over the transition's duration. Both
 * paths share the same two calculations, so a drag and a snap put the views in the same places for
 * a given drawer offset.
 */
package com.here.guidance.drive.dashboard;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.animation.AnimationUtils;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.mapcanvas.MapCanvasView;
import com.here.utils.MathUtils;

public class DriveDashboardStateAnimator extends SimpleHereDrawerListener {
    public final MapCanvasView m_backgroundCanvas;
    public final DriveDashboardView m_dashboard;
    public final ValueAnimator m_dashboardAnimator;
    public final View m_dashboardMenu;

    public DriveDashboardStateAnimator(MapCanvasView backgroundCanvas, View dashboardMenu,
            DriveDashboardView dashboard) {
        m_backgroundCanvas = backgroundCanvas;
        m_dashboard = dashboard;
        // One reusable animator drives the menu's translationY, and each state change retargets
        // and restarts it.
        m_dashboardAnimator = AnimationUtils.slideAnimator(dashboardMenu, "translationY");
        m_dashboardMenu = dashboardMenu;
    }

    @Override
    public void onDrawerScrolled(@NonNull HereDrawer drawer, float translation) {
        m_backgroundCanvas.setTranslationY(calculateBackgroundTranslation(drawer, translation));
        m_dashboardMenu.setTranslationY(calculateDashboardTranslation(drawer, translation));
    }

    @Override
    public void onDrawerStateChanged(@NonNull HereDrawer drawer,
                                     @NonNull HereDrawerStateTransition stateTransition) {
        animateBackground(
                drawer,
                stateTransition.getDuration(),
                stateTransition.getTargetTranslation()
        );
        animateDashboard(
                drawer,
                stateTransition.getDuration(),
                stateTransition.getTargetTranslation()
        );
    }

    private void animateBackground(HereDrawer drawer, long duration, float translation) {
        float targetBackgroundTranslation = calculateBackgroundTranslation(drawer, translation);
        m_backgroundCanvas.animateTranslationY(duration, targetBackgroundTranslation);
    }

    private void animateDashboard(HereDrawer drawer, long duration, float translation) {
        float targetDashboardTranslation = calculateDashboardTranslation(drawer, translation);
        // Starting from the menu's present translation lets a new slide take over from a running
        // one or from a drag without a jump.
        m_dashboardAnimator.setFloatValues(m_dashboardMenu.getTranslationY(),
                targetDashboardTranslation);
        m_dashboardAnimator.setDuration(duration);
        m_dashboardAnimator.start();
    }

    private float calculateBackgroundTranslation(HereDrawer drawer, float translation) {
        HereDrawerSnapPoint collapsedSnapPoint = drawer.getSnapPoint(DrawerState.COLLAPSED);

        // offset from bottom of the screen
        int backgroundOffset = (int)(
                drawer.getMeasuredHeight() - collapsedSnapPoint.getAbsoluteSnapPointFromOrigin()
        );
        // Example: a drawer 1000 px tall with the collapsed snap point at 800 gives an offset of
        // 200. With a 1000 px canvas, translation 800 yields 0 and translation 500 yields -300. So
        // the canvas rises with the drawer above the collapsed point and never moves below its
        // rest position.
        return Math.min(0, translation - m_backgroundCanvas.getMeasuredHeight() + backgroundOffset);
    }

    /**
     * The result always lies between 0 and menuHeight. The menu lags one menu height below its
     * place when the drawer is collapsed and sits in its place, below the dashboard, when it is
     * expanded.
     */
    private float calculateDashboardTranslation(HereDrawer drawer, float translation) {
        return Math.max(0, -calculateParallaxOffset(drawer, translation));
    }

    private float calculateParallaxOffset(HereDrawer drawer, float translation) {
        float expandedPoint =
                drawer.getSnapPoint(DrawerState.EXPANDED).getAbsoluteSnapPointFromOrigin();
        float collapsedPoint =
                drawer.getSnapPoint(DrawerState.COLLAPSED).getAbsoluteSnapPointFromOrigin();
        float menuHeight = m_dashboard.getMeasuredHeight();
        // Example: expanded at 300 and collapsed at 800 give a divisor of -500. Translation 800 or
        // more yields -1, 550 yields -0.5, and 300 or less yields 0, so a 200 px menu gets offsets
        // of -200, -100 and 0.
        float ratio = MathUtils.clamp(
                (translation - expandedPoint) / (expandedPoint - collapsedPoint),
                -1,
                0
        );
        return ratio * menuHeight;
    }
}
