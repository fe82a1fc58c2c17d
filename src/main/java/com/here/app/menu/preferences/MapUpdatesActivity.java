/*
 * A map-updates settings screen with two switches: automatic updates and updates over mobile data.
 * onCreate seeds the view from MapSettingsController and makes the controller the view's listener.
 * The current switch states are written to the instance bundle, and after the activity is
 * recreated they are read back into the view.
 */
package com.here.app.menu.preferences;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.here.app.maps.R;
import com.here.app.menu.preferences.utils.MapSettingsController;
import com.here.app.menu.preferences.utils.MapUpdatesSettingsView;

/**
 * Activity for maps update settings screen
 */
public class MapUpdatesActivity extends AppCompatActivity {

    public MapSettingsController updatesPresenter;
    public MapUpdatesSettingsView settingsView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast needs the root of the map_updates_view layout to be a MapUpdatesSettingsView.
        // The null parent means the root gets no parent layout params.
        settingsView = (MapUpdatesSettingsView) getLayoutInflater().inflate(R.layout.map_updates_view, null);
        setContentView(settingsView);

        updatesPresenter = new MapSettingsController(this);
        settingsView.setListener(updatesPresenter);
        settingsView.setSettings(
                updatesPresenter.isAutomaticUpdateEnable(),
                updatesPresenter.isMobileDataUpdateEnable());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the saved on-screen values replace the ones the controller
        // supplied. A key missing from the bundle reads as false.
        if (savedInstanceState != null) {
            settingsView.setSettings(
                    savedInstanceState.getBoolean(AUTOMATIC_UPDATE_KEY),
                    savedInstanceState.getBoolean(MOBILE_DATA_KEY));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The values are read from the view, not the controller, so switch states that have not
        // been stored anywhere else survive recreation.
        outState.putBoolean(AUTOMATIC_UPDATE_KEY, settingsView.isAutomaticUpdateEnabled());
        outState.putBoolean(MOBILE_DATA_KEY, settingsView.isMobileDataEnabled());
        super.onSaveInstanceState(outState);
    }

    private static final String AUTOMATIC_UPDATE_KEY = "automatic_update_enabled";
    private static final String MOBILE_DATA_KEY = "mobile_data_enabled";
}
