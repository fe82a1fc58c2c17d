package com.here.app.maploader;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.BaseActivity;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.MapCatalogEntry;
import com.here.components.utils.ViewUtils;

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
        if (activity.getLifeCycleState() != BaseActivity.LifeCycleState.RESUMED) {
            // don't use list update logic when activity isn't in foreground
            return;
        }

        final MapLoaderAdapter adapter = activity.catalogAdapter;

        List<MapCatalogEntry> installed = activity.getPackageLoader().getInstalledMapCatalogEntries();
        // a partially installed package (a parent of installed ones) is no installed map itself
        installed.removeIf(CatalogEntry::isPartiallyInstalled);

        // skip packages whose base package is listed as well
        final List<MapCatalogEntry> filtered = new ArrayList<>();

        for (MapCatalogEntry item : installed) {
            CatalogEntry baseVersion = item.getParent();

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
        Analytics.log(new AnalyticsEvent.MapLoaderPageItemsShown(packageCount));

        final boolean showPlaceholder = activity.catalogAdapter.isEmpty();

        ViewUtils.updateViewVisibility(activity.emptyRoomView, showPlaceholder);

        ViewUtils.updateViewVisibility(activity.emptyRoomStartButton, showPlaceholder);

        ViewUtils.updateViewVisibility(activity.downloadList, !showPlaceholder);

        ViewUtils.updateViewVisibility(activity.actionButtonGroup, !showPlaceholder && !activity.isOverlayVisible());

        activity.bindStartOverlay();

        // Every refresh that finds the list empty with auto update enabled schedules a new
        // update of the MAP packages.
        if (activity.catalogAdapter.isEmpty() && activity.isAutoUpdateEnabled()) {
            // nothing is listed: start updating the map packages
            activity.getPackageLoader().updatePackages(CatalogEntry.PackageType.MAP, false);
        }
    }

    public ListRefreshTask(MapLoaderActivity activity) {
        this.activity = activity;
    }
}
