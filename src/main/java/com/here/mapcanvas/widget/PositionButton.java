/*
 * Map position button that, once given a MapCanvasView through setMap and started with resume,
 * selects a position model with its activation image. It wires click, location, tracking and
 * configuration listeners and colours its views after the map scheme. The ButtonState gate makes
 * refreshModelType and applyMapScheme do nothing while paused or without a canvas, so resume sets
 * RESUMED first and then chooses the model and scheme; pause removes the listeners again. Map
 * transform ends feed scheduleLocationRefresh, which posts either a reset or a throttled animation
 * runnable to the UI thread. Tracking mode changes update the model and recompute buttonMode.
 */
package com.here.mapcanvas.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapState;
import com.here.components.animation.AnimatorUtils;
import com.here.components.core.LocationSourceProvider;
import com.here.components.positioning.LastKnownPosition;
import com.here.components.sensors.OrientationTracker;
import com.here.components.utils.LocationSource;
import com.here.components.widget.AttachedView;
import com.here.components.widget.AttachedViewUpdate;
import com.here.components.widget.DialogBuilder;
import com.here.mapcanvas.MapEventHandler;
import com.here.mapcanvas.MapProperties;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.event.MapEventListener;
import com.here.mapcanvas.mapobjects.MapObject;

import java.util.List;

/**
 * Button showing the current location with different models.
 */

