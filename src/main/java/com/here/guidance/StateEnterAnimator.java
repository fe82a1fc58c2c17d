/*
 * On show, animates the map to the current position with the tilt for the tracking mode, a chosen
 * zoom level and the shared transform center, then tells the listeners whether it succeeded.
 * resume must run before show, because it creates the animator and attaches the completion
 * listener; pause detaches that listener and cancels the animator. Listeners hear success false at
 * once when no position is known, and true when the animation completes. A cancelled animation
 * notifies no one.
 */
package com.here.guidance;

import android.content.Context;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.experience.incar.DriveMapTrackingType;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.guidance.states.StateComponent;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.animation.AbstractMapAnimator;
import com.here.mapcanvas.animation.MapAnimatorListener;
import com.here.mapcanvas.animation.MapLocationAnimator;
import com.here.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A state component that does animation of the map when the associated
 * state is entered. When the component is shown, it will execute the animation,
 * when it is paused, it will stop all the animations that might have been
 * executing until now.
 */
public class StateEnterAnimator implements StateComponent {
    public interface Listener {
        void onAnimationFinished(StateEnterAnimator stateEnterAnimator, boolean success);
    }

    @NonNull
    public final MapCanvasView m_mapCanvasView;
    /**
     * addListener skips duplicates; listeners are notified in the order they were added.
     */
    public final List<Listener> m_listeners;

    public MapLocationAnimator m_animator;

    /**
     * Reset to false on each show and set true only when the animation completes.
     */
    public boolean m_success;
    /**
     * True only until the first getZoomLevel call.
     */
    public boolean m_setInitialZoomLevel = true;

    public StateEnterAnimator(@NonNull MapCanvasView mapCanvasView) {
        m_mapCanvasView = mapCanvasView;
        m_listeners = new ArrayList<>();
    }

    private void notifyAnimationFinished() {
        for (Listener listener : m_listeners) {
            listener.onAnimationFinished(this, m_success);
        }
    }

    public StateEnterAnimator addListener(@NonNull Listener listener) {
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
        return this;
    }

    public MapLocationAnimator createAnimator() {
        return new MapLocationAnimator(
                m_mapCanvasView.getMapViewport(), m_mapCanvasView.getMapGlobalCamera());
    }

    public DriveMapTrackingType getDriveMapTrackingType() {
        return GuidancePersistentValueGroup.getInstance().DriveMapTrackingMode.get();
    }

    public GeoCoordinate getPosition(Context context) {
        return PositioningManagerAdapter.getPosition(context);
    }

    public float getTilt(DriveMapTrackingType driveMapTrackingType) {
        return driveMapTrackingType == DriveMapTrackingType.TRACKUP_3D
                ? 72.0f
                : 0.0f;
    }

    public double getZoomLevel() {
        double zoomLevel;

        // default zoom on start for original map entry
        if (m_setInitialZoomLevel) {
            zoomLevel = 17.5;
        } else {
            zoomLevel = m_mapCanvasView.getMap().getZoomLevel();
            zoomLevel = MathUtils.clamp(zoomLevel, 16.0, 17.5);
        }
        // Cleared on every call, so each later call follows the map's current zoom.
        m_setInitialZoomLevel = false;
        return zoomLevel;
    }

    public StateEnterAnimator removeListener(@NonNull Listener listener) {
        m_listeners.remove(listener);
        return this;
    }

    @Override
    public void show() {
        m_success = false;
        // Starts from the map's current state; tilt, coordinate and zoom are then replaced.
        MapLocation currentLocation = new MapLocation(m_mapCanvasView.getMap());
        DriveMapTrackingType driveMapTrackingType = getDriveMapTrackingType();

        currentLocation.tilt = getTilt(driveMapTrackingType);
        GeoCoordinate position = getPosition(m_mapCanvasView.getContext());
        // Without a position nothing is animated and listeners get success false at once.
        if (position == null) {
            notifyAnimationFinished();
            return;
        }
        currentLocation.setCoordinate(position);
        // Reached only when a position exists, so a first show without a position leaves 17.5 for
        // the next show.
        currentLocation.zoomLevel = getZoomLevel();
        // Needs the animator that resume created.
        m_animator.setMapLocation(currentLocation);

        PointF anchor = DriveTransformCenterAnimator.getTargetTransformCenter(m_mapCanvasView);
        m_animator.setTargetTransformCenter(anchor);

        m_animator.start();
    }

    @Override
    public void hide() {}

    @Override
    public void pause() {
        // The listener is removed before cancelling, and resume builds a fresh animator with its
        // own listener.
        m_animator.removeListener(m_mapAnimatorListener);
        m_animator.cancel();
    }

    @Override
    public void resume() {
        // A new animator each resume takes the viewport and camera current at that time.
        m_animator = createAnimator();
        m_animator.addListener(m_mapAnimatorListener);
    }

    public final MapAnimatorListener m_mapAnimatorListener = new MapAnimatorListener() {
        @Override
        public void onAnimationFinished(AbstractMapAnimator animator) {
            m_success = true;
            notifyAnimationFinished();
        }

        @Override
        public void onAnimationCanceled(AbstractMapAnimator animator) {
            // NOOP
        }

        @Override
        public void onAnimationStarted(AbstractMapAnimator animator) {
            // NOOP
        }
    };
}
