/*
 * Walk guidance dashboard that shows distance, duration and heading text and switches between a
 * guidance layout and a route overview layout. Child views are looked up in onFinishInflate, so
 * every setter may be called only after inflation. setState changes visibilities only when the
 * state actually changes.
 */
package com.here.guidance.walk.guidance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.here.components.guidance.R;
import com.here.components.units.UnitValue;
import com.here.components.utils.UnrecognizedCaseException;
import com.here.components.widget.HereTextView;

public class WalkGuidanceDashboardView extends LinearLayout {

    public enum DashboardState {
        GUIDANCE,
        OVERVIEW,
    }

    public View leftSeparator;
    public View rightSeparator;
    public HereTextView durationValueTextView;
    public HereTextView durationUnitTextView;
    public HereTextView distanceValueTextView;
    public HereTextView distanceUnitTextView;
    public View headingView;
    public HereTextView headingTextView;
    public View routeOverviewView;
    /**
     * Null until the first setState call, so the first non-null state always applies its
     * visibilities.
     */
    public DashboardState state;

    public WalkGuidanceDashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalkGuidanceDashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        headingView = findViewById(R.id.headingView);
        // The heading text view is looked up inside the heading view, not across the whole
        // dashboard.
        headingTextView = (HereTextView) headingView.findViewById(R.id.headingTextView);
        routeOverviewView = findViewById(R.id.routeOverviewTextView);
        leftSeparator = findViewById(R.id.leftSeparator);
        rightSeparator = findViewById(R.id.rightSeparator);
        distanceValueTextView = (HereTextView) findViewById(R.id.distanceValueTextView);
        distanceUnitTextView = (HereTextView) findViewById(R.id.distanceUnitTextView);
        durationValueTextView = (HereTextView) findViewById(R.id.durationValueTextView);
        durationUnitTextView = (HereTextView) findViewById(R.id.durationUnitTextView);
    }

    public void setHeadingText(String text) {
        headingTextView.setText(text);
    }

    public void setDistance(UnitValue value) {
        distanceValueTextView.setText(value.getValue());
        distanceUnitTextView.setText(value.getUnit());
    }

    public void setDuration(UnitValue value) {
        durationValueTextView.setText(value.getValue());
        durationUnitTextView.setText(value.getUnit());
    }

    public void clearDuration() {
        // Dashes mark an unknown duration, and the unit becomes a single space rather than an
        // empty string.
        durationValueTextView.setText("--");
        durationUnitTextView.setText(" ");
    }

    public void setState(DashboardState state) {
        // A repeated call with the current state returns early without touching any visibility.
        if (this.state == state) {
            return;
        }
        this.state = state;

        switch (state) {
            case GUIDANCE:
                headingView.setVisibility(View.VISIBLE);
                leftSeparator.setVisibility(View.VISIBLE);
                rightSeparator.setVisibility(View.VISIBLE);
                routeOverviewView.setVisibility(View.GONE);
                break;

            case OVERVIEW:
                headingView.setVisibility(View.GONE);
                // INVISIBLE keeps the separators' space in the layout, while GONE removes the
                // heading entirely.
                leftSeparator.setVisibility(View.INVISIBLE);
                rightSeparator.setVisibility(View.INVISIBLE);
                routeOverviewView.setVisibility(View.VISIBLE);
                break;

            default:
                // Any enum constant not handled above is rejected with an exception.
                throw new UnrecognizedCaseException(state);
        }
    }

    public DashboardState getState() {
        return state;
    }
}
