/*
 * A landscape variant of the drive panel that reports the street name's measured height as both
 * offset heights and routes touches from three child views to one listener.
 */
package com.here.guidance.widget.maneuverpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.here.components.guidance.R;

public class LandscapeDriveManeuverPanelView extends DriveManeuverPanelView {
    public View nextManeuverDistance;
    public View currentStreetContainer;

    public LandscapeDriveManeuverPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandscapeDriveManeuverPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        nextManeuverDistance = findViewById(R.id.gd_next_maneuver_distance);
        currentStreetContainer = findViewById(R.id.gd_current_street_container);
    }

    @Override
    public int getViewportOffsetHeight() {
        // Uses the measured height, so it returns 0 until the panel has been measured.
        return streetNameView.getMeasuredHeight();
    }

    @Override
    public int getViewOffsetHeight() {
    return streetNameView.getMeasuredHeight();
    }

    @Override
    public void setManeuverPanelTouchListener(View.OnTouchListener onTouchListener) {
        // The distance view looked up here has the same id as the parent's distanceView. It, the
        // current street container and the maneuver image all get the same listener.
        nextManeuverDistance.setOnTouchListener(onTouchListener);
        currentStreetContainer.setOnTouchListener(onTouchListener);
        maneuverImage.setOnTouchListener(onTouchListener);
    }
}
