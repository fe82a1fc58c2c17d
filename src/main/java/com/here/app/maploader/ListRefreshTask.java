package com.here.app.maploader;

import android.view.View;

import e.a.b.b.g.h_2;

import lib.core.app.maploader.MapPackageAdapter;
import lib.core.components.analytics.PackageCountEvent;
import com.here.components.core.BaseActivity;
import lib.core.components.util.Preconditions;
import com.here.components.packageloader.CatalogEntry;
import lib.core.components.packages.DefaultUpdateMode;
import lib.core.components.packages.PackageInstaller;
import lib.core.components.packages.MapEntry;
import lib.core.components.packages.MapSettingsService;
import lib.core.components.packages.UpdateAllTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rebuilds the list from installed packages. It touches views, so callers post it through
 * runOnUiThread.
 */
public class ListRefreshTask implements Runnable{

    public final MapLoaderActivity activity;

    @Override
    public void run()
    {
        if (activity.getLifeCycleState() != BaseActivity.LifecycleState.RESUMED) {
            // don't use list update logic when activity isn't in foreground
            return;
        }

        final MapPackageAdapter adapter = activity.catalogAdapter;

        List<MapEntry> installed = activity.getPackageLoader().packages.query(MapSettingsService.INSTALLED);

        // skip packages whose base package is listed as well
        final List<MapEntry> filtered = new ArrayList<>();

        for (MapEntry item : installed) {
            CatalogEntry baseVersion = item.getBasePackage();

            // contains uses equals. An item whose base package is also installed is left out, and
            // an item with no base package is kept.
            if (!installed.contains(baseVersion)) {
                filtered.add(item);
            }
        }

        // Sorted by state, then by package id, which fixes the order the click switch and events
        // see.
        Collections.sort(filtered, activity.itemComparator);

        adapter.setItems(filtered);

        final int packageCount = activity.catalogAdapter.getCount();
        h_2.a(new PackageCountEvent(packageCount));

        final boolean showPlaceholder = activity.catalogAdapter.isEmpty();

        Preconditions.setVisible((View) activity.emptyRoomView, showPlaceholder);

        Preconditions.setVisible(activity.emptyRoomStartButton, showPlaceholder);

        Preconditions.setVisible((View) activity.downloadList, !showPlaceholder);

        Preconditions.setVisible((View) activity.actionButtonGroup, !showPlaceholder && !activity.isOverlayVisible());

        activity.bindStartOverlay();

        // Every refresh that finds the list empty with auto update enabled queues a new
        // UpdateAllTask for MAP.
        if (activity.catalogAdapter.isEmpty() && activity.isAutoUpdateEnabled()) {
            // nothing is listed: start updating the map packages
            final MapSettingsService packageLoader = activity.getPackageLoader();
            final PackageInstaller packageInstaller = packageLoader.installers.get(CatalogEntry.PackageType.MAP);

            final UpdateAllTask updateAll = new UpdateAllTask(packageLoader, packageInstaller, DefaultUpdateMode.INSTANCE, packageLoader);
            packageInstaller.enqueue(updateAll);
        }
    }

    public ListRefreshTask(MapLoaderActivity activity) {
        this.activity = activity;
    }
}
