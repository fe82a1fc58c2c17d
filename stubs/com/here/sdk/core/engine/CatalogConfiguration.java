// Stand-in for the map SDK's com.here.sdk.core.engine.CatalogConfiguration (outside code that can't
// be had): a catalog the engine loads map data from, with its patch catalog and caching.
package com.here.sdk.core.engine;

import com.here.time.Duration;

public final class CatalogConfiguration {
    public final DesiredCatalog catalog;
    public String patchHrn;
    public boolean allowDownload = true;
    public Duration cacheExpirationPeriod;

    public CatalogConfiguration(DesiredCatalog catalog) {
        this.catalog = catalog;
    }
}
