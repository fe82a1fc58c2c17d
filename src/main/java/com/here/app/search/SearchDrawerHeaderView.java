/*
 * Shows an icon and label in a drawer header, and a tap switches the drawer into or out of
 * fullscreen. The contents are inflated in onFinishInflate. onAttachedToDrawer installs the click
 * handler, sets the label from the drawer's current state and registers stateListener so later
 * state changes refresh the icon and label. onDetachedFromDrawer removes that handler and listener
 * again. Each tap also logs an analytics event for entering or leaving fullscreen.
 */
package com.here.app.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerHeaderView;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;

import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.utils.Preconditions;

/**
 * A drawer header that allows manual expansion and collapse of a drawer.
 */
public class SearchDrawerHeaderView extends HereDrawerHeaderView {

    public ImageView expandCollapseIcon;
    public TextView expandCollapseLabel;

    public SearchDrawerHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchDrawerHeaderView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as the root adds the contents as children of the header; both views
        // looked up below must exist in that layout, and checkNotNull fails fast if either is
        // missing.
        LayoutInflater.from(getContext())
                .inflate(R.layout.search_results_state_drawer_header_contents, this);

        View iconView = findViewById(R.id.expandCollapseIcon);
        Preconditions.checkNotNull(iconView);
        expandCollapseIcon = (ImageView) iconView;

        View labelView = findViewById(R.id.expandCollapseLabel);
        Preconditions.checkNotNull(labelView);
        expandCollapseLabel = (TextView) labelView;
    }

    @Override
    public void onAttachedToDrawer(@NonNull final HereDrawer drawer) {
        super.onAttachedToDrawer(drawer);

        // A tap from FULLSCREEN collapses the drawer; a tap from any other state, COLLAPSED
        // included, moves it to FULLSCREEN.
        setOnClickListener(view -> {
            if (drawer.getState() == DrawerState.FULLSCREEN) {
                Analytics.log(new AnalyticsEvent.DrawerFullscreenExit());
                drawer.collapse();
            } else {
                Analytics.log(new AnalyticsEvent.DrawerFullscreenEnter());
                drawer.setState(DrawerState.FULLSCREEN);
            }
        });

        // The label is set here for the state the drawer already has, because stateListener only
        // fires on later changes.
        updateLabel(drawer);
        drawer.addDrawerListener(stateListener);
    }

    @Override
    public void onDetachedFromDrawer(@NonNull HereDrawer drawer) {
        attached = false;
        // Both the base listener and stateListener are removed. This relies on stateListener being
        // the same instance that onAttachedToDrawer added.
        drawer.removeDrawerListener(stateCallback);
        // Clearing the click listener drops the lambda, and with it the reference to the drawer it
        // captured.
        setOnClickListener(null);
        drawer.removeDrawerListener(stateListener);
    }

    /**
     * Held in a final field so onDetachedFromDrawer can remove the exact instance that was added.
     */
    @NonNull
    public final SimpleHereDrawerListener stateListener = new SimpleHereDrawerListener() {
        @Override
        public void onDrawerStateChanged(@NonNull HereDrawer drawer,
                @NonNull HereDrawerStateTransition transition) {
            // Routed through the static applyState, which only calls updateLabel on the given
            // view.
            applyState(SearchDrawerHeaderView.this, drawer);
        }
    };

    public static void applyState(
            SearchDrawerHeaderView view,
            HereDrawer drawer) {
        view.updateLabel(drawer);
    }

    public final void updateLabel(@NonNull HereDrawer drawer) {
        // Only COLLAPSED gets the icon turned 180 degrees and the show-list text; every other
        // state, fullscreen included, gets rotation 0 and the show-map text.
        if (drawer.getState() == DrawerState.COLLAPSED) {
            expandCollapseIcon.setRotation(180f);
            expandCollapseLabel.setText(R.string.app_results_showlist);
        } else {
            expandCollapseIcon.setRotation(0f);
            expandCollapseLabel.setText(R.string.app_results_showmap);
        }
    }
}
