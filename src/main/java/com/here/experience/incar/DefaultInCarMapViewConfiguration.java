package com.here.experience.incar;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.IconCategory;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.utils.Preconditions;
import com.here.mapcanvas.LightModeUpdater;
import com.here.mapcanvas.MapPersistentValueGroup;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.routeplanner.DisplayMode;

/**
 * Default {@link MapViewConfiguration} for the in-car mode.
 */
public class DefaultInCarMapViewConfiguration extends MapViewConfiguration {

    /**
     * Settings are read once, at construction. Later setting changes are not reflected unless
     * setColorScheme is called or a new instance is built.
     */
    public DefaultInCarMapViewConfiguration() {
        zoomControlEnabled = false;
        landmarksEnabled = false;
        trafficEnabled = false;
        labelsEnabled = false;
        scaleBarEnabled = false;

        schemeType = DisplayMode.IN_CAR;

        transitEnabled = MapPersistentValueGroup.getInstance().TransitEnabled.get();

        setIconCategories(new IconCategory[] {
                IconCategory.PARKING,
                IconCategory.PARKING_AREA,
                IconCategory.PARKING_GARAGE,
                IconCategory.PETROL_STATION
        });

        poiEnabled = false;

        // Calculate the overlay map render mode in 3 steps:
        MapScheme overlayTypes = new MapScheme();

        // #1 Car navigation overlay
        overlayTypes.setThemeMode(MapScheme.ThemeMode.CARNAV);

        // #2 Set the Night/Day Overlay based on the color scheme setting
        switch (GuidancePersistentValueGroup.getInstance().DriveLightMode.get().ordinal()) {
            // Branches on the ordinal position of the color scheme setting, so reordering that
            // enum changes the overlay chosen. Any ordinal other than 1 or 2 gives DAY.
            case 1:
                overlayTypes.setLightMode(MapScheme.LightMode.NIGHT);
                break;
            case 2:
                // The scheme is taken from the current positioning state at construction time
                // only.
                overlayTypes.setLightMode(new LightModeUpdater().getLightMode());
                break;
            default:
                overlayTypes.setLightMode(MapScheme.LightMode.DAY);
                break;
        }

        // #3 Set the traffic overlay based on settings
        boolean isTrafficOn = GeneralPersistentValueGroup.getInstance().TrafficEnabled.get();
        boolean isTrafficOverlayOn = MapPersistentValueGroup.getInstance().ShowTrafficFlow.get();
        // The traffic overlay is on only when both the traffic setting and the traffic overlay
        // setting are true.
        overlayTypes.setOverlayMode(isTrafficOn && isTrafficOverlayOn
                ? MapScheme.OverlayMode.TRAFFIC : MapScheme.OverlayMode.NONE);

        // setColorScheme relies on extraData still holding this MapScheme instance.
        extraData = overlayTypes;
    }

    public void setColorScheme(@NonNull MapScheme.LightMode colorScheme) {
        // Throws if extraData was later replaced by null.
        MapScheme overlayTypes = extraData;

        Preconditions.checkNotNull(overlayTypes);
        overlayTypes.setLightMode(colorScheme);
    }
}
