package com.here.mapcanvas.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.here.components.res.R;

/**
 * A smart ImageView that changes its drawable state to be a light, dark or satellite theme version.
 */
class MapModeImageView extends ImageView {
    private static final int[] nightModeStateSet = { R.attr.night_mode };
    private static final int[] satelliteModeStateSet = { R.attr.satellite_mode };

    private boolean night;
    private boolean satellite;

    public MapModeImageView(Context context) {
        super(context);
    }

    public MapModeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reserves one slot for each active mode in addition to the caller's extraSpace. For example,
     * night plus satellite with extraSpace 1 requests 3 slots.
     */
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int extraSpaceForModes = 0;
        if (night) {
            extraSpaceForModes++;
        }
        if (satellite) {
            extraSpaceForModes++;
        }

        int[] currentDrawableState = super.onCreateDrawableState(extraSpace + extraSpaceForModes);

        if (night) {
            currentDrawableState = mergeDrawableStates(currentDrawableState, nightModeStateSet);
        }

        if (satellite) {
            currentDrawableState = mergeDrawableStates(currentDrawableState, satelliteModeStateSet);
        }

        return currentDrawableState;
    }

    /**
     * Called when the night mode changes. Not called if the night mode does not change.
     *
     * @param isNight true, if currently night is set; else false.
     */
    public final void setNight(boolean isNight) {
        // The drawable state is refreshed only when the value actually changes.
        if (night != isNight) {
            night = isNight;
            refreshDrawableState();
        }
    }

    /**
     * Called when the satellite mode changes. Not called if the satellite mode does not change.
     *
     * @param isSatellite true, if currently satellite is set; else false.
     */
    public final void setSatellite(boolean isSatellite) {
        // The drawable state is refreshed only when the value actually changes.
        if (satellite != isSatellite) {
            satellite = isSatellite;
            refreshDrawableState();
        }
    }
}
