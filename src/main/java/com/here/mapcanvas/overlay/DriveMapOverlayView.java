/*
 * Builds the drive-mode map overlay (top bar, compass, position button and zoom buttons), shows or
 * hides those controls, and slides the zoom controls by animation. It keeps the zoom controls in
 * step with the map's light mode. Holding a zoom button starts a ZoomRepeatThread that changes the
 * zoom level until release; the touch handler and thread share zoomDirection, and the thread and
 * setMap share map under lock. setMap moves the configuration, scheme and transform listeners from
 * the old canvas to the new one. onResume and onPause add and remove the same listeners, and
 * pausing also releases the position button and pauses the compass.
 */
package com.here.mapcanvas.overlay;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.here.components.widget.TopBarView;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.HereMapOverlayViewDrawerBehavior;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapScheme;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DriveMapOverlayView extends RelativeLayout implements
        MapOverlayView, MapScheme.LightModeChangeListener, MapScheme.ThemeModeChangeListener {
    public static final String TAG = DriveMapOverlayView.class.getSimpleName();

    public PositionButton positionButton;

    public ZoomControlsView zoomControls;
    public ImageView zoomInButton;
    public ImageView zoomOutButton;
    public TopBarView topBarView;
    public CompassIndicatorView compassIndicator;
    public MapCanvasView mapCanvasView;
    public HereMapOverlayViewDrawerBehavior overlayController;
    public ObjectAnimator translationXAnimator;
    public ObjectAnimator translationYAnimator;

    public ZoomRepeatThread zoomThread;
    /**
     * Written by the touch handler and read by the zoom thread. It is volatile so the thread sees
     * a release (0) and leaves its loop.
     */
    public volatile double zoomDirection;
    /**
     * Guards map: the zoom thread holds the lock for each read and write of the zoom level, and
     * setMap holds it while swapping the map.
     */
    public final Lock lock = new ReentrantLock();
    public HereMap map;
    /**
     * Set by onResume, so that onPause skips its teardown when no resume came before it.
     */
    public boolean resumed;

    public DriveMapOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriveMapOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor nothing is looked up or wired, so every field stays null.
        if (isInEditMode()) {
            return;
        }
        topBarView = (TopBarView) findViewById(R.id.topBarView);
        compassIndicator = (CompassIndicatorView) findViewById(R.id.map_compass_indicator);
        compassIndicator.setNorthUpOnClickEnabled(true);

        positionButton = (PositionButton) findViewById(R.id.position_button);

        zoomInButton = (ImageView) findViewById(R.id.plus);
        zoomOutButton = (ImageView) findViewById(R.id.minus);
        zoomControls = (ZoomControlsView) findViewById(R.id.zoom_buttons_container);

        HereMapOverlayViewDrawerBehavior.OverlayViewContents contents =
                new HereMapOverlayViewDrawerBehavior.OverlayViewContents(this);
        // The compass must be on the contents before the controller is built from them.
        contents.mapCompass = compassIndicator;
        overlayController = new HereMapOverlayViewDrawerBehavior(contents);
        overlayController.build();

        /*
         * Keeps zooming in or out while a zoom button is held down.
         */
        OnTouchListener listener = (v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setPressed(true);

                    if (v == zoomInButton) {
                        zoomDirection = 1;
                    } else if (v == zoomOutButton) {
                        zoomDirection = -1;
                    }
                    // Order matters here. The direction is set before the new thread starts, so
                    // its first loop check sees a non-zero value. Any previous thread is flagged
                    // and exits at its next check.
                    if (zoomThread != null) {
                        zoomThread.stopped.set(true);
                    }
                    zoomThread = new ZoomRepeatThread();
                    zoomThread.start();
                    break;
                // Setting the direction to 0 is what ends the thread: its loop exits at the first
                // check after its current 40 ms sleep.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setPressed(false);
                    zoomDirection = 0;
                    break;
                default:
                    break;
            }
            // Returning true consumes the whole gesture, so the buttons get no click events and
            // zoom only through the thread.
            return true;
        };
        this.zoomInButton.setOnTouchListener(listener);
        this.zoomOutButton.setOnTouchListener(listener);

        // Created with a single target of 0; setTargetTranslation replaces the start and end
        // values before each run.
        translationXAnimator = ObjectAnimator.ofFloat(zoomControls, "translationX", 0.0f);
        translationYAnimator = ObjectAnimator.ofFloat(zoomControls, "translationY", 0.0f);
    }

    @Override
    public void hideControls() {
        setControlVisible(OverlayControl.COMPASS, false);
        setControlVisible(OverlayControl.ZOOM_BUTTONS, false);
        setControlVisible(OverlayControl.POSITION_BUTTON, false);
    }

    @Override
    public void showDefaultControls() {
        setControlVisible(OverlayControl.COMPASS, true);
        setControlVisible(OverlayControl.ZOOM_BUTTONS, true);
        setControlVisible(OverlayControl.POSITION_BUTTON, true);
    }

    public void setDrawerAttachFlags(int flags) {
        overlayController.setDrawerAttachFlags(flags);
    }

    @Override
    public void setTargetTranslation(int translationX, int translationY) {
        // Only sets the range from the current offset to the target; startTranslationAnimation
        // plays it. An offset of 120 and a target of 0 animate 120 to 0.
        translationXAnimator.setFloatValues(zoomControls.getTranslationX(), translationX);
        translationYAnimator.setFloatValues(zoomControls.getTranslationY(), translationY);
    }

    @Override
    public void startTranslationAnimation() {
        // If setTargetTranslation was never called, each animator goes from the current offset to
        // 0.
        translationXAnimator.start();
        translationYAnimator.start();
    }

    @Override
    public void resetTranslationAnimation() {
        // Cancelling first keeps a running animator from writing its next frame over the zero
        // offsets set below.
        translationXAnimator.cancel();
        translationYAnimator.cancel();
        zoomControls.setTranslationX(0.0f);
        zoomControls.setTranslationY(0.0f);
    }

    @Override
    public void onResume() {
        // mapCanvasView is used here without a null check, so setMap must have supplied a canvas
        // first.
        resumed = true;

        positionButton.resume();
        compassIndicator.resume();
        mapCanvasView.setCopyrightLogoVisible(true);

        mapCanvasView.addConfigurationListener(positionButton.configurationListener);
        mapCanvasView.addMapTransformListener(positionButton);

        MapScheme mapScheme = mapCanvasView.getMapScheme();
        mapScheme.addLightModeChangedListener(this);

        mapScheme.addThemeModeChangedListener(this);
    }

    @Override
    public void onPause() {
        // Keeps a pause with no preceding resume from removing listeners and releasing the
        // position button when nothing was set up.
        if (!resumed) {
            return;
        }

        resumed = false;

        mapCanvasView.removeConfigurationListener(positionButton.configurationListener);
        mapCanvasView.removeMapTransformListener(positionButton);

        MapScheme mapScheme = mapCanvasView.getMapScheme();
        mapScheme.removeLightModeChangedListener(this);
        mapScheme.removeThemeModeChangedListener(this);

        positionButton.release();
        compassIndicator.pause();
    }

    @Override
    public void setMap(MapCanvasView mapCanvas) {
        // Nothing to do when both the canvas and the map it holds are unchanged. A canvas whose
        // map was replaced still goes through the full rewiring.
        if (mapCanvasView != null
                && mapCanvasView == mapCanvas
                && map == mapCanvasView.getMap()) {
            return;
        }
        // Ends any hold-to-zoom, so a press held across the switch does not go on zooming the new
        // map.
        if (zoomThread != null) {
            zoomThread.stopped.set(true);
        }
        try {
            // While setMap holds the lock, the zoom thread cannot start a step. A step on the old
            // map finishes before the swap, and any later step uses the new map.
            lock.lock();
            this.map = (mapCanvas != null) ? mapCanvas.getMap() : null;
            this.positionButton.setMap(mapCanvas);
            this.compassIndicator.setMap(mapCanvas);
        } finally {
            lock.unlock();
        }
        // Listeners leave the old canvas before the field changes, so that canvas and its scheme
        // no longer call into this overlay.
        if (this.mapCanvasView != null) {
            this.mapCanvasView.removeConfigurationListener(this.positionButton.configurationListener);
            this.mapCanvasView.getMapScheme().removeLightModeChangedListener(this);
            this.mapCanvasView.getMapScheme().removeThemeModeChangedListener(this);
            this.mapCanvasView.removeMapTransformListener(this.positionButton);
        }
        this.mapCanvasView = mapCanvas;
        if (this.mapCanvasView != null) {
            this.mapCanvasView.addConfigurationListener(this.positionButton.configurationListener);
            MapScheme mapScheme = this.mapCanvasView.getMapScheme();
            mapScheme.addLightModeChangedListener(this);
            mapScheme.addThemeModeChangedListener(this);
            this.mapCanvasView.addMapTransformListener(this.positionButton);
            // Applies the new canvas's current light mode to the zoom controls at once, without
            // waiting for a change event.
            updateMapScheme(mapScheme);
        }
        // Clears any pressed look left by a hold whose thread was just stopped. The buttons are
        // assigned only in onFinishInflate, hence the null check.
        if (this.zoomOutButton != null && this.zoomInButton != null) {
            this.zoomInButton.setPressed(false);
            this.zoomOutButton.setPressed(false);
        }
    }

    @Override
    public View getControl(@NonNull OverlayControl controlType) {
        switch (controlType) {
            case COMPASS:
                return compassIndicator;
            case POSITION_BUTTON:
                return positionButton;
            case ZOOM_BUTTONS:
                return zoomControls;
            case TOP_BAR:
                return topBarView;
            // This overlay has no layers button; setControlVisible skips the null.
            case LAYERS_BUTTON:
                return null;
            default:
                Log.w(TAG, "getControl(): Unknown control type " + controlType);
                return null;
        }
    }

    @Override
    public void setControlVisible(@NonNull OverlayControl controlType, boolean isVisible) {
        View control = getControl(controlType);
        if (control != null) {
            // INVISIBLE keeps each control's space in the layout. It is also the only state from
            // which CompassIndicatorView.fadeIn will start.
            control.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * @see MapScheme.LightModeChangeListener#onLightModeChanged(MapScheme.LightMode,
     *      MapScheme.LightMode)
     */
    @Override
    public void onLightModeChanged(@NonNull MapScheme.LightMode oldMode,
            @NonNull MapScheme.LightMode newMode) {
        if (mapCanvasView != null) {
            updateMapScheme(mapCanvasView.getMapScheme());
        }
    }

    /**
     * @see MapScheme.ThemeModeChangeListener#onThemeModeChanged(MapScheme.ThemeMode,
     *      MapScheme.ThemeMode)
     */
    @Override
    public void onThemeModeChanged(@NonNull MapScheme.ThemeMode oldMode,
            @NonNull MapScheme.ThemeMode newMode) {
        // The position button gets the mode change before updateMapScheme calls its own
        // updateMapScheme.
        positionButton.onThemeModeChanged(oldMode, newMode);
        if (mapCanvasView != null) {
            updateMapScheme(mapCanvasView.getMapScheme());
        }
    }

    public void updateMapScheme(@NonNull MapScheme mapScheme) {
        positionButton.updateMapScheme();
        // Only NIGHT counts as night; every other light mode gives day styling. The satellite flag
        // passed on is always false here.
        boolean isNight = mapScheme.getLightMode() == MapScheme.LightMode.NIGHT;
        zoomControls.setNight(isNight);
        boolean isSatellite = false;
        zoomControls.setSatellite(isSatellite);
    }

    /**
     * Steps the zoom by 0.1 × zoomDirection about every 40 ms. Holding plus for 2 s from zoom 14
     * gives about 50 steps, ending near 19, less the time each step takes.
     */
    public class ZoomRepeatThread extends Thread {
        public final AtomicBoolean stopped = new AtomicBoolean(false);

        @Override
        public void run() {
            // Ends on the stopped flag, set by a newer press or by setMap, or when release sets
            // zoomDirection to 0.
            while (!stopped.get() && zoomDirection != 0) {
                // The read and write of the zoom level share one lock hold, so setMap cannot swap
                // map between them. A null map just skips the step.
                lock.lock();
                try {
                    if (map != null) {
                        double zoomLevel = map.getZoomLevel();
                        zoomLevel += (0.1 * zoomDirection);
                        map.setZoomLevel(zoomLevel);
                    }
                } finally {
                    lock.unlock();
                }
                try {
                    // The sleep runs outside the lock so setMap never waits through it. An
                    // interrupt ends the thread.
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }
}
