/*
 * Lays out the map controls over a map canvas and keeps them in step with that canvas and its map.
 * setMap binds the canvas and the HereMap it holds, and passes them on to the zoom controls,
 * position button and compass. onResume and onPause add and remove the gesture, transform, scheme
 * and viewport registrations, and m_isResumed tracks which state the view is in. onFinishInflate
 * must run first, because later calls use the child views it looks up. onResume also calls into
 * m_mapCanvasView without a null check, so setMap must have supplied a canvas before then. Tilt
 * events, transform ends and rotation changes seen at draw time all feed one posted runnable. That
 * runnable fades the compass out when the map is north-up and flat, and fades it in otherwise.
 */
package com.here.mapcanvas.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.MapState;
import com.here.android.mpa.mapping.OnMapRenderListener;
import com.here.components.mapcanvas.R;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapEventDelegateAdapter;
import com.here.mapcanvas.MapScheme;
import com.here.utils.MathUtils;

/**
 * Default implementation of {@link MapOverlayView}. It consists of compass button, zoom buttons,
 * position button, copyright logo, map layers button and floor switcher, while keeping the
 * map canvas's own copyright logo invisible.
 */
public class MapOverlayButtonView extends RelativeLayout implements MapOverlayView {

    public static final String LOG_TAG = MapOverlayButtonView.class.getSimpleName();

    public static final boolean DEBUG = false;
    /**
     * Passed as the delta to MathUtils.areAnglesSimilar, both for the north-up test and for
     * deciding whether a drawn frame's rotation counts as a change.
     */
    public static final int ANGLES_SIMILARITY_DELTA = 3;

    /**
     * Set only by setMap, and null until then; onResume and onPause dereference it without
     * checking.
     */
    public MapCanvasView m_mapCanvasView;
    /**
     * Set by onResume and cleared by onPause, which returns early when it is already false, so a
     * second pause does nothing; setBottomAreaAttachedToViewport also reads it.
     */
    public boolean m_isResumed;

    /**
     * Changed only through internalSetMap or by setMap(null); while it is null, isMapNorthUp and
     * isMapReset both report true.
     */
    public HereMap m_map;

    public ZoomControlsButton m_zoomControls;
    public PositionButton m_positionButton;
    public CompassIndicatorView m_compassIndicator;
    /**
     * Read once from the compassAutoHide style attribute, default true; when false,
     * updateCompassButton never posts the fade runnable.
     */
    public final boolean m_compassAutoHide;
    public View m_floorSwitcher;

    public MapModeImageView m_layersButton;
    public MapModeImageView m_copyrightLogo;

    /**
     * A single shared instance, so removeCallbacks can cancel a pending run before a new one is
     * posted.
     */
    public final VisibilityUpdateRunnable m_visibilityUpdateRunnable = new VisibilityUpdateRunnable();
    /**
     * Defaults to true and is kept even while no canvas is bound, so onResume can apply it later.
     */
    public boolean m_bottomAreaAttachedToViewport = true;

    @NonNull
    public final MapEventDelegateAdapter m_tiltListener = new MapEventDelegateAdapter() {

        @Override
        public boolean onTiltEvent(float v) {
            updateCompassButton();
            return false;
        }

        @Override
        public void onMapTransformEnd(MapState mapState) {
            updateCompassButton();
        }
    };

    /**
     * Last orientation that triggered a compass update, starting at 0.
     */
    public float m_curRotation = 0;

    public final OnMapRenderListener m_mapRenderListener = new OnMapRenderListener.OnMapRenderListenerAdapter() {
        @Override
        public void onPostDraw(boolean b, long l) {
            if (m_map == null) {
                return;
            }

            // The rotation is compared with the last stored value, not with the previous frame, so
            // a slow turn still triggers an update once its total change leaves the tolerance.
            float rotation = m_map.getOrientation();
            if (!MathUtils.areAnglesSimilar(rotation, m_curRotation, ANGLES_SIMILARITY_DELTA)) {
                // The stored value moves only when a change is detected, so frames that stay
                // within the tolerance cost no update.
                m_curRotation = rotation;
                updateCompassButton();
            }
        }
    };

