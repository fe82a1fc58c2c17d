/*
 * Shows passenger and suitcase counts in a bar whose child views come from the inflated layout.
 * The child views are looked up only in onFinishInflate, and set, reset and the other methods use
 * the fields bound there, so they depend on inflation having finished.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.here.components.routeplanner.R;

public class RoutingTaxiParamsSelectionBarView extends LinearLayout {

    public TextView m_passengersCount;
    public TextView m_suitcasesCount;
    public View m_countersContainer;
    public View m_paramsBar;

    public RoutingTaxiParamsSelectionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        m_passengersCount = (TextView)findViewById(R.id.passengers_count);
        m_suitcasesCount = (TextView)findViewById(R.id.suitcases_count);
        m_countersContainer = findViewById(R.id.counters_container);
        m_paramsBar = findViewById(R.id.taxiParamsSelectionBar);
        // Starts from 1 passenger and 0 suitcases, the defaults TaxiParamsIntent returns when
        // unset.
        reset();
    }

    public void set(int passengers, int suitcases) {
        // Concatenating with an empty string passes text; passing the int itself would select the
        // TextView overload that treats it as a string resource id.
        m_passengersCount.setText("" + passengers);
        m_suitcasesCount.setText("" + suitcases);
    }

    public void reset() {
        set(1, 0);
    }

    public void setTaxiParamsSelectionClickListener(@Nullable OnClickListener listener) {
        m_paramsBar.setOnClickListener(listener);
    }

    public void showCounters() {
        m_countersContainer.setVisibility(VISIBLE);
    }

    public void hideCounters() {
        // INVISIBLE keeps the counters' space in the layout, so the bar does not shift when they
        // are hidden.
        m_countersContainer.setVisibility(INVISIBLE);
    }
}
