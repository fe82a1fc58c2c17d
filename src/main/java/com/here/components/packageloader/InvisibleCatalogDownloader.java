/*
 * Starts a one-time catalog download for map packages and then voice packages through the
 * PackageLoader held in the DataStoreProvider. Each type is checked and downloaded on its own, so
 * one can be requested while the other is skipped.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;

import com.here.components.core.DataStoreProvider;
import com.here.utils.Preconditions;

public class InvisibleCatalogDownloader {

    public static final boolean DEBUG = false;
    public static final String LOG_TAG = "InvisibleCatalogDownloader";

    @NonNull
    public PackageLoader m_mapService;

    public InvisibleCatalogDownloader() {
        // The store lookup goes through checkNotNull so that the field keeps its @NonNull
        // contract.
        m_mapService = Preconditions.checkNotNull(DataStoreProvider.getStore(PackageLoader.class));
    }

    private void startCatalogDownload(@NonNull CatalogEntry.PackageType packageType) {
        // When the loader reports that no initial download is needed, this step does nothing, and
        // the flags are not changed either.
        if (m_mapService.needsInitialCatalogDownload(packageType)) {
            m_mapService.setDownloadFlags(2);
            m_mapService.downloadCatalog(packageType);
        }
    }

    /**
     * Requests catalog download if it was not downloaded before
     */
    public void tryCatalogDownload() {
        startCatalogDownload(CatalogEntry.PackageType.MAP);
        startCatalogDownload(CatalogEntry.PackageType.VOICE);
    }
}
