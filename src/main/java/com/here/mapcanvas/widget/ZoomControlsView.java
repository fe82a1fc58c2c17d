/*
 * Groups the plus and minus zoom buttons and keeps both of them, and this view, in step with the
 * night and satellite display modes. setNight and setSatellite store the flag, pass it to both
 * buttons and refresh the drawable state. onCreateDrawableState then adds the custom night_mode
 * and satellite_mode states, so drawables can be styled per mode. The buttons are looked up in
 * onFinishInflate, so the setters may be called only after inflation.
 */
package com.here.mapcanvas.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.here.components.core.R;

/**
 * View which groups +/- buttons in one view.
 */
public class ZoomControlsView extends LinearLayout {

    /**
     * Custom drawable states that onCreateDrawableState adds when the matching flag is set.
     */
    private static final int[] NIGHT_MODE_STATE = {R.attr.night_mode};
    private static final int[] SATELLITE_MODE_STATE = {R.attr.satellite_mode};

    private MapModeImageView plusButton;
    private MapModeImageView minusButton;
    private boolean night;
    private boolean satellite;

    public ZoomControlsView(final Context context) {
        this(context, null);
    }

    public ZoomControlsView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomControlsView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        // Two extra slots are reserved because up to two custom states may be merged; with both
        // modes on, the result holds the base states plus night_mode and satellite_mode.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (night) {
            drawableState = mergeDrawableStates(drawableState, NIGHT_MODE_STATE);
        }
        if (satellite) {
            drawableState = mergeDrawableStates(drawableState, SATELLITE_MODE_STATE);
        }
        return drawableState;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both fields are null before this runs, and setNight or setSatellite would throw if
        // called earlier.
        plusButton = (MapModeImageView) findViewById(R.id.plus);
        minusButton = (MapModeImageView) findViewById(R.id.minus);
    }

    public final void setNight(boolean night) {
        // Skips the update when the mode is unchanged; setSatellite has no such check and always
        // refreshes.
        if (this.night != night) {
            this.night = night;
            plusButton.setNight(night);
            minusButton.setNight(night);
            refreshDrawableState();
        }
    }

    /**
     * Applies the satellite style to this widget and its buttons.
     *
     * @param satellite true if satellite mode is active, false otherwise.
     */
    public final void setSatellite(boolean satellite){
        this.satellite = satellite;
        plusButton.setSatellite(satellite);
        minusButton.setSatellite(satellite);
        refreshDrawableState();
    }
}
