/*
 * Holds the plus and minus zoom buttons and keeps their night and satellite looks in step with its
 * own. Each setter passes the flag to both buttons and refreshes the drawable state, which
 * onCreateDrawableState extends with the matching custom states.
 */
package com.here.mapcanvas.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;


/**
 * A custom view for holding zooming +/- buttons and their night mode/satellite icons.
 */
public class ZoomControlsView extends LinearLayout implements MapModeListener  {

    public MapModeImageView plusButton;
    public MapModeImageView minusButton;
    public boolean night;
    public boolean satellite;

    public static final int[] nightModeState =
        new int[] { R.attr.night_mode };

    public static final int[] satelliteModeState =
        new int[] { R.attr.satellite_mode };

    public ZoomControlsView(Context context) {
        this(context, null);
    }

    public ZoomControlsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomControlsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Needs onFinishInflate to have found both buttons first. A call with the current value
     * changes nothing.
     */
    public void setNight(boolean night) {
        if (this.night != night) {
            this.night = night;
            plusButton.setNight(night);
            minusButton.setNight(night);
            refreshDrawableState();
        }
    }

    /**
     * Unlike setNight, this pushes the flag and refreshes even when the value is unchanged.
     */
    public void setSatellite(boolean satellite) {
        this.satellite = satellite;
        plusButton.setSatellite(satellite);
        minusButton.setSatellite(satellite);
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The two extra slots leave room for the night and satellite states merged below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (night) {
            mergeDrawableStates(drawableState, nightModeState);
        }
        if (satellite) {
            mergeDrawableStates(drawableState, satelliteModeState);
        }
        return drawableState;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The children with ids plus and minus must be MapModeImageView, or the cast fails.
        plusButton = (MapModeImageView) this.findViewById(R.id.plus);
        minusButton = (MapModeImageView) this.findViewById(R.id.minus);
    }
}
