/*
 * Sets the light mode of a MapScheme either to a fixed day or night value or to values reported by
 * a LightModeUpdater. setVisualMapLightMode records whether automation is wanted, then
 * applyAutoLightMode either attaches the forwarding listener and starts the updater or stops it.
 * resetAutoLightMode stops the updater and detaches the listener.
 */
package com.here.mapcanvas;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.PositioningManager;

/**
 * Controller for light mode updates.
 */
public class AutoLightModeController {
    public static final String LOG_TAG = "AutoLightModeController";

    @NonNull
    public final MapScheme m_mapScheme;

    @NonNull
    public final LightModeUpdater m_lightModeUpdater;

    /**
     * Set only by setVisualMapLightMode and resetAutoLightMode; applyAutoLightMode reads it to
     * choose between starting and stopping the updater.
     */
    public boolean m_automaticLightModeEnabled;

    /**
     * Passes each mode the updater reports straight to the map scheme, so while automation runs
     * the scheme follows the updater.
     */
    @NonNull
    public final LightModeUpdater.LightModeUpdateListener m_lightModeUpdateListener =
            new LightModeUpdater.LightModeUpdateListener() {
        @Override
        public void onLightModeChanged(@NonNull MapScheme.LightMode lightMode) {
            m_mapScheme.setLightMode(lightMode);
        }
    };

    public AutoLightModeController(@NonNull MapScheme mapScheme) {
        // The default updater takes the positioning manager singleton as its source.
        this(mapScheme, new LightModeUpdater(PositioningManager.getInstance()));
    }

    public AutoLightModeController(@NonNull MapScheme mapScheme,
                                   @NonNull LightModeUpdater lightModeUpdater) {
        m_mapScheme = mapScheme;
        m_lightModeUpdater = lightModeUpdater;
    }

    private void applyAutoLightMode() {
        if (m_automaticLightModeEnabled) {
            m_lightModeUpdater.setListener(m_lightModeUpdateListener);
            m_lightModeUpdater.start();
        } else {
            // Only stops the updater; unlike resetAutoLightMode, the listener stays attached.
            m_lightModeUpdater.stop();
        }
    }

    /**
     * @return The {@link MapScheme.LightMode} calculated by the light mode updater.
     */
    @NonNull
    public MapScheme.LightMode getLightMode() {
        // Comes from the updater even when automation is off, so after DAY or NIGHT it can differ
        // from the mode applied to the scheme.
        return m_lightModeUpdater.getLightMode();
    }

    /**
     * Stops light mode update automation.
     */
    public void resetAutoLightMode() {
        m_automaticLightModeEnabled = false;
        m_lightModeUpdater.stop();
        m_lightModeUpdater.setListener(null);
    }

    /**
     * Changes visual map light mode, automatically or statically set
     *
     * @param visualMapLightMode mode for visual map appearance
     */
    public void setVisualMapLightMode(@NonNull VisualMapLightMode visualMapLightMode) {
        switch (visualMapLightMode) {
            case AUTO:
                // To enable light mode automation when it is turned off
                m_automaticLightModeEnabled = true;
                break;
            case DAY:
                m_mapScheme.setLightMode(MapScheme.LightMode.DAY);
                m_automaticLightModeEnabled = false;
                break;
            case NIGHT:
                m_mapScheme.setLightMode(MapScheme.LightMode.NIGHT);
                m_automaticLightModeEnabled = false;
                break;
        }
        // Runs for every case: AUTO starts the updater, DAY and NIGHT stop it after the fixed mode
        // is set; an unmatched value leaves the flag as it was and just reapplies it.
        applyAutoLightMode();
    }
}
