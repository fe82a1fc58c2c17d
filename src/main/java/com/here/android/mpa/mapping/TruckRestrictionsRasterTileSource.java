package com.here.android.mpa.mapping;

import com.nokia.maps.ApplicationContext;
import com.nokia.maps.MapRasterTileUtils;
import com.nokia.maps.Preconditions;
import com.nokia.maps.annotation.HybridPlus;

import java.util.Locale;

/**
 * TruckRestrictionsRasterTileSource is used to display a truck restrictions layer based on HERE
 * map tile service as a {@link Map} overlay.
 *
 * <p>This {@code RasterTileSource} has a pre-defined {@code MapOverlayType} of {@code
 * MapOverlayType.ROAD_OVERLAY} and is hidden at zoom levels 0 to 12.
 */
@Deprecated
@HybridPlus
public final class TruckRestrictionsRasterTileSource extends UrlMapRasterTileSourceBase {
    private String localeCode;

    /**
     * Constructs an {@code TruckRestrictionsRasterTileSource} using default {@code Locale}
     */
    public TruckRestrictionsRasterTileSource() {
        this(Locale.getDefault());
    }

    /**
     * Constructs an {@code TruckRestrictionsRasterTileSource} using specified {@code Locale}
     *
     * @param locale a {@code Locale} to be used
     */
    public TruckRestrictionsRasterTileSource(Locale locale) {
        super(MapRasterTileSource.RasterTileSourceType.TRUCK_RESTRICTIONS);
        // A null locale fails here, before localeCode is computed from it.
        Preconditions.a(locale, "Locale is null");
        localeCode = MapRasterTileUtils.a(locale);
        setOverlayType(MapOverlayType.ROAD_OVERLAY);
        // Only the locale goes into the prefix, because this source has no truck/non-truck
        // variant.
        setCachePrefix(getClass().getCanonicalName() + "." + localeCode);
        setCachingEnabled(true);
        // Matches the class doc: at zoom 0 through 12 nothing is shown, and tiles appear from zoom
        // 13 on.
        hideAtZoomRange(0,12);
    }

    @Override
    public final String getUrl(int x, int y, int zoom) {
        // The path is fixed to "truckonlytile" and does not use basePath. Tiles are png8, not jpg.
        // Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%struckonlytile/newest/normal.day/%d/%d/%d/256/png8%s&lg=%s",
                MapRasterTileUtils.a(x, y, zoom),
                zoom, x, y,
                ApplicationContext.b().d(),
                localeCode);
    }
}
