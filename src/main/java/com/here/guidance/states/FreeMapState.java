/*
 * Base state for free map browsing during drive guidance that pops itself when a motion detector
 * reports acceleration or deceleration and the matching guidance preference is on. The detector is
 * not started at once: resume, pans and taps each re-post a runnable that starts it after 2
 * seconds, and pause cancels both the runnable and the detector. On show, the position button gets
 * the subclass's click handler or its default; on hide, the default is restored. The current map
 * location goes into the saved bundle, is read back on restore and is applied when the map size
 * changes.
 */
package com.here.guidance.states;

import android.graphics.PointF;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.overlay.PositionButton;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateBundle;
import com.here.components.states.StateIntentMatcher;
import com.here.components.utils.AccelerationDetector;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.overlay.MapOverlayView;

/**
 * A <code>State</code> class for displaying and controlling the free map
 * functionality.
 */
public abstract class FreeMapState<T extends MapOverlayView> extends AbstractGuidanceState<T> {

    /**
     * Matches map intents that also carry the drive category.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(FreeMapState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.MAPS");
            addCategories("com.here.intent.category.DRIVE");
        }
    };

    public static final String TAG = FreeMapState.class.getSimpleName();

    public final Handler handler;
    public final Runnable hideControlsRunnable;

    @NonNull
    public final AccelerationDetector motionDetector;

    public FreeMapState(@NonNull MapStateActivity activity) {
        super(activity);
        // The no-argument Handler binds to the constructing thread's Looper, so the state must be
        // built on a thread that has one.
        this.handler = new Handler();
        this.motionDetector = new AccelerationDetector();
        this.motionDetector.addListener(motionListener);
        // Despite its field name, the runnable only starts the motion detector once the delay
        // expires.
        this.hideControlsRunnable = new Runnable() {
            @Override
            public void run() {
                motionDetector.start();
            }
        };
    }

    /**
     * Instance field initializers run before the constructor body, so this listener is already
     * non-null when the constructor registers it.
     */
    public final AccelerationDetector.Listener motionListener = new AccelerationDetector.Listener() {
        @Override
        public void onAccelerationDetected() {
            // With the preference off, the event is only ignored and the state stays on screen.
            if (getGuidancePreferences().LeaveFreeMapOnMotion.get()) {
                Log.w(TAG, "onAccelerationDetected: leaving free map state...");
                m_activity.popState();
            }
        }
        @Override
        public void onDecelerationDetected() {
            if (getGuidancePreferences().LeaveFreeMapOnMotion.get()) {
                Log.w(TAG, "onDecelerationDetected: leaving free map state...");
                m_activity.popState();
            }
        }
    };

    @Override
    public void onDoHide(@NonNull TransitionStyle from,
                            @Nullable Class<? extends ActivityState> nextState) {
        MapOverlayView overlay = mapCanvasView.getMapOverlayView();
        if (overlay != null) {
            // The cast assumes the position control is a PositionButton; a null control is
            // skipped.
            PositionButton button = (PositionButton) overlay.getControl(MapOverlayView.OverlayControl.POSITION_BUTTON);
            if (button != null) {
                button.useDefaultClickListener();
            }
        }

    }

    @Override
    public void onDoShow(@NonNull TransitionStyle from,
                            @Nullable Class<? extends ActivityState> nextState) {
        MapOverlayView overlay = mapCanvasView.getMapOverlayView();
        if (overlay != null) {
            PositionButton button = (PositionButton) overlay.getControl(MapOverlayView.OverlayControl.POSITION_BUTTON);
            if (button != null) {
                // A subclass can provide its own handler; with the default null, the button keeps
                // its standard behaviour.
                View.OnClickListener clickHandler = getPositionButtonClickHandler();
                if (clickHandler != null) {
                    button.setOnClickListener(clickHandler);
                } else {
                    button.useDefaultClickListener();
                }
            }
        }
        // The viewport is recomputed on every show, after the button is configured.
        getMapViewportManager().updateViewport();
    }

    /**
     * Returns predefined OnClickListener for the position button
     */
    public View.OnClickListener getPositionButtonClickHandler() {
        return null;
    }

    /**
     * Restarts the two second inactivity timer of the motion detector.
     */
    public final void resetHideTimer() {
        // Removing before posting keeps at most one pending start; example: taps at 0 s and 1.5 s
        // start the detector at 3.5 s.
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, 2000L);
    }

    @Override
    public void onDoPause() {
        // Cancels both the pending start and a running detector, so motion cannot pop the state
        // while paused.
        handler.removeCallbacks(hideControlsRunnable);
        motionDetector.cancel();
    }

    @Override
    public void onDoResume() {
        // Shows the map controls and restarts the 2-second countdown to detector start.
        showMapControls();
        resetHideTimer();
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle bundle) {
        super.onRestoreInstanceState(bundle);
        // getParcelable returns null when the key is absent, leaving no restored location.
        this.restoredLocation = (MapLocation) bundle.m_bundle.getParcelable(
                "lastMapLocation");
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle bundle) {
        super.onSaveInstanceState(bundle);
        // Snapshots the current map as a MapLocation under the key that restore reads.
        MapLocation location = new MapLocation(map);
        bundle.m_bundle.putParcelable("lastMapLocation", location);
    }

    @Override
    public void onMapSizeChanged(int width, int height) {
        getMapViewportManager().updateViewport();
        // The restored location is applied only after the viewport matches the new size.
        setMapToRestoredLocation();
    }

    @Override
    public void onPanStart() {
        // The superclass pan handling runs first, then the countdown restarts.
        super.onPanStart();
        resetHideTimer();
    }

    @Override
    public boolean onTapEvent(PointF point) {
        resetHideTimer();
        // Returns false, so the tap is not consumed and other handlers can still process it.
        return false;
    }

}
