package com.here.android.mpa.mapping;

import com.nokia.maps.ApplicationContext;
import com.nokia.maps.MapRasterTileUtils;
import com.nokia.maps.annotation.HybridPlus;

import java.util.Locale;

/**
 * FleetMapRasterTileSource is used to display tile based map with Fleet specific
 * map schemes as a {@link Map} overlay.
 *
 * <p>This {@code RasterTileSource} has a pre-defined {@code MapOverlayType} of
 * {@code MapOverlayType.FOREGROUND_OVERLAY}.
 */
@Deprecated
@HybridPlus
public final class FleetMapRasterTileSource extends LocalizedRasterTileSource {
    /**
     * Constructs {@code FleetMapRasterTileSource} without leveraging truck capabilities and using
     * default {@code Locale}
     */
    public FleetMapRasterTileSource() {
        this(Locale.getDefault(), /* isTruckMap */ false);
    }

    /**
     * Constructs {@code FleetMapRasterTileSource} without leveraging truck capabilities and using
     * specified {@code Locale}
     *
     * @param locale a {@code Locale} to be used
     */
    public FleetMapRasterTileSource(Locale locale) {
        this(locale, /* isTruckMap */ false);
    }

    /**
     * Constructs {@code FleetMapRasterTileSource} with or without leveraging truck capabilities
     * using default {@code Locale}
     *
     * @param isTruckMap flag to be enable truck capabilities
     */
    public FleetMapRasterTileSource(boolean isTruckMap) {
        this(Locale.getDefault(), isTruckMap);
    }

    /**
     * Constructs {@code FleetMapRasterTileSource} with or without leveraging truck capabilities
     * using specified locale {@code Locale}
     *
     * @param locale a {@code Locale} to be used
     * @param isTruckMap flag to be enable truck capabilities
     */
    public FleetMapRasterTileSource(Locale locale, boolean isTruckMap) {
        // The parent constructor sets localeCode and basePath before the prefix and URL code below
        // reads them.
        super(MapRasterTileSource.RasterTileSourceType.FLEET_MAP, locale, isTruckMap);
        setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);
        setCachingEnabled(true);
        if(isTruckMap) {
            // The ".truck" suffix keeps truck tiles apart from regular tiles of the same locale in
            // the cache. Without it, one mode could be served the other mode's cached tiles.
            setCachePrefix(getClass().getCanonicalName() +"." + localeCode + ".truck");
        } else {
            setCachePrefix(getClass().getCanonicalName() +"." + localeCode);
        }
    }

    @Override
    public final String getUrl(int x, int y, int zoom) {
        // Locale.US keeps the numbers as ASCII digits. Fleet tiles differ from congestion tiles
        // only in "&style=fleet". Example: zoom 5, x 17, y 11 gives
        // ".../normal.day/5/17/11/256/jpg...".
        return String.format(Locale.US, "%s%s/newest/normal.day/%d/%d/%d/256/jpg%s&style=fleet&lg=%s",
                MapRasterTileUtils.a(x, y, zoom),
                basePath,
                zoom, x, y,
                ApplicationContext.b().d(),
                localeCode);
    }
}