public class PositionButton extends RelativeLayout implements View.OnClickListener,
        AttachedView.Host, MapEventHandler, MapCanvasView.TrackingModeListener {

    private static final String LOG_TAG = PositionButton.class.getSimpleName();

    /**
     * Computed by setButtonState: CUSTOM while the model is active, otherwise TRACKING or FREE
     * from the map's tracking state.
     */
    enum ButtonMode {
        FREE,
        TRACKING,
        CUSTOM
    }

    /**
     * Gates refreshModelType and applyMapScheme, which act only when RESUMED.
     */
    private enum ButtonState {
        PAUSED,
        RESUMED
    }

    private enum ModelType {
        NONE,
        COMPASS,
        LIVESIGHT
    }

    /**
     * Set just before an animation runnable is posted, so later refresh requests are dropped.
     * resume clears it.
     */
    boolean animationPending = false;
    ButtonMode buttonMode;
    private LiveSightModel liveSightModel;
    private CompassModel compassModel;

    private final PositionModel.ModelListener modelListener = new PositionModelListener(this);

    /**
     * Chosen by setModelType from the models built in onFinishInflate. It stays null until the
     * first refresh while the button is resumed and attached to a canvas.
     */
    PositionModel model;
    private CompassActivationImageView compassImage;
    private final OnClickListener defaultClickListener = new PositionClickListener(this);
    MapModeImageView activeImage;
    MapModeImageView arrowImage;
    ObjectAnimator rotationAnimator;
    private OnClickListener currentClickListener;
    private AttachedViewUpdate.Listener attachedViewListener;
    /**
     * Uptime in milliseconds, compared against a 400 ms gap in scheduleLocationRefresh. Starting
     * at 0 lets the first request through.
     */
    long lastUpdateTime = 0;
    TextView distanceText;
    private MapModeImageView distanceDivider;
    private LiveSightActivationImageView liveSightImage;
    boolean mapAttached = false;
    /**
     * Read by setModelType: when true, a newly chosen model starts tracking; otherwise it is only
     * told whether a position is known.
     */
    boolean trackingEnabled = false;
    private ButtonState state = ButtonState.PAUSED;
    private ModelType modelType = ModelType.NONE;
    /**
     * Added to the location source in resume and removed in pause.
     */
    private final com.here.android.mpa.common.ad.c_2 locationListener = new LocationStatusListener(this);
    Map map;
    MapCanvasView mapCanvas;
    private final MapCanvasView.ConfigurationListener canvasListener = new CanvasListener(this);
    /**
     * Last known position, read at inflation. When it is non-null, a newly chosen model is told
     * that the position is known.
     */
    GeoCoordinate initialCoordinate;
    Dialog disabledDialog;
    final MapEventListener mapEventListener = new MapTouchListener(this);
    final MapEventListener mapSelectionListener = new MapSelectionListener(this);
    final OrientationTracker orientationTracker = new OrientationTracker(getContext());

    /**
     * Creates a new instance of this class.
     *
     * @param context The context of the activity.
     */
    public PositionButton(Context context) {
        this(context, null);
    }

    /**
     * Creates a new instance of this class.

     * @param context The context of the activity.
     * @param attrs   The attributes of the view.
     */
    public PositionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor
     *
     * @param context  The context of the activity.
     * @param attrs    The attributes of the view.
     * @param defStyle The default values for the view.
     */
    public PositionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the dialog telling the user that location is disabled.
     */
    void showLocationDisabledDialog() {
        // The dialog is built on first use, and the same instance is shown again later.
        if (disabledDialog == null) {
            disabledDialog = new DialogBuilder(getContext())
                .setTitle(R.string.map_position_location_disabled_dialog_title)
                .setMessage(R.string.map_position_location_disabled_dialog_message)
                .setNegativeButton(R.string.map_dialog_button_cancel, null)
                .setPositiveButton(R.string.map_dialog_button_settings,
                    new LocationSettingsClickListener(this)).build();
        }
        disabledDialog.show();
    }

    /**
     * Called from resume and from setMap for a new canvas while resumed. unregisterListeners
     * removes them on pause or on a canvas change.
     */
    private void registerListeners() {
        if (mapCanvas != null) {
            mapCanvas.addTrackingListener(this);
            mapCanvas.addConfigurationListener(canvasListener);
        }
    }

    /**
     * Asks the current location source for the status of its active location method.
     */
    final com.here.android.mpa.common.ad.b_2 getLocationStatus() {
        // determine location status
        final LocationSource locationSource = LocationSourceProvider.getLocationSource();
        return locationSource.getLocationStatus(locationSource.getLocationMethod());
    }

    private void unregisterListeners() {
        if (mapCanvas != null) {
            mapCanvas.removeTrackingListener(this);
            mapCanvas.removeConfigurationListener(canvasListener);
        }
    }

    /**
     * Requires mapCanvas to be set.
     */
    void enablePositionLayer() {
        mapCanvas.getLayers().getPositionLayer().setEnabled(true, new PositionLayerListener(this));
    }

    final void updateViews() {
        // The view's context must be an Activity, because the view refresh is posted to its UI
        // thread.
        final Activity activity = (Activity) getContext();
        activity.runOnUiThread(new UpdateViewsRunnable(this));
    }

    final void refreshModelType() {
        if (state == ButtonState.PAUSED || mapCanvas == null) {
            // no active refresh when paused or not attached to MapCanvasView
            return;
        }
        ModelType targetModelType = ModelType.NONE;
        // The result is not used. The selected type is always COMPASS, so LIVESIGHT is not chosen
        // from here.
        MapCanvasView.isLiveSightSupported();
        // the compass model is used in every case
        targetModelType = ModelType.COMPASS;
        setModelType(targetModelType);
    }

    private void setModelType(ModelType targetModelType) {
        // Only a real change of type tears down and rebuilds the model, so repeated refreshes keep
        // the running model.
        if (modelType != targetModelType) {

            // Detaches the old model completely and deactivates it if active, so it stops reacting
            // to clicks, listener events and the canvas.
            if (model != null) {
                model.setOnClickListener(null);
                model.listener = null;
                if (model.isActive()) {
                    model.deactivate();
                }
                model.setMapCanvas(null);
                model = null;
            }

            // Hides the old image and resets it to the day, non-satellite look before the new one
            // is shown.
            if (activeImage != null) {
                activeImage.setVisibility(View.GONE);
                activeImage.setNight(false);
                activeImage.setSatellite(false);
                activeImage = null;
            }

            modelType = targetModelType;

            switch (modelType) {
                case NONE:
                    model = null;
                    activeImage = null;
                    break;
                case COMPASS:
                    model = compassModel;
                    activeImage = compassImage;
                    break;
                case LIVESIGHT:
                    model = liveSightModel;
                    activeImage = liveSightImage;
                    break;
            }

            if (model != null) {
                // The model's clicks come to onClick, which forwards them to the default click
                // listener.
                model.setOnClickListener(this);
                model.listener = modelListener;
                model.setMapCanvas(mapCanvas);
                // A model that takes over while tracking is enabled starts tracking. Otherwise it
                // only learns whether initialCoordinate was found at inflation.
                if (trackingEnabled) {
                    model.startTracking();
                } else {
                    model.setPositionKnown(initialCoordinate != null);
                }
            }

            if (activeImage != null) {
                activeImage.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setDistanceDividerVisible(int visibility) {
        if (distanceDivider != null) {
            distanceDivider.setVisibility(visibility);
        }
    }

    /**
     * The divider follows the distance text, and both are shown or removed together. With no
     * distance text, neither is changed.
     */
    final void setDistanceTextVisible(boolean visible) {
        if (distanceText != null) {
            int visibility = visible ? View.VISIBLE : View.GONE;
            distanceText.setVisibility(visibility);
            setDistanceDividerVisible(visibility);
        }
    }

    /**
     * Schedules a location refresh, or a reset when no refresh is possible.
     */
    public final void scheduleLocationRefresh() {
        Activity toUpdate = (Activity) getContext();
        // Without an attached map, or while the model is busy, a reset is posted instead of an
        // animation.
        if (!mapAttached || model.isBusy()) {
            toUpdate.runOnUiThread(new ResetRunnable(this));
            return;
        }
        // No refresh happens while the camera moves; the next transform end asks again.
        if (mapCanvas != null && mapCanvas.getMapGlobalCamera().isMoving()) {
            return;
        }
        // Throttle example: with lastUpdateTime 1000 and an uptime of 1300, the gap is 300, under
        // 400, so the request is dropped. At 1500 it passes if no animation is pending or running.
        long timeDiff = SystemClock.uptimeMillis() - lastUpdateTime;
        if (animationPending || (rotationAnimator != null && rotationAnimator.isRunning())
                || timeDiff < 400) {
            return;
        }
        animationPending = true;
        toUpdate.runOnUiThread(new AnimateRunnable(this, toUpdate));
    }

    @Override
    public void onTouch(MotionEvent event) {

    }

    @Override
    public void onMapTransformStart() {
        // Empty Implementation
    }

    @Override
    public void onMapTransformEnd(MapState state) {
        scheduleLocationRefresh();
    }

    @Override
    public final void onTrackingModeChanged(MapProperties.TrackingState trackingMode) {
        // Requires a model. buttonMode is recomputed after the model has updated its own tracking
        // state, because setButtonState reads model.isActive.
        model.updateTrackingState();
        setButtonState(trackingMode);
    }

    final void setButtonState(MapProperties.TrackingState trackingMode) {
        // Example: an inactive model with a tracking state that includes TRACKING_MODE gives
        // TRACKING, while an active model gives CUSTOM whatever the tracking state.
        buttonMode = model.isActive() ? ButtonMode.CUSTOM
            : trackingMode.includes(MapProperties.TrackingState.TRACKING_MODE) ? ButtonMode.TRACKING
                                             : ButtonMode.FREE;
    }

    @Override
    public boolean onTapEvent(PointF popint) {
        // Empty Implementation
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(PointF popint) {
        // Empty Implementation
        return false;
    }

    @Override
    public void onLongPressRelease() {
        // Empty Implementation
    }

    @Override
    public boolean onLongPressEvent(PointF popint) {
        // Empty Implementation
        return false;
    }

    @Override
    public boolean onPinchZoomEvent(float v1, PointF v2) {
        // Empty Implementation
        return false;
    }

    @Override
    public boolean onTwoFingerTapEvent(PointF popint) {
        // Empty Implementation
        return false;
    }

    @Override
    public boolean onRotateEvent(float v1) {
        // Lets the model react to map rotation without consuming the event.
        model.onMapRotated();
        return false;
    }

    @Override
    public boolean onTiltEvent(float v1) {
        // Empty Implementation
        return false;
    }

    @Override
    public boolean onMapObjectsSelected(List<MapObject<?>> mapObjects) {
        // Returns true exactly when at least one object was selected.
        return !mapObjects.isEmpty();
    }

    @Override
    public void onMultiFingerManipulationStart() {
        // Empty Implementation
    }

    @Override
    public void onMultiFingerManipulationEnd() {
        // Empty Implementation
    }

    @Override
    public void onPinchLocked() {
        // Empty Implementation
    }

    @Override
    public void onPanStart() {
        // Empty Implementation
    }

    @Override
    public void onPanEnd() {
        // Empty Implementation
    }

    @Override
    public void onRotateLocked() {
        // Empty Implementation
    }


    @Override
    public void onShowPress(MotionEvent v) {
        // Empty Implementation
    }

    @Override
    public void onLightModeChanged(MapScheme.LightMode oldScheme,
                                   MapScheme.LightMode newScheme) {
        // Empty Implementation
    }

    @Override
    public void onOverlayModeChanged(MapScheme.OverlayMode oldScheme,
                                     MapScheme.OverlayMode newScheme) {
        // Empty Implementation
    }

    @Override
    public void onThemeModeChanged(MapScheme.ThemeMode oldScheme,
                                   MapScheme.ThemeMode newScheme) {
        // Empty Implementation
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Colours the views again each time the button becomes visible. applyMapScheme itself does
        // nothing unless the button is resumed and attached.
        if (visibility == View.VISIBLE) {
            applyMapScheme();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Notifies the attached-view listener only once the view has a non-zero size.
        if (attachedViewListener != null && getWidth() != 0 && getHeight() != 0) {
            attachedViewListener.onAttachedViewUpdated();
        }
    }

    @Override
    public void onClick(android.view.View v) {
        // Every click, on the button or on the model, goes to the default listener, whatever view
        // is passed.
        defaultClickListener.onClick(v);
    }

    /**
     * @return the viewport offset height, which is the measured height of this view.
     */
    @Override
    public int getViewportOffsetHeight() {
        return getMeasuredHeight();
    }

    @Override
    public int getViewOffsetHeight() {
        return 0;
    }

    @Override
    public final void removeAttachedViewUpdateListener() {
        attachedViewListener = null;
    }

    @Override
    public void setAttachedViewUpdateListener(AttachedViewUpdate.Listener listener) {
        attachedViewListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in the layout editor, where the models and the animator are not built.
        if (!isInEditMode()) {
            // Live sight button
            liveSightImage = getLiveSightActivationImage();
            // The live sight model exists only if its image is in the layout.
            if (liveSightImage != null) {
                liveSightModel = new LiveSightModel(liveSightImage);
            }
            // Position button
            compassImage = getPositionImage();
            compassModel = new CompassModel(compassImage);
            // Animation Duration
            int swingDuration = getResources().getInteger(
                R.integer.compass_swing_duration);

            // Arrow Position button
            arrowImage = (MapModeImageView) findViewById(R.id.position_arrow_image);
            // The arrow is optional. When present, it starts hidden and gets an overshooting
            // rotation animator whose duration comes from the compass swing resource.
            if (arrowImage != null) {
                arrowImage.setVisibility(View.GONE);
                rotationAnimator = AnimatorUtils.createAnimator(arrowImage, "rotation");
                rotationAnimator.setInterpolator(new OvershootInterpolator());
                rotationAnimator.setDuration(swingDuration);
            }
            distanceText = getDistanceText();
            distanceDivider = getDistanceDivider();
            initialCoordinate = LastKnownPosition.getCoordinate(getContext());
        }
    }

    protected PositionModel getModel() {
        return model;
    }

    protected TextView getDistanceText() {
        return (TextView) findViewById(R.id.position_distance_text);
    }

    protected MapModeImageView getDistanceDivider() {
        return (MapModeImageView) findViewById(R.id.distance_divider);
    }

    protected LiveSightActivationImageView getLiveSightActivationImage() {
        return (LiveSightActivationImageView) findViewById(
            R.id.positionbutton_livesight_activation_image);
    }

    protected CompassActivationImageView getPositionImage() {
        return (CompassActivationImageView) findViewById(
            R.id.positionbutton_compass_activation_image);
    }

    /**
     * Resumes the position button.
     */
    public final void resume() {
        // Set before refreshModelType and applyMapScheme, which return early while PAUSED. A model
        // is chosen only if setMap has already supplied a canvas, and model.resume below needs
        // that model.
        state = ButtonState.RESUMED;
        // A listener set before the first resume is kept; otherwise the default listener is used.
        if (currentClickListener == null) {
            currentClickListener = defaultClickListener;
        }
        super.setOnClickListener(currentClickListener);
        if (model != null) {
            model.setOnClickListener(currentClickListener);
        }
        refreshModelType();
        applyMapScheme();
        final LocationSource locationSource = LocationSourceProvider.getLocationSource();
        locationSource.addListener(locationListener);
        locationSource.getLocationMethod();
        getLocationStatus();
        updateViews();
        model.resume();
        // Clears a pending flag left from before the pause, so refreshes can animate again.
        animationPending = false;
        registerListeners();
        // Without a canvas, buttonMode keeps its last value.
        if (mapCanvas != null) {
            setButtonState(mapCanvas.getTrackingMode());
        }
    }

    /**
     * Pauses the position button.
     */
    public final void pause() {
        // Removes what resume wired up and marks the button PAUSED. The model must exist.
        model.pause();
        LocationSourceProvider.getLocationSource().removeListener(locationListener);
        unregisterListeners();
        super.setOnClickListener(null);
        model.setOnClickListener(null);
        state = ButtonState.PAUSED;
    }

    public void setMap(MapCanvasView mapCanvasView) {
        // Detaching removes the listeners. refreshModelType then returns at once because mapCanvas
        // is null, so the current model stays selected.
        if (mapCanvasView == null) {
            unregisterListeners();
            mapCanvas = null;
            map = null;
            refreshModelType();
        } else {
            // Only a different canvas re-registers listeners. Passing the same one again keeps the
            // existing registration without duplicates.
            boolean newMapCanvas = (this.mapCanvas != mapCanvasView);
            if (newMapCanvas) {
                unregisterListeners();
            }
            this.mapCanvas = mapCanvasView;
            map = this.mapCanvas.getMap();
            // While paused, registration is left to resume.
            if (newMapCanvas && state == ButtonState.RESUMED) {
                // reregister as was previously removed
                registerListeners();
                setButtonState(mapCanvas.getTrackingMode());
            }
            refreshModelType();
            applyMapScheme();
        }
    }

    /**
     * The listener is remembered so resume applies it again, also to a model set later.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        if (model != null) {
            model.setOnClickListener(listener);
        }
        currentClickListener = listener;
    }

    public final void applyMapScheme() {
        // Does nothing until the button is resumed with a canvas, and after that it requires a
        // model.
        if (mapCanvas == null || state != ButtonState.RESUMED) {
            return;
        }
        final MapScheme scheme = mapCanvas.getMapScheme();
        boolean isNight =
            (scheme.getLightMode() == MapScheme.LightMode.NIGHT);

        if (arrowImage != null) {
            arrowImage.setNight(isNight);
            arrowImage.setSatellite(scheme.isSatellite());
        }
        model.setNight(isNight);
        model.setSatellite(scheme.isSatellite());
        if (distanceText != null) {
            // Night and satellite schemes get white text and all others black, both at 90 percent
            // opacity.
            if (isNight || scheme.isSatellite()) {
                distanceText.setTextColor(Color.WHITE);
                distanceText.setAlpha(0.9f);
            } else {
                distanceText.setTextColor(Color.BLACK);
                distanceText.setAlpha(0.9f);
            }
        }
        if (distanceDivider != null) {
            distanceDivider.setNight(isNight);
            distanceDivider.setSatellite(scheme.isSatellite());
        }
    }

    /**
     * Restores the default listener on the button, on the model and as the remembered listener
     * that resume applies. A model is required.
     */
    public final void resetClickListener() {
        super.setOnClickListener(defaultClickListener);
        model.setOnClickListener(defaultClickListener);
        currentClickListener = defaultClickListener;
    }
}
