/*
 * Wraps a state intent with typed setters and getters for map extras: a coordinate, theme and
 * overlay modes, a zoom level and a my-location flag. Each value is stored under a key built from
 * the class name. Each getter reads the same key back, with a fallback when the extra is absent.
 */
package com.here.mapcanvas.states;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.states.ContextStateIntent;
import com.here.components.states.StateIntent;

import com.here.components.utils.GeoCoordinateUtils;
import com.here.mapcanvas.MapScheme;

/**
 * A state intent carrying map related extras.
 */

public class MapIntent extends ContextStateIntent {

    /**
     * Prefixing every key with the full class name keeps these extras apart from other extras in
     * the same intent.
     */
    public static final String PREFIX = MapIntent.class.getName();

    public static final String COORDINATE_KEY = PREFIX + ".COORDINATE";

    public static final String MAP_THEME_MODE_KEY = PREFIX + ".KEY_MAP_THEME_MODE";

    public static final String MAP_OVERLAY_MODE_KEY = PREFIX + ".KEY_MAP_OVERLAY_MODE";

    public static final String ZOOM_LEVEL_KEY = PREFIX + ".ZOOM_LEVEL";

    public static final String IS_MY_LOCATION_KEY = PREFIX + ".IS_MY_LOCATION";

    /**
     * Creates an empty MapIntent.
     */
    public MapIntent() {
        // do nothing
    }

    /**
     * Creates a MapIntent from a StateIntent.
     */
    public MapIntent(@NonNull final StateIntent intent) {
        super(intent);
    }

    public void setCoordinate(@NonNull final GeoCoordinate coordinate) {
        // The coordinate is stored as a double array, which getCoordinate turns back into a
        // GeoCoordinate.
        putExtra(COORDINATE_KEY,
                 GeoCoordinateUtils.toDoubleArray(coordinate));
    }

    public GeoCoordinate getCoordinate() {
        final double[] coordinate = getDoubleArrayExtra(COORDINATE_KEY);
        if (coordinate != null) {
            return GeoCoordinateUtils.newGeoCoordinate(coordinate);
        }
        // Returns null when no coordinate was set.
        return null;
    }

    public void setMapThemeMode(@Nullable final MapScheme.ThemeMode mode) {
        putExtra(MAP_THEME_MODE_KEY, mode);
    }

    public void setMapOverlayMode(@Nullable final MapScheme.OverlayMode mode) {
        putExtra(MAP_OVERLAY_MODE_KEY, mode);
    }

    public void setZoomLevel(double zoomLevel) {
        putExtra(ZOOM_LEVEL_KEY, zoomLevel);
    }

    public void setIsMyLocation(boolean isMyLocation) {
        putExtra(IS_MY_LOCATION_KEY, isMyLocation);
    }

    @Nullable
    public MapScheme.ThemeMode getMapThemeMode() {
        return (MapScheme.ThemeMode) getSerializableExtra(MAP_THEME_MODE_KEY);
    }

    @Nullable
    public MapScheme.OverlayMode getMapOverlayMode() {
        return (MapScheme.OverlayMode) getSerializableExtra(MAP_OVERLAY_MODE_KEY);
    }

    public double getZoomLevel() {
        // Returns -1 when no zoom level was set.
        return getDoubleExtra(ZOOM_LEVEL_KEY, -1);
    }

    public boolean isMyLocation() {
        // Returns false when the flag was never set.
        return getBooleanExtra(IS_MY_LOCATION_KEY, false);
    }
}
