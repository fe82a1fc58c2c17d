/*
 * Hosts the drive-mode map controls (compass, position button, zoom buttons, top bar), hands them
 * out by control type, and passes attachable controls on to a DrawerAttachController.
 * onFinishInflate looks up every child view and builds the controller and animators, so the other
 * methods rely on it having run outside edit mode. setMap swaps the map canvas: it moves the
 * position button and this view's scheme listeners from the old canvas to the new one and restyles
 * the zoom controls. ZoomAnimationThread changes the zoom level in small steps from another
 * thread, and mapLock guards the map it shares with setMap.
 */
package com.here.mapcanvas;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.here.android.mpa.mapping.Map;
import com.here.components.animation.AnimatorUtils;
import com.here.components.core.R;
import com.here.components.widget.AttachableControl;
import com.here.components.widget.ControlContainer;
import com.here.components.widget.PlaceholderId;
import com.here.components.widget.TopBarView;
import com.here.mapcanvas.widget.CompassIndicatorView;
import com.here.mapcanvas.widget.DrawerAttachController;
import com.here.mapcanvas.widget.MapCanvasView;
import com.here.mapcanvas.widget.MapOverlayView;
import com.here.mapcanvas.widget.PositionButton;
import com.here.mapcanvas.widget.ZoomControlsView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DriveMapOverlayView extends RelativeLayout implements ControlContainer, MapOverlayView,
        MapScheme.LightModeListener, MapScheme.ThemeModeListener {

    private static final String TAG = DriveMapOverlayView.class.getSimpleName();

    private CompassIndicatorView compassIndicator;
    private PositionButton positionButton;
    /**
     * Both zoom buttons share one ZoomButtonTouchListener, and setMap clears their pressed state.
     */
    ImageView minusButton;
    ImageView plusButton;

    private ZoomControlsView zoomControls;

    private ObjectAnimator translationXAnimator;
    private ObjectAnimator translationYAnimator;

    private View inCarMapButtonArea;
    private TopBarView topBar;
    private DrawerAttachController drawerAttachController;
    private int drawerAttachFlags = 0;

    /**
     * The zoom thread reads this on every step without the lock; a non-zero value keeps its loop
     * going, and the sign decides whether the zoom level rises or falls.
     */
    volatile double zoomRate;
    /**
     * setMap raises this thread's stopped flag before it changes the map.
     */
    ZoomAnimationThread zoomThread;

    /**
     * Guards map, which setMap writes on the calling thread and the zoom thread reads and updates.
     */
    private final Lock mapLock = new ReentrantLock();
    MapCanvasView mapCanvas;
    /**
     * Map of the current canvas, or null when setMap was given null.
     */
    private Map map;

    public DriveMapOverlayView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public DriveMapOverlayView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The zoom controls get night styling only when the light mode is NIGHT, and satellite styling
     * when the scheme reports satellite.
     */
    private void updateMapScheme(final MapScheme mapScheme) {
        positionButton.applyMapScheme();
        zoomControls.setNight(
                mapScheme.getLightMode() == MapScheme.LightMode.NIGHT);
        zoomControls.setSatellite(mapScheme.isSatellite());
    }

    @Override
    public final View getControl(final MapOverlayView.ControlType controlType) {
        // Stays null for the layers and perspective buttons and for unknown types, and
        // setControlVisible then does nothing.
        View control = null;
        switch (controlType) {
            case COMPASS:
                control = compassIndicator;
                break;
            case POSITION_BUTTON:
                control = positionButton;
                break;
            case TOP_BAR:
                control = topBar;
                break;
            case ZOOM_BUTTONS:
                control = zoomControls;
                break;
            case LAYERS_BUTTON:
            case PERSPECTIVE_BUTTON:
                // ignore known but irrelevant controls
                break;
            default:
                Log.w(TAG, "getControl(): Unknown control type " + controlType);
                break;
        }
        return control;
    }

    @Override
    public final void attachControl(final AttachableControl control) {
        // The controller is built in onFinishInflate, so these calls need inflation to have
        // finished outside edit mode.
        drawerAttachController.attachControl(control);
    }

    @Override
    public final void attachControl(final AttachableControl control, final float weight) {
        drawerAttachController.attachControl(control, weight);
    }

    @Override
    public final void attachControl(final AttachableControl control, final PlaceholderId placeholderId) {
        drawerAttachController.attachControl(control, placeholderId);
    }

    @Override
    public final void setControlVisible(final MapOverlayView.ControlType controlType,
                                        final boolean visible) {
        View view = getControl(controlType);
        if (view != null) {
            // INVISIBLE rather than GONE, so hidden controls keep their space in the layout.
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public final void showControls() {
        // Both showControls and hideControls leave the top bar as it is.
        setControlVisible(ControlType.COMPASS, true);
        setControlVisible(ControlType.ZOOM_BUTTONS, true);
        setControlVisible(ControlType.POSITION_BUTTON, true);
    }

    @Override
    public final void hideControls() {
        setControlVisible(MapOverlayView.ControlType.COMPASS, false);
        setControlVisible(MapOverlayView.ControlType.ZOOM_BUTTONS, false);
        setControlVisible(MapOverlayView.ControlType.POSITION_BUTTON, false);
    }

    @Override
    public final void attachToMap() {
        // Uses the mapCanvas field, so setMap must have given a non-null canvas first.
        positionButton.onAttachedToMap();
        compassIndicator.onAttachedToMap();

        mapCanvas.setCopyrightLogoVisible(true);
        mapCanvas.addMapCanvasListener(positionButton);
        mapCanvas.addMapListener(positionButton);
        mapCanvas.getMapScheme().addThemeModeListener(this);
        mapCanvas.getMapScheme().addLightModeListener(this);
    }

    @Override
    public final void detachFromMap() {
        // Undoes attachToMap's registrations before the widgets are told they are detached.
        mapCanvas.removeMapCanvasListener(positionButton);
        mapCanvas.removeMapListener(positionButton);

        mapCanvas.getMapScheme().removeThemeModeListener(this);
        mapCanvas.getMapScheme().removeLightModeListener(this);

        positionButton.onDetachedFromMap();
        compassIndicator.onDetachedFromMap();
    }

    @Override
    public final void startResetAnimation() {
        // Runs from the values set by prepareResetAnimation, which must be called first.
        translationXAnimator.start();
        translationYAnimator.start();
    }

    @Override
    public final void prepareResetAnimation() {
        // Captures where the zoom controls are now, so both animators run back to zero; a
        // translation of 40 px on X animates from 40 to 0.
        translationXAnimator.setFloatValues(zoomControls.getTranslationX(), 0);
        translationYAnimator.setFloatValues(zoomControls.getTranslationY(), 0);
    }

    public int getDrawerAttachFlags() {
        return drawerAttachFlags;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor no child is looked up, so all view fields and the controller stay
        // null.
        if (!isInEditMode()) {
            inCarMapButtonArea = findViewById(R.id.inCarMapButtonTopArea);
            topBar = (TopBarView) findViewById(R.id.topBarView);
            compassIndicator = (CompassIndicatorView) findViewById(R.id.map_compass_indicator);
            compassIndicator.setNorthUpOnClickEnabled(true);
            positionButton = (PositionButton) findViewById(R.id.position_button);

            plusButton = (ImageView) findViewById(R.id.plus);
            minusButton = (ImageView) findViewById(R.id.minus);
            zoomControls = (ZoomControlsView) findViewById(R.id.zoom_buttons_container);

            // The controller is given this view, the in-car button area and the compass, then
            // initialised before any control can be attached.
            final DrawerAttachController.Builder builder = new DrawerAttachController.Builder(this);
            builder.inCarMapButtonArea = inCarMapButtonArea;
            builder.compassIndicator = compassIndicator;
            drawerAttachController = new DrawerAttachController(builder);
            drawerAttachController.init();

            final ZoomButtonTouchListener zoomTouchListener = new ZoomButtonTouchListener(this);
            plusButton.setOnTouchListener(zoomTouchListener);
            minusButton.setOnTouchListener(zoomTouchListener);

            // Animators on the zoom controls' translation, reused by prepareResetAnimation and
            // startResetAnimation.
            translationXAnimator = AnimatorUtils.createAnimator(zoomControls, "translationX");
            translationYAnimator = AnimatorUtils.createAnimator(zoomControls, "translationY");
        }
    }

    @Override
    public void onLightModeChanged(MapScheme.LightMode oldMode, MapScheme.LightMode newMode) {
        // A scheme change can arrive while no canvas is set, and then there is no scheme to read.
        if (mapCanvas != null) {
            updateMapScheme(mapCanvas.getMapScheme());
        }
    }

    @Override
    public void onThemeModeChanged(MapScheme.ThemeMode oldMode, MapScheme.ThemeMode newMode) {
        // The position button hears about the theme change first, then the zoom controls are
        // restyled.
        positionButton.onThemeModeChanged(oldMode, newMode);
        if (mapCanvas != null) {
            updateMapScheme(mapCanvas.getMapScheme());
        }
    }

    public void setDrawerAttachFlags(final int drawerAttachFlags) {
        this.drawerAttachFlags = drawerAttachFlags;
        // Kept in both places: getDrawerAttachFlags reads the local copy, and the controller reads
        // its own field.
        drawerAttachController.drawerAttachFlags = drawerAttachFlags;
    }

    @Override
    public void setMap(MapCanvasView mapCanvas) {
        // Asks a running zoom thread to stop; it sees the flag only at its next loop check, so a
        // step may still run under the lock below.
        if (zoomThread != null) {
            zoomThread.stopped.set(true);
        }
        try {
            // Swapping map under mapLock means a zoom step sees either the old map or the new one,
            // never a change midway.
            mapLock.lock();
            map = mapCanvas != null ? mapCanvas.getMap() : null;
            positionButton.setMap(mapCanvas);
            compassIndicator.setMap(mapCanvas);
        } finally {
            mapLock.unlock();
        }
        // Listeners come off the old canvas before the field is replaced; passing null only
        // detaches.
        if (this.mapCanvas != null) {
            this.mapCanvas.removeMapCanvasListener(positionButton);
            this.mapCanvas.getMapScheme().removeThemeModeListener(this);
            this.mapCanvas.getMapScheme().removeLightModeListener(this);
            this.mapCanvas.removeMapListener(positionButton);
        }
        this.mapCanvas = mapCanvas;
        if (this.mapCanvas != null) {
            this.mapCanvas.addMapCanvasListener(positionButton);
            this.mapCanvas.getMapScheme().addThemeModeListener(this);
            this.mapCanvas.getMapScheme().addLightModeListener(this);
            this.mapCanvas.addMapListener(positionButton);
            // The listeners fire only on later changes, so the current scheme is applied at once.
            updateMapScheme(this.mapCanvas.getMapScheme());
        }
        // The zoom buttons are null if inflation ran in edit mode.
        if (plusButton == null || minusButton == null) {
            return;
        }
        // Clears any pressed state left over from a zoom gesture on the previous map.
        plusButton.setPressed(false);
        minusButton.setPressed(false);
    }

    /**
     * Repeats zoom steps while zoomRate is non-zero. Each step passes map.getZoomLevel() + 0.1 * zoomRate to
     * map.setZoomLevel(), then sleeps 40 ms. That is about 25 steps a second, so zoomRate 1 moves the value
     * by about 2.5 per second.
     */
    final class ZoomAnimationThread extends Thread {

        /**
         * Raised by setMap and checked before each step.
         */
        private final AtomicBoolean stopped = new AtomicBoolean(false);

        @Override
        public final void run() {
            // Runs until stopped is raised, until zoomRate reads zero, or until the thread is
            // interrupted during its sleep.
            while (!stopped.get() && zoomRate != 0) {
                mapLock.lock();
                try {
                    if (map != null) {
                        // At zoom level 14 with zoomRate -1, the level becomes 13.9.
                        final double zoom = map.getZoomLevel() + 0.1 * zoomRate;
                        map.setZoomLevel(zoom);
                    }
                } finally {
                    mapLock.unlock();
                }

                try {
                    // An interrupt while sleeping ends the loop instead of continuing it.
                    sleep(40);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }

}
