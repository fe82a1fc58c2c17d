/*
 * Declares what a map overlay offers its host: lifecycle calls, binding to a map canvas through
 * setMap, lookup and visibility of named controls, and hooks for a translation animation.
 */
package com.here.mapcanvas.overlay;

import android.view.View;

import androidx.annotation.NonNull;

import com.here.mapcanvas.MapCanvasView;

/**
 * Interface of the view, which overlays map canvas.
 */
public interface MapOverlayView {

    /**
     * Names the controls an overlay may hold; MapOverlayButtonView maps only five of them to views
     * and returns null for the rest.
     */
    enum OverlayControl {
        COMPASS,
        ZOOM_BUTTONS,
        POSITION_BUTTON,
        POSITION_DISTANCE,
        LAYERS_BUTTON,
        TOP_BAR,
        BOTTOM_CENTER_CONTAINER,
        FLOOR_SWITCHER,
        QUICK_ACCESS_HOME_BUTTON,
        HERE_PROMPT
    }

    void onResume();

    void onPause();

    void setMap(MapCanvasView canvasView);

    View getControl(@NonNull OverlayControl control);

    void showDefaultControls();

    void hideControls();

    void setControlVisible(@NonNull OverlayControl control, boolean visible);

    void startTranslationAnimation();

    void setTargetTranslation(int translationX, int translationY);

    void resetTranslationAnimation();
}
