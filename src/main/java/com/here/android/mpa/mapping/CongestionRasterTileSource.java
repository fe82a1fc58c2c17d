package com.here.android.mpa.mapping;

import com.nokia.maps.ApplicationContext;
import com.nokia.maps.MapRasterTileUtils;
import com.nokia.maps.annotation.HybridPlus;

import java.util.Locale;

/**
 * CongestionRasterTileSource is used to display a traffic congestion layer based on HERE map tile
 * service as a {@link Map} overlay.
 *
 * <p>This {@code RasterTileSource} has a pre-defined {@code MapOverlayType} of {@code
 * MapOverlayType.FOREGROUND_OVERLAY}.
 */
@Deprecated
@HybridPlus
public final class CongestionRasterTileSource extends LocalizedRasterTileSource {
    /**
     * Constructs {@code CongestionRasterTileSource} without leveraging truck capabilities and using
     * default {@code Locale}
     */
    public CongestionRasterTileSource() {
        this(Locale.getDefault(), /* isTruckMap */ false);
    }

    /**
     * Constructs {@code CongestionRasterTileSource} without leveraging truck capabilities and using
     * specified {@code Locale}
     *
     * @param locale a {@code Locale} to be used
     */
    public CongestionRasterTileSource(Locale locale) {
        this(locale, /* isTruckMap */ false);
    }

    /**
     * Constructs {@code CongestionRasterTileSource} with or without leveraging truck capabilities
     * using default {@code Locale}
     *
     * @param isTruckMap flag to be enable truck capabilities
     */
    public CongestionRasterTileSource(boolean isTruckMap) {
        this(Locale.getDefault(), isTruckMap);
    }

    /**
     * Constructs {@code CongestionRasterTileSource} with or without leveraging truck capabilities
     * using specified locale {@code Locale}
     *
     * @param locale a {@code Locale} to be used
     * @param isTruckMap flag to be enable truck capabilities
     */
    public CongestionRasterTileSource(Locale locale, boolean isTruckMap) {
        // The parent constructor runs first and sets localeCode and basePath, which are inherited
        // fields that the cache prefix and getUrl below read.
        super(MapRasterTileSource.RasterTileSourceType.CONGESTION, locale, isTruckMap);
        setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);
        setCachingEnabled(true);
        if(isTruckMap) {
            // The truck flag is added to the cache prefix so truck and regular tiles are stored
            // under different keys. Example:
            // "com.here.android.mpa.mapping.CongestionRasterTileSource.<localeCode>.truck".
            setCachePrefix(getClass().getCanonicalName() +"." + localeCode + ".truck");
        } else {
            setCachePrefix(getClass().getCanonicalName() +"." + localeCode);
        }
    }

    @Override
    public final String getUrl(int x, int y, int zoom) {
        // Locale.US keeps the %d numbers as ASCII digits whatever the device locale is. The path
        // order is zoom, x, y, so zoom 12, x 2200, y 1343 gives
        // ".../normal.day/12/2200/1343/256/jpg...".
        return String.format(Locale.US, "%s%s/newest/normal.day/%d/%d/%d/256/jpg%s&congestion&lg=%s",
                MapRasterTileUtils.a(x, y, zoom),
                basePath,
                zoom, x, y,
                ApplicationContext.b().d(),
                localeCode);
    }
}
