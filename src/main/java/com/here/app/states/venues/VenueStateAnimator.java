/*
 * Moves the 2D map camera to a venue with a Map2DOverviewAnimator aimed at the center, zoom and
 * tilt from the given AnimationParams, keeping the map's current orientation. If that animation is
 * canceled, the map instead moves linearly to its current center at zoom 17 and perspective 60. On
 * finish or cancel the listener removes itself from the animator. getMargins gives the insets for
 * the side buttons and the drawer header.
 */
package com.here.app.states.venues;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.venues3d.AnimationParams;
import com.here.android.mpa.venues3d.Margin;
import com.here.app.maps.R;
import com.here.components.utils.ThemeUtils;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.animation.AbstractMapAnimator;
import com.here.mapcanvas.animation.Map2DOverviewAnimator;
import com.here.mapcanvas.animation.MapAnimatorListener;
import com.here.utils.Preconditions;

/**
 * Animates the venue view entering action on 2D maps.
 */
public class VenueStateAnimator {
    @NonNull
    public final MapCanvasView m_mapCanvasView;
    public Map2DOverviewAnimator m_animation;

    public final int m_marginRight;
    public final int m_marginBottom;

    /**
     * Zoom and tilt used only on the cancel path of the enter animation.
     */
    public static final double MIN_ENTER_ZOOM_LEVEL = 17;
    public static final float  MIN_ENTER_PERSP = 60;

    public VenueStateAnimator(@NonNull MapCanvasView mapCanvasView) {
        final Context context = mapCanvasView.getContext();
        m_marginRight = mapCanvasView.getResources().getDimensionPixelSize(
                R.dimen.mapbutton_side_area_width);

        m_marginBottom = ThemeUtils.getDimensionPixelSize(context,
                com.here.ftu.R.attr.drawerHeaderHeightMedium);

        m_mapCanvasView = mapCanvasView;
    }

    public Map2DOverviewAnimator getAnimation() {
        return m_animation;
    }

    public void startAnimation(@NonNull AnimationParams params) {
        // Each call makes a new animator and replaces m_animation; getAnimation returns the latest
        // one.
        m_animation = new Map2DOverviewAnimator(
                m_mapCanvasView.getMapViewport(), m_mapCanvasView.getMapGlobalCamera());
        final HereMap map = Preconditions.checkNotNull(m_mapCanvasView.getMap());

        m_animation.setTargetOrientation(map.getOrientation());
        m_animation.setTargetPosition(params.getCenter());
        m_animation.setTargetZoomLevel(params.getZoomLevel());
        m_animation.setTargetTilt(params.getTilt());
        m_animation.addListener(m_enterAnimationListener);
        m_animation.start();
    }

    /**
     * Margins keeping the venue clear of the side button area and the drawer header.
     */
    public Margin getMargins() {
        return new Margin(0, 0, m_marginRight, m_marginBottom);
    }

    @NonNull
    public MapAnimatorListener m_enterAnimationListener = new MapAnimatorListener() {

        @Override
        public void onAnimationStarted(AbstractMapAnimator mapAnimator) {
        }

        @Override
        public void onAnimationCanceled(AbstractMapAnimator mapAnimator) {
            HereMap map = Preconditions.checkNotNull(m_mapCanvasView.getMap());
            // Keeps the current center and orientation and only sets zoom and tilt to the enter
            // minimums.
            map.setCenter(map.getCenter(), Map.Animation.LINEAR, MIN_ENTER_ZOOM_LEVEL,
                    map.getOrientation(), MIN_ENTER_PERSP);

            // Reuses the finish handler so the listener is removed in both cases.
            onAnimationFinished(mapAnimator);
        }

        @Override
        public void onAnimationFinished(AbstractMapAnimator mapAnimator) {
            // Removing itself means a finished or canceled animator no longer holds this listener.
            mapAnimator.removeListener(this);
        }
    };
}