    @NonNull
    public final Animator.AnimatorListener m_compassFadeListener = new AnimatorListenerAdapter() {

        // Settles the compass on the map state at the end of the fade, not the state when the fade
        // began: invisible if the map is reset, otherwise visible at full alpha. A cancelled
        // fade-out therefore never leaves the compass half transparent.
        private void setFinalValues() {
            if (isMapReset()) {
                m_compassIndicator.setVisibility(View.INVISIBLE);
            } else {
                m_compassIndicator.setVisibility(View.VISIBLE);
                m_compassIndicator.setAlpha(1.0f);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            setFinalValues();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            setFinalValues();
        }
    };

    /**
     * Picks the fade direction from the map state at the moment it runs on the UI thread, not at
     * the moment it was posted.
     */
    public class VisibilityUpdateRunnable implements Runnable {
        private VisibilityUpdateRunnable() {
        }

        @Override
        public void run() {
            if (isMapReset()) {
                m_compassIndicator.fadeOut();
            } else {
                m_compassIndicator.fadeIn();
            }
        }
    }

    public MapOverlayButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapOverlayButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MapOverlayButtonView, defStyle, 0);

        // If the attribute is not set in XML or style, the compass auto-hides.
        m_compassAutoHide = a.getBoolean(R.styleable.MapOverlayButtonView_compassAutoHide, true);

        // The TypedArray must be recycled once the value has been read.
        a.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor, the child lookups are skipped and every control field stays null.
        if (isInEditMode()) {
            return;
        }

        m_zoomControls = (ZoomControlsButton) findViewById(R.id.zoomControls);
        m_copyrightLogo = (MapModeImageView) findViewById(R.id.copyrightLogo);
        m_positionButton = (PositionButton) findViewById(R.id.position_button);
        m_layersButton = (MapModeImageView) findViewById(R.id.layersButton);
        m_compassIndicator = (CompassIndicatorView) findViewById(R.id.compassButton);
        // setMap sets this default again each time a canvas is bound or cleared.
        m_compassIndicator.setNorthUpOnClickEnabled(true);
        // onPause removes this listener and onResume adds it back.
        m_compassIndicator.addAnimationListener(m_compassFadeListener);

