/*
 * Hosts the traffic settings screen. It inflates TrafficSettingsView, makes a
 * TrafficSettingsController the view's listener and takes the initial switch state and selected
 * option from the controller. An intent extra can force the improve-traffic (background) option to
 * be selected. The switch and the option are saved from the view and restored into it when the
 * activity is recreated, and the controller is told each time the screen is shown or hidden.
 */
package com.here.app.menu.preferences.utils;

import android.os.Bundle;

import com.here.app.maps.R;

import com.here.components.core.BaseActivity;

/** Activity that displays the traffic settings. */
public class TrafficSettingsActivity extends BaseActivity {

    /** Intent extra indicating that the improve traffic option should be selected. */
    public static final String SELECT_IMPROVE_EXTRA =
            "com.here.app.menu.preferences.utils.SELECT_IMPROVE_EXTRA";

    /**
     * Bundle keys for the view state written in onSaveInstanceState and read back in
     * onRestoreInstanceState.
     */
    private static final String TRAFFIC_ENABLED_STATE = "traffic_enabled";
    private static final String TRAFFIC_OPTION_SELECTED_STATE = "trafic_option";

    public TrafficSettingsController presenter;
    public TrafficSettingsView trafficView;

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        trafficView =
                (TrafficSettingsView) getLayoutInflater().inflate(R.layout.traffic_settings_view, null);
        setContentView(trafficView);

        presenter = new TrafficSettingsController(this);
        trafficView.setListener(presenter);
        trafficView.setTrafficState(presenter.isTrafficEnabled());

        // The background option is selected if the caller passed SELECT_IMPROVE_EXTRA as true or
        // the controller reports that probe generation is accepted. For example, with the extra
        // absent and probe generation not accepted, the foreground option is selected.
        boolean isImproveTrafficAction =
                getIntent() != null && getIntent().getBooleanExtra(SELECT_IMPROVE_EXTRA, false);
        trafficView.setTrafficOption(isImproveTrafficAction || presenter.isTrafficProbeGenerationAccepted());
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onTrafficSettingsHidden();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onTrafficSettingsShown();
    }

    /**
     * The saved values replace those taken from the controller and the intent in doOnCreate, so
     * choices the user has not yet confirmed with OK survive recreation. trafficView must already
     * be inflated by this point.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        trafficView.setTrafficState(savedInstanceState.getBoolean(TRAFFIC_ENABLED_STATE));
        trafficView.setTrafficOption(savedInstanceState.getBoolean(TRAFFIC_OPTION_SELECTED_STATE));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(TRAFFIC_OPTION_SELECTED_STATE, trafficView.isBackgroundOptionSelected());
        outState.putBoolean(TRAFFIC_ENABLED_STATE, trafficView.isTrafficEnabled());
        super.onSaveInstanceState(outState);
    }
}
