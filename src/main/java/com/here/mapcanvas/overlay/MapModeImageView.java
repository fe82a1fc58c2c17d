package com.here.mapcanvas.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;


/**
 * Image view that adds night and satellite states to its drawable state so that selectors can pick
 * mode-specific images.
 */
@SuppressLint("AppCompatCustomView")
public class MapModeImageView extends ImageView implements MapModeListener {
    /**
     * Extra drawable states added while the night or satellite mode is on.
     */
    public final static int[] NIGHT_MODE_STATE = { R.attr.night_mode};
    public final static int[] SATELLITE_MODE_STATE = { R.attr.satellite_mode};

    public boolean night = false;
    public boolean satellite = false;

    /**
     * Initialises a new instance of the image view with the specified context.
     */
    public MapModeImageView(Context context) {
        super(context);
    }

    /**
     * Initialises a new instance of the image view with the specified context and attribute set.
     */
    public MapModeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot for each active mode. With both modes on, super reserves extraSpace + 2,
        // which mergeDrawableStates needs to fit both states.
        int mapModeCount = (night ? 1 : 0)
                + (satellite ? 1 : 0);

        int[] drawableState = super.onCreateDrawableState(extraSpace + mapModeCount);

        if (night) {
            drawableState = mergeDrawableStates(drawableState, NIGHT_MODE_STATE);
        }

        if (satellite) {
            drawableState = mergeDrawableStates(drawableState, SATELLITE_MODE_STATE);
        }

        return drawableState;
    }

    public void setNight(boolean night) {
        // No refresh for an unchanged value; refreshDrawableState rebuilds the state through
        // onCreateDrawableState.
        if (this.night == night) {
            return;
        }
        this.night = night;
        refreshDrawableState();
    }

    public void setSatellite(boolean satellite) {
        if (this.satellite == satellite) {
            return;
        }
        this.satellite = satellite;
        refreshDrawableState();
    }
}
