/*
 * A text view that adds night and satellite flags to its drawable state, so selectors in its
 * drawables can react to those two modes. Each setter stores its flag and calls
 * refreshDrawableState, which makes the framework call onCreateDrawableState again and merge in
 * the matching state arrays.
 */
package com.here.guidance.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.widget.HereTextView;

import com.here.components.guidance.R;

public class MapModeTextView extends HereTextView
{
    public static final int[] nightModeStates = {R.attr.night_mode};
    public static final int[] satelliteModeStates = {R.attr.satellite_mode};
    public boolean nightMode = false;
    public boolean satelliteMode = false;

    public MapModeTextView(Context context) {
        super(context);
    }

    public MapModeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for each active flag because mergeDrawableStates needs room for
        // every merged state. For example, with both flags on and extraSpace 0, two slots are
        // reserved.
        int[] drawableState = super.onCreateDrawableState(extraSpace +
            (nightMode ? 1 : 0) +
            (satelliteMode ? 1 : 0));

        if (nightMode) {
            drawableState = mergeDrawableStates(drawableState, nightModeStates);
        }
        if (satelliteMode) {
            drawableState = mergeDrawableStates(drawableState, satelliteModeStates);
        }
        return drawableState;
    }

    public void setNight(boolean night)
    {
        if (nightMode == night) {
            return;
        }
        nightMode = night;
        refreshDrawableState();
    }

    public void setSatellite(boolean satellite) {
        satelliteMode = satellite;
        refreshDrawableState();
    }
}