        m_floorSwitcher = findViewById(R.id.floorListView);
    }

    @Override
    public void onPause() {
        if (!m_isResumed) {
            return;
        }
        m_isResumed = false;

        // These teardown steps mirror the registrations made in onResume.
        m_compassIndicator.removeAnimationListener(m_compassFadeListener);
        m_compassIndicator.setOnClickListener(null);

        m_mapCanvasView.removeMapGestureListener(m_positionButton);
        m_mapCanvasView.removeMapGestureListener(m_tiltListener);
        // The transform listener exists on the map only while a map is bound.
        if (null != m_map) {
            m_map.removeTransformListener(m_tiltListener);
        }

        m_mapCanvasView.getMapScheme().removeThemeModeChangedListener(m_themeModeChangeListener);
        m_mapCanvasView.getMapScheme().removeOverlayModeChangedListener(m_overlayModeChangeListener);
        m_mapCanvasView.getMapScheme().removeLightModeChangedListener(m_lightModeChangeListener);

        m_mapCanvasView.removeMapTransformListener(m_positionButton);
        m_positionButton.release();
        // The position button is detached without checking whether it was attached.
        m_mapCanvasView.getMapViewportManager().removeAttachedBottomView(m_positionButton);
        m_compassIndicator.pause();
    }

    @Override
    public void onResume() {
        m_isResumed = true;
        m_positionButton.resume();

        // The position button is attached only when the flag allows it and the isLandscape
        // resource is false.
        if (m_bottomAreaAttachedToViewport && !getResources().getBoolean(R.bool.isLandscape)) {
            m_mapCanvasView.getMapViewportManager().addAttachedBottomView(m_positionButton);
        }
        m_mapCanvasView.setCopyrightLogoVisible(false);
        m_mapCanvasView.addMapGestureListener(m_positionButton);
        m_mapCanvasView.addMapGestureListener(m_tiltListener);
        m_mapCanvasView.getMapScheme().addThemeModeChangedListener(m_themeModeChangeListener);
        m_mapCanvasView.getMapScheme().addOverlayModeChangedListener(m_overlayModeChangeListener);
        m_mapCanvasView.getMapScheme().addLightModeChangedListener(m_lightModeChangeListener);

        m_mapCanvasView.addMapTransformListener(m_positionButton);
        m_compassIndicator.addAnimationListener(m_compassFadeListener);
        m_compassIndicator.resume();
        if (null != m_map) {
            m_map.addTransformListener(m_tiltListener);
        }
        // The scheme listeners were removed while paused, so the mode state is read again here to
        // catch changes made in the meantime.
        updateMapModeState();
    }

    public boolean isResumed() {
        return m_isResumed;
    }

    private void internalSetMap(HereMap map) {
        // Rebinding the same map does nothing, so the render listener is not added twice.
        if (m_map == map) {
            return;
        }
        m_map = map;

        // The zoom controls get the new map even when it is null.
        m_zoomControls.setMap(m_map);

        if (null != m_map) {
            // A new map may start rotated or tilted, so its compass state is checked straight
            // away.
            updateCompassButton();

            m_mapCanvasView.addRenderListener(m_mapRenderListener);
        } else {
            m_mapCanvasView.removeRenderListener(m_mapRenderListener);
        }
    }

    private boolean isMapNorthUp() {
        if (null == m_map) {
            return true;
        } else {
            // For example, with a delta of 3, an orientation of 0 passes, while an orientation far
            // from 0 makes the compass count as needed.
            return MathUtils.areAnglesSimilar(m_map.getOrientation(), 0.0, ANGLES_SIMILARITY_DELTA);
        }
    }

    private boolean isMapReset() {
        if (null == m_map) {
            return true;
        } else {
            // Both conditions must hold: an orientation of 0 with a tilt of 10 is not reset, so
            // the auto-hide runnable fades the compass in.
            return isMapNorthUp() && MathUtils.fuzzyEquals(m_map.getTilt(), 0.0);
        }
    }

    private void updateCompassButton() {
        if (m_compassAutoHide) {
            // Cancelling before posting collapses a burst of events into one run of the runnable.
            removeCallbacks(m_visibilityUpdateRunnable);
            post(m_visibilityUpdateRunnable);
        }
    }

    @NonNull
    public final MapScheme.ThemeModeChangeListener m_themeModeChangeListener
            = (oldMode, newMode) -> updateMapModeState();

    @NonNull
    public final MapScheme.OverlayModeChangeListener m_overlayModeChangeListener
            = (oldMode, newMode) -> updateMapModeState();

    @NonNull
    public final MapScheme.LightModeChangeListener m_lightModeChangeListener
            = (oldMode, newMode) -> updateMapModeState();

    private void updateMapModeState() {
        // The position button is refreshed even when no canvas is bound; the scheme-based updates
        // below need one.
        m_positionButton.updateMapScheme();

        if (null != m_mapCanvasView) {
            MapScheme mapScheme = m_mapCanvasView.getMapScheme();
            m_layersButton.setSatellite(mapScheme.isSatellite());
            m_copyrightLogo.setNight(mapScheme.getLightMode() == MapScheme.LightMode.NIGHT);
            m_copyrightLogo.setSatellite(mapScheme.isSatellite());
            onUpdateMapScheme(mapScheme);
        }
    }

    /**
     * Empty hook, called after the built-in controls have taken the new scheme.
     */
    public void onUpdateMapScheme(@NonNull MapScheme scheme) {

    }

    private void updateZoomControlsVisibility() {
        // The canvas configuration decides whether the zoom buttons show; showDefaultControls does
        // not override it.
        boolean showZoomControls = m_mapCanvasView.getConfiguration().zoomControlEnabled;
        m_zoomControls.clearAnimation();
        m_zoomControls.setVisibility(showZoomControls ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Attaches the position button to the bottom area of the map viewport, or detaches it.
     * The view is only attached while resumed and not in landscape.
     *
     * @param bottomAreaAttachedToViewport whether the position button is attached to the viewport
     */
    public void setBottomAreaAttachedToViewport(boolean bottomAreaAttachedToViewport) {
        m_bottomAreaAttachedToViewport = bottomAreaAttachedToViewport;
        if (null != m_mapCanvasView) {
            if (m_bottomAreaAttachedToViewport) {
                if (m_isResumed && !getResources().getBoolean(R.bool.isLandscape)) {
                    m_mapCanvasView.getMapViewportManager().addAttachedBottomView(m_positionButton);
                }
            } else {
                // Detaching happens whether or not the view is resumed.
                m_mapCanvasView.getMapViewportManager().removeAttachedBottomView(m_positionButton);
            }
        }
    }

    /**
     * Moves the compass to the left or right edge, inset by the compass_indicator_margin
     * dimension. LEFT selects the left edge; any other value, including null, selects the right
     * edge.
     */
    public void setCompassScreenPosition(CompassScreenPosition adjustment) {
        View compassView = getControl(OverlayControl.COMPASS);
        RelativeLayout.LayoutParams params = (LayoutParams) compassView.getLayoutParams();
        int margin = getResources().getDimensionPixelSize(R.dimen.compass_indicator_margin);

        final boolean screenPosition = adjustment == CompassScreenPosition.LEFT;
        if (screenPosition) {
            params.leftMargin = margin;
            params.rightMargin = 0;
            params.addRule(ALIGN_PARENT_LEFT);
            // The opposite rule is cleared, since a RelativeLayout child aligned to both parent
            // edges would be stretched between them.
            params.addRule(ALIGN_PARENT_RIGHT, 0);
        }
        else {
            params.leftMargin = 0;
            params.rightMargin = margin;
            params.addRule(ALIGN_PARENT_LEFT, 0);
            params.addRule(ALIGN_PARENT_RIGHT);
        }
        // Setting the params again makes the layout apply the changed rules and margins.
        compassView.setLayoutParams(params);
    }

    @Override
    public View getControl(@NonNull OverlayControl control) {
        switch (control) {
            case COMPASS:
                return m_compassIndicator;
            case POSITION_BUTTON:
                return m_positionButton;
            case LAYERS_BUTTON:
                return m_layersButton;
            case ZOOM_BUTTONS:
                return m_zoomControls;
            case FLOOR_SWITCHER:
                return m_floorSwitcher;
            default:
                return null;
        }
    }

    @Override
    public void showDefaultControls() {
        // Passing true has no effect for the compass; setControlVisible decides its visibility
        // from the map orientation.
        setControlVisible(OverlayControl.COMPASS, true);
        setControlVisible(OverlayControl.POSITION_BUTTON, true);
        setControlVisible(OverlayControl.LAYERS_BUTTON, true);
        // the zoom buttons as the configuration of the state shown allows them
        updateZoomControlsVisibility();
    }

    /**
     * The zoom buttons and the floor switcher are left as they are.
     */
    @Override
    public void hideControls() {
        setControlVisible(OverlayControl.COMPASS, false);
        setControlVisible(OverlayControl.POSITION_BUTTON, false);
        setControlVisible(OverlayControl.LAYERS_BUTTON, false);
    }

    @Override
    public void setControlVisible(@NonNull OverlayControl control, boolean visible) {
        View controlView = getControl(control);
        // Controls with no view here are ignored.
        if (null == controlView) {
            return;
        }

        final int visibility;
        // For the compass, the visible argument is ignored and only the orientation counts, not
        // the tilt; orientation 0 with tilt 30 gives INVISIBLE.
        if (control == OverlayControl.COMPASS) {
            visibility = (isMapNorthUp()) ? View.INVISIBLE : View.VISIBLE;
        } else {
            visibility = (visible) ? View.VISIBLE : View.INVISIBLE;
        }
        controlView.setVisibility(visibility);
    }

    public MapCanvasView getMapCanvasView() {
        return m_mapCanvasView;
    }

    @Override
    public void setMap(MapCanvasView canvasView) {
        // Passing the same canvas only resyncs its current map; passing null while already unbound
        // does nothing.
        if (m_mapCanvasView == canvasView) {
            if (null == m_mapCanvasView) {
                return;
            }

            if (m_map != m_mapCanvasView.getMap()) {
                internalSetMap(m_mapCanvasView.getMap());
            }

            return;
        }

        if (null == canvasView) {
            if (null != m_mapCanvasView) {
                // The render listener is removed before the reference is dropped; m_map is cleared
                // directly rather than through internalSetMap, so the zoom controls are cleared
                // explicitly below.
                m_mapCanvasView.removeRenderListener(m_mapRenderListener);
                m_mapCanvasView = null;
            }
            m_map = null;

            m_positionButton.setMap(null);
            m_compassIndicator.stop();
            m_compassIndicator.setOnClickListener(null);
            m_compassIndicator.setNorthUpOnClickEnabled(true);
            m_zoomControls.setMap(null);
        } else {
            m_mapCanvasView = canvasView;
            // internalSetMap adds the render listener to this canvas when it holds a map.
            internalSetMap(m_mapCanvasView.getMap());
            m_positionButton.setMap(m_mapCanvasView);
            m_compassIndicator.setMap(m_mapCanvasView);
            // The compass click returns to its default north-up behaviour for the new canvas.
            m_compassIndicator.setOnClickListener(null);
            m_compassIndicator.setNorthUpOnClickEnabled(true);
            // Zoom visibility follows the new canvas's configuration.
            updateZoomControlsVisibility();
        }
    }

    /**
     * Left empty: this view does not animate its translation.
     */
    @Override
    public void startTranslationAnimation() {

    }

    @Override
    public void setTargetTranslation(int targetTranslationX, int targetTranslationY) {

    }

    @Override
    public void resetTranslationAnimation() {

    }

    /**
     * Edges that setCompassScreenPosition can place the compass against.
     */
    public enum CompassScreenPosition {
        LEFT,
        RIGHT
    }
}
