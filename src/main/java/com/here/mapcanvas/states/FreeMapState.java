/*
 * Base state for browsing the map freely, which keeps the screen on and leaves itself through
 * onBackPressed when the MotionDetector reports acceleration or deceleration. A Handler posts
 * idleTimeoutRunnable two seconds after resume, after each pan start and after each tap, so it
 * runs only once interaction has paused. Pause cancels both the pending run and the detector. On
 * show, a subclass may supply a click handler for the position button, and on hide the button's
 * default listener is restored. The map location is saved to and loaded from the instance state.
 */
package com.here.mapcanvas.states;

import android.graphics.PointF;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.here.components.states.StateBundle;
import com.here.components.states.StateMatcher;
import com.here.components.states.StateTransition;
import com.here.components.utils.MotionDetector;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.widget.MapOverlayView;
import com.here.mapcanvas.widget.PositionButton;

/**
 * A state that keeps the screen on and knows when to exit the state.
 */
public abstract class FreeMapState extends MapActivityState implements MotionDetector.Listener {

    public static final StateMatcher MATCHER = new FreeMapStateMatcher(FreeMapState.class);
    private static final String LOG_TAG = FreeMapState.class.getSimpleName();
    /**
     * Idle delay in milliseconds, passed to Handler.postDelayed.
     */
    private static final int IDLE_TIMEOUT = 2000;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the state.
     */
    private final Handler handler = new Handler();
    final MotionDetector motionDetector = new MotionDetector();
    private final Runnable idleTimeoutRunnable = new FreeMapIdleRunnable(this);

    public FreeMapState(MapStateActivity activity) {
        super(activity);
        setKeepScreenOn(true);
        motionDetector.setListener(this);
    }

    /**
     * Removing before posting keeps at most one idle run pending. Without it, every tap or pan
     * would queue another run of the same runnable.
     */
    private void restartIdleTimer() {
        handler.removeCallbacks(idleTimeoutRunnable);
        handler.postDelayed(idleTimeoutRunnable, IDLE_TIMEOUT);
    }

    /**
     * Subclasses override this to give the position button their own action. Returning null makes
     * onShow reset the button to its default listener.
     */
    protected View.OnClickListener getPositionButtonClickHandler() {
        return null;
    }

    @Override
    public void onAccelerationDetected() {
        // exit this map state
        Log.w(LOG_TAG, "onAccelerationDetected: leaving free map state...");
        onBackPressed();
        // Stopping the detector prevents further motion callbacks from calling onBackPressed
        // again.
        motionDetector.stop();
    }

    @Override
    public void onDecelerationDetected() {
        Log.w(LOG_TAG, "onDecelerationDetected: leaving free map state...");
        onBackPressed();
        motionDetector.stop();
    }

    @Override
    public void onHide(TransitionStyle drawer, StateTransition transition) {
        super.onHide(drawer, transition);
        MapOverlayView mapOverlayView = getMapCanvasView().getMapOverlayView();
        if (mapOverlayView != null) {
            PositionButton positionButton = (PositionButton) mapOverlayView
                    .getControl(MapOverlayView.Control.POSITION_BUTTON);
            if (positionButton != null) {
                positionButton.resetClickListener();
            }
        }
    }

    @Override
    public void onMapSizeChanged(int width, int height) {
        // The viewport is updated first, and then the map is moved to the location loaded in
        // onRestoreInstanceState.
        getMapViewportManager().update();
        setMapToRestoredLocation();
    }

    @Override
    public void onPanStart() {
        super.onPanStart();
        restartIdleTimer();
    }

    @Override
    public void onPause() {
        // The idle run and the detector are cancelled before the parent pause, so neither fires
        // while the state is paused.
        handler.removeCallbacks(idleTimeoutRunnable);
        motionDetector.stop();
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(StateBundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        loadSavedMapLocation(savedInstanceState.getBundle());
    }

    @Override
    public void onResume() {
        super.onResume();
        showMapControls();
        restartIdleTimer();
    }

    @Override
    protected void onSaveInstanceState(StateBundle outState) {
        super.onSaveInstanceState(outState);
        saveMapLocation(outState.getBundle());
    }

    @Override
    public void onShow(TransitionStyle drawer, StateTransition transition) {
        super.onShow(drawer, transition);
        MapOverlayView mapOverlayView = getMapCanvasView().getMapOverlayView();
        if (mapOverlayView != null) {
            PositionButton positionButton = (PositionButton) mapOverlayView
                    .getControl(MapOverlayView.Control.POSITION_BUTTON);
            if (positionButton != null) {
                View.OnClickListener clickHandler = getPositionButtonClickHandler();

                if (clickHandler != null) {
                    positionButton.setOnClickListener(clickHandler);
                } else {
                    positionButton.resetClickListener();
                }
            }
        }
        getMapViewportManager().update();
    }

    @Override
    public boolean onTapEvent(PointF touchPoint) {
        restartIdleTimer();
        // Returns false, so the tap is only used to restart the timer and is not consumed here.
        return false;
    }
}
