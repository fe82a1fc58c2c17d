/*
 * Handles the single reply to a map package catalogue request made from the developer menu. It
 * detaches itself from the loader and dismisses one of the menu's dialogs. Then it either writes
 * the root package to the catalogue path and shows another dialog, or reports the dump failure
 * through the menu.
 */
package com.here.app.menu.developer;

import android.util.Log;

import androidx.annotation.NonNull;

import com.here.android.mpa.odml.MapLoader;
import com.here.android.mpa.odml.MapPackage;
import com.here.components.packageloader.SimpleMapLoaderListener;

import java.io.IOException;

/**
 * Takes the map loader's package catalogue for the developer menu: writes it to
 * {@link DeveloperMenu#MAP_CATALOG_PATH} and tells the menu how it went.
 */
public class MapPackagesLoadListener extends SimpleMapLoaderListener {
    @NonNull
    private final DeveloperMenu m_menu;
    @NonNull
    private final MapLoader m_loader;

    public MapPackagesLoadListener(@NonNull DeveloperMenu menu, @NonNull MapLoader loader) {
        m_menu = menu;
        m_loader = loader;
    }

    @Override
    public void onGetMapPackagesComplete(MapPackage rootMapPackage,
            MapLoader.ResultCode resultCode) {
        // One answer per request.
        m_loader.removeListener(this);
        m_menu.dismissDialog(32778);
        // A failed result code and a missing root end the same way, with the failure message and
        // nothing written.
        if (resultCode != MapLoader.ResultCode.OPERATION_SUCCESSFUL || rootMapPackage == null) {
            m_menu.showDumpFailure();
            return;
        }
        try {
            MapPackageCatalogSerializer.serialize(rootMapPackage, DeveloperMenu.MAP_CATALOG_PATH);
            m_menu.showDialog(32780);
        } catch (IOException e) {
            // A write error is logged with its stack trace and then reported like a failed load.
            Log.e(DeveloperMenu.TAG, "Writing the map catalog failed", e);
            m_menu.showDumpFailure();
        }
    }
}
