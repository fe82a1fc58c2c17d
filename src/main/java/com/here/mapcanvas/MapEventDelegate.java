package com.here.mapcanvas;

import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.Map;
import com.here.components.data.MapObjectData;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.List;

/**
 * An interface for handling multiple states of a map.
 */
public interface MapEventDelegate extends Map.OnTransformListener,
        MapScheme.ThemeModeChangeListener, MapScheme.LightModeChangeListener,
        MapScheme.OverlayModeChangeListener {

    /**
     * Handle the map receiving touch events.
     *
     * @param e the event to handle
     */
    void onTouch(MotionEvent e);

    /**
     * Called when a single tap event has been detected
     * @param pt The point that the tap event took place, in display pixels
     * @return True if the event was consumed.
     */
    boolean onTapEvent(PointF pt);

    /**
     * Called when a double tap event has been detected
     * @param pt The point that the double tap event took place, in display pixels
     * @return True if the event was consumed.
     */
    boolean onDoubleTapEvent(PointF pt);

    /**
     * Called when a two-finger tap event has been detected
     * @param centerPoint The center point of the two fingers that pressed down
     * @return True if the event was consumed.
     */
    boolean onTwoFingerTapEvent(PointF centerPoint);

    /**
     * Called when long press event has been detected.
     * @param pt The point that the long press event took place, relative to the display
     * @return True if event was consumed.
     */
    boolean onLongPressEvent(PointF pt);

    /**
     * Called when release known for long press event if was consumed.
     */
    void onLongPressRelease();

    /**
     * Called when a pinch zoom event has been detected.
     * The endscale is how much the objects are scaled compared to their natural size. A larger scale
     * means that objects are zoomed in, and a smaller scale means objects are zoomed out.
     * @param endscale The scale factor of the pinch event.
     * @param pt The center of the pinch event.
     * @return True if event was consumed.
     */
    boolean onPinchZoomEvent(float endscale, PointF pt);
    /**
     * MapEventDelegateAdapter implements this as a no-op.
     */
    @Deprecated
    void onPinchLocked();

    /**
     * Called when a rotate event has been detected
     * @param degrees The angle diff
     * @return True if event was consumed.
     */
    boolean onRotateEvent(float degrees);
    /**
     * MapEventDelegateAdapter implements this as a no-op.
     */
    @Deprecated
    void onRotateLocked();

    /**
     * Called when a tilt event has been detected
     * @param degrees the new tilt angle.
     * @return True if event was consumed.
     */
    boolean onTiltEvent(float degrees);
    /**
     * The default adapter returns false for this, like for the other boolean callbacks.
     */
    boolean onMapObjectsSelected(@NonNull List<MapObjectView<?>> objects);
    /**
     * This returns nothing, so it can only observe a press and cannot consume it.
     */
    void onShowPress(MotionEvent event, @NonNull List<MapObjectView<? extends MapObjectData>> viewObjects);
    /**
     * Pan and multi-finger notifications return nothing and cannot consume the gesture. The
     * adapter leaves all four empty.
     */
    void onPanStart();
    void onPanEnd();
    void onMultiFingerManipulationStart();
    void onMultiFingerManipulationEnd();
}
