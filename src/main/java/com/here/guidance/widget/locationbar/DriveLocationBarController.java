/*
 * Shows the current street name in drive mode, or a message that temporarily replaces it, and
 * switches the bar between day and night styling from the map scheme. resume registers the tunnel
 * and light mode listeners and applies the current light mode before the base class starts street
 * updates; pause removes them again. A new address falls back from street to district, city, state
 * and county, and is treated as a geocode error when all are empty. While a non-empty message is
 * shown, street updates are stored but not displayed until showMessage clears the message.
 */
package com.here.guidance.widget.locationbar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.Address;
import com.here.guidance.SimpleTunnelExtrapolationListener;
import com.here.guidance.TunnelExtrapolationUpdater;
import com.here.guidance.managers.StreetNameManager;
import com.here.guidance.widget.MapModeTextView;
import com.here.mapcanvas.MapScheme;

/**
 * A class that keeps the state of the location bar specific for drive mode.
 */
public class DriveLocationBarController extends LocationBarController {

    @NonNull
    public final TunnelExtrapolationUpdater m_tunnelExtrapolationUpdater;

    @NonNull
    public final MapScheme m_mapScheme;

    @NonNull
    public final TunnelExtrapolationUpdater.TunnelExtrapolationListener
            m_tunnelExtrapolationListener = new SimpleTunnelExtrapolationListener();

    /**
     * Only the new mode matters; the old one is ignored.
     */
    @NonNull
    public final MapScheme.LightModeChangeListener m_lightModeListener =
            (oldMode, newMode) -> setMode(newMode);

    @Nullable
    public String m_currentStreetName;

    @Nullable
    public String m_message;

    public DriveLocationBarController(@NonNull Context context,
                                      @NonNull MapModeTextView locationBar,
                                      @NonNull StreetNameManager streetNameManager,
                                      @NonNull TunnelExtrapolationUpdater extrapolationUpdater,
                                      @NonNull MapScheme mapScheme) {
        super(context, locationBar, streetNameManager);
        m_tunnelExtrapolationUpdater = extrapolationUpdater;
        m_mapScheme = mapScheme;
    }

    @Override
    public void resume() {
        m_tunnelExtrapolationUpdater.addListener(m_tunnelExtrapolationListener);
        m_mapScheme.addLightModeChangedListener(m_lightModeListener);
        // Applied at once so the bar matches the current mode before any change event arrives.
        setMode(m_mapScheme.getLightMode());
        super.resume();
    }

    @Override
    public void pause() {
        m_tunnelExtrapolationUpdater.removeListener(m_tunnelExtrapolationListener);
        m_mapScheme.removeLightModeChangedListener(m_lightModeListener);
        super.pause();
    }

    @Override
    public void onNewAddress(@NonNull Address address) {
        String streetName = address.getStreet();

        if (streetName.isEmpty()) {
            streetName = address.getDistrict();
        }

        if (streetName.isEmpty()) {
            streetName = address.getCity();
        }

        if (streetName.isEmpty()) {
            streetName = address.getState();
        }

        if (streetName.isEmpty()) {
            streetName = address.getCounty();
        }

        if (streetName.isEmpty()) {
            onReverseGeocodeError();
        } else {
            onNewStreetName(streetName);
        }
    }

    @Override
    public void onUnknownAddress() {
        // While tunnel extrapolation is active, nothing changes, so the bar keeps what it already
        // shows instead of the waiting text.
        if (!m_tunnelExtrapolationUpdater.isInExtrapolationMode()) {
            onNewStreetName(m_waitingForStreetPanelText);
        }
    }

    @Override
    public void onNewStreetName(@Nullable String streetName) {
        // Stored even while a message is shown, so clearing the message can bring the latest name
        // back.
        m_currentStreetName = streetName;
        if (TextUtils.isEmpty(m_message)) {
            m_locationBar.setText(m_currentStreetName);
            m_locationBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReverseGeocodeError() {
        // Hides the bar but keeps the last street name stored.
        if (TextUtils.isEmpty(m_message)) {
            m_locationBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null or empty message clears the override and shows the stored street name again, or hides
     * the bar if there is none.
     */
    public void showMessage(@Nullable String message) {
        m_message = message;
        String text;
        if (TextUtils.isEmpty(message)) {
            if (TextUtils.isEmpty(m_currentStreetName)) {
                m_locationBar.setVisibility(View.INVISIBLE);
                return;
            }
            text = m_currentStreetName;
        } else {
            text = message;
        }
        m_locationBar.setText(text);
        m_locationBar.setVisibility(View.VISIBLE);
    }

    public void setMode(@NonNull MapScheme.LightMode lightMode) {
        m_locationBar.setNight(lightMode == MapScheme.LightMode.NIGHT);
    }
}
