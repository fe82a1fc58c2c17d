/*
 * Lays out the walk guidance dashboard and switches it between a guidance look and a route
 * overview look. onFinishInflate looks up the child views once, and the setters write into them,
 * so every setter must be called after inflation finishes. setState changes which children are
 * shown, while the text setters change content only and leave visibility alone.
 */
package com.here.guidance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.here.components.resources.R;
import com.here.components.units.UnitValue;
import com.here.components.widget.HereTextView;

/**
 * Layout for walk guidance widget.
 */
public class WalkGuidanceDashboardView extends LinearLayout {
    /**
     * GUIDANCE shows the heading and the separators, while OVERVIEW shows the route overview text
     * in their place.
     */
    public enum DashboardState {
        GUIDANCE,
        OVERVIEW
    }
    /**
     * Starts as null, so the first setState call with either value applies its visibility changes.
     */
    private DashboardState m_state;

    private View m_headingView;
    private HereTextView m_headingTextView;

    private View m_routeOverviewView;

    private View m_leftSeparator;
    private View m_rightSeparator;

    private HereTextView m_distanceValueView;
    private HereTextView m_distanceUnitView;

    private HereTextView m_durationValueView;
    private HereTextView m_durationUnitView;

    public WalkGuidanceDashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalkGuidanceDashboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        m_headingView = findViewById(R.id.headingView);
        // The heading text view is searched inside the heading view rather than in the whole
        // layout.
        m_headingTextView = (HereTextView) m_headingView.findViewById(R.id.headingTextView);
        m_routeOverviewView = findViewById(R.id.routeOverviewTextView);
        m_leftSeparator = findViewById(R.id.leftSeparator);
        m_rightSeparator = findViewById(R.id.rightSeparator);
        m_distanceValueView = (HereTextView) findViewById(R.id.distanceValueTextView);
        m_distanceUnitView = (HereTextView) findViewById(R.id.distanceUnitTextView);
        m_durationValueView = (HereTextView) findViewById(R.id.durationValueTextView);
        m_durationUnitView = (HereTextView) findViewById(R.id.durationUnitTextView);
    }

    /**
     * Gets current {@link DashboardState}.
     *
     * @return state
     */
    public DashboardState getState() {
        // Returns null until setState has been called with a value.
        return m_state;
    }

    /**
     * Sets current {@link DashboardState}. Details will be hidden/shown as required.
     *
     * @param state {@link DashboardState}
     */
    public void setState(DashboardState state) {
        // Setting the same state again returns here, so repeated calls leave visibility untouched.
        if (m_state == state) {
            return;
        }

        m_state = state;

        switch (m_state) {
            case GUIDANCE:
                m_headingView.setVisibility(VISIBLE);
                m_leftSeparator.setVisibility(VISIBLE);
                m_rightSeparator.setVisibility(VISIBLE);
                m_routeOverviewView.setVisibility(GONE);
                break;

            case OVERVIEW:
                m_headingView.setVisibility(GONE);
                // The separators become INVISIBLE rather than GONE so they keep their space. The
                // heading becomes GONE and frees its space for the overview text.
                m_leftSeparator.setVisibility(INVISIBLE);
                m_rightSeparator.setVisibility(INVISIBLE);
                m_routeOverviewView.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Sets heading text.
     *
     * @param headingText heading text
     */
    public void setHeadingText(String headingText) {
        m_headingTextView.setText(headingText);
    }

    /**
     * Sets distance value and unit.
     *
     * @param distance distance to be set
     */
    public void setDistance(UnitValue distance) {
        // The distance must not be null. Its value and its unit go into two separate text views.
        m_distanceValueView.setText(distance.getValue());
        m_distanceUnitView.setText(distance.getUnit());
    }

    /**
     * Sets duration value and unit.
     *
     * @param duration duration to be set
     */
    public void setDuration(UnitValue duration) {
        // Same split as setDistance: the value goes to one text view and the unit to the other.
        m_durationValueView.setText(duration.getValue());
        m_durationUnitView.setText(duration.getUnit());
    }
}
