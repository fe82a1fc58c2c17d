/*
 * Implements every MapEventDelegate callback as a no-op, including the transform and scheme-change
 * listeners it extends, so a subclass overrides only the events it needs. Every boolean handler
 * returns false, which reports the event as not consumed.
 */
package com.here.mapcanvas;

import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.MapState;
import com.here.components.data.MapObjectData;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.List;

public class MapEventDelegateAdapter implements MapEventDelegate {

    @Override
    public void onTouch(MotionEvent e) {
    }

    @Override
    public boolean onTapEvent(PointF pt) {
        // Returning false reports the tap as not consumed; an override returns true to claim it.
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(PointF pt) {
        return false;
    }

    @Override
    public boolean onTwoFingerTapEvent(PointF centerPoint) {
        return false;
    }

    @Override
    public boolean onLongPressEvent(PointF pt) {
        return false;
    }

    @Override
    public void onLongPressRelease() {
    }

    @Override
    public boolean onPinchZoomEvent(final float endscale, final PointF pt) {
        // Both the scale factor and the pinch center are ignored.
        return false;
    }

    /**
     * Declared deprecated in the interface, and left empty here like the other void callbacks.
     */
    @Override
    public void onPinchLocked() {
    }

    @Override
    public boolean onRotateEvent(float degrees) {
        return false;
    }

    @Override
    public void onRotateLocked() {
    }

    @Override
    public boolean onTiltEvent(float degrees) {
        return false;
    }

    @Override
    public boolean onMapObjectsSelected(@NonNull List<MapObjectView<?>> objects) {
        // False reports the selected objects as not handled.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event,
                            @NonNull List<MapObjectView<? extends MapObjectData>> viewObjects) {
    }

    @Override
    public void onPanStart() {
    }

    @Override
    public void onPanEnd() {
    }

    @Override
    public void onMultiFingerManipulationStart() {
    }

    @Override
    public void onMultiFingerManipulationEnd() {
    }

    /**
     * These two callbacks come from Map.OnTransformListener; both are empty, so the map state
     * passed to the end callback is never read.
     */
    @Override
    public void onMapTransformStart() {
    }

    @Override
    public void onMapTransformEnd(MapState mapState) {
    }

    /**
     * The scheme-change callbacks receive both the old and the new mode, and none of them reads
     * either.
     */
    @Override
    public void onThemeModeChanged(
            @NonNull MapScheme.ThemeMode oldThemeMode,
            @NonNull MapScheme.ThemeMode newThemeMode) {
    }

    @Override
    public void onLightModeChanged(
            @NonNull MapScheme.LightMode oldLightMode,
            @NonNull MapScheme.LightMode newLightMode) {
    }

    @Override
    public void onOverlayModeChanged(
            @NonNull MapScheme.OverlayMode oldOverlayMode,
            @NonNull MapScheme.OverlayMode newOverlayMode) {
    }
}
